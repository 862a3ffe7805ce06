/*
 * Sealed base for internal errors; toSolvidorError maps its subclasses to INTERNAL_ERROR or
 * NETWORK_ERROR.
 */
package com.solvidor.clientcore.core.api.errors

internal sealed class InternalError(
    val code: String,
    override val message: String,
    override val cause: Exception? = null,
) : Exception(message, cause)
