/*
 * A fixed InternalError, coded under push:, for an absent push token.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoPushTokenFound() : InternalError(
    code = "push:error:no-token",
    message = "No push token found"
)
