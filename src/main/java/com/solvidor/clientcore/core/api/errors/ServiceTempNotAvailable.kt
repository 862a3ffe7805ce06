/*
 * A fixed InternalError reporting the service as temporarily unavailable.
 */
package com.solvidor.clientcore.core.api.errors

internal class ServiceTempNotAvailable() : InternalError(
    code = "internal:error:service-temp-not-available",
    message = "Service temporarily not available"
)
