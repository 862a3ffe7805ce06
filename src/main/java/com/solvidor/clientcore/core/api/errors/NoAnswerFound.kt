/*
 * A fixed InternalError with the code call:error:no-answer and no arguments.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoAnswerFound() : InternalError(
    code = "call:error:no-answer",
    message = "No answer found"
)
