/*
 * A fixed error for an action the call's current state doesn't allow.
 */
package com.solvidor.clientcore.core.api.errors

internal class InvalidCallAction() : InternalError(
    code = "call:error:invalid-action",
    message = "Invalid action for the call state"
)
