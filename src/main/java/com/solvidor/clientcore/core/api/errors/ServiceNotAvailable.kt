/*
 * Internal error whose message embeds statusCode (500 unless given); toSolvidorError maps it to
 * INTERNAL_ERROR.
 */
package com.solvidor.clientcore.core.api.errors

internal class ServiceNotAvailable(
    statusCode: Int = 500
) : InternalError(
    code = "internal:error:service_no_available",
    message = "ServiceNotAvailable:$statusCode"
)
