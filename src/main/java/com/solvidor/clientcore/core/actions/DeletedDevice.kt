/*
 * Empty serializable response marking a device deletion; it carries no data.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class DeletedDevice : ApiResponse
