package com.solvidor.clientcore.core.api.errors

/**
 * code stays null for network and unknown errors from toSolvidorError.
 */
class SolvidorError(
    val type: SolvidorErrorType = SolvidorErrorType.UNKNOWN_ERROR,
    val code: String? = null,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
