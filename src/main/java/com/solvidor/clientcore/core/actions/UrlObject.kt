/*
 * Serializable holder for a single URL string.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class UrlObject(
    val url: String
)
