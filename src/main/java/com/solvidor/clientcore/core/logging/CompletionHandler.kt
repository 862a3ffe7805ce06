/*
 * A callback given a MediaClientError, or null, when work completes.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.errors.MediaClientError

typealias CompletionHandler = (MediaClientError?) -> Unit
