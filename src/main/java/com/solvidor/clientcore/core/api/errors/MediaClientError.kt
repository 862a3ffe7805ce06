/*
 * Sealed base for media errors; subclasses set fixed codes and use UNKNOWN_FAILURE when no message
 * is given.
 */
package com.solvidor.clientcore.core.api.errors

sealed class MediaClientError(
    val code: String,
    override val message: String,
    override val cause: Throwable? = null
) : Exception(message, cause) {
    protected companion object {
        const val UNKNOWN_FAILURE = "Unknown failure"
    }
}
