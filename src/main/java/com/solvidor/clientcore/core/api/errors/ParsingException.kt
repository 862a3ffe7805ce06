package com.solvidor.clientcore.core.api.errors

/**
 * The wrapped cause becomes the SolvidorError cause in toSolvidorError.
 */
internal class ParsingException(
    cause: Exception
) : InternalError(
    code = "internal:error:parsing_exception",
    message = "Error throw whilst parsing data",
    cause = cause
)
