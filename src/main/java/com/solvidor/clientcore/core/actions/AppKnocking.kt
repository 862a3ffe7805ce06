/*
 * Response to a knocking request, holding only the id the server returns.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class AppKnocking(
    val id: String
): ApiResponse
