/*
 * Error for too many custom loggers; the limit defaults to 10 and only appears in the message.
 */
package com.solvidor.clientcore.core.api.errors

internal class CustomLoggersLimitReached(provided: Int, limit: Int = 10) : InternalError(
    code = "internal:error:custom_loggers_limit_exceeded",
    message = "Exceeded Max number of Custom Client Loggers. Provided: $provided, Limit: $limit"
)
