/*
 * Lets code refer to the kotlinx Json serializer type as ApiFormat.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json

typealias ApiFormat = Json
