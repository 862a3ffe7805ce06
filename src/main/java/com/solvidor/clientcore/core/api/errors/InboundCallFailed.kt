/*
 * An inbound call failure that may wrap the Exception that caused it.
 */
package com.solvidor.clientcore.core.api.errors

internal class InboundCallFailed(cause: Exception? = null) : InternalError(
    code = "call:error:inbound-failed",
    message = "Inbound call failed",
    cause = cause
)
