/*
 * Failure to create an answer; the reason defaults to UNKNOWN_FAILURE inside the message.
 */
package com.solvidor.clientcore.core.api.errors

internal class CreateAnswerError(reason: String = UNKNOWN_FAILURE) : MediaClientError(
    code = "media:error:create-answer",
    message = "Could not create answer: $reason"
)
