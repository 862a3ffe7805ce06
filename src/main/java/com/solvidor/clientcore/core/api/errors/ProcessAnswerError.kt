/*
 * Media error for a failed answer on a leg; a null message falls back to UNKNOWN_FAILURE.
 */
package com.solvidor.clientcore.core.api.errors

internal class ProcessAnswerError(
    legId: String,
    message: String? = null
) : MediaClientError(
    code = "media:error:process_answer_error",
    message = "Error Processing Answer for Leg Id $legId: ${message ?: UNKNOWN_FAILURE}"
)
