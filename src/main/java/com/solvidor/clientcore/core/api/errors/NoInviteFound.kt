/*
 * A fixed InternalError for a missing invite, coded under call:.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoInviteFound() : InternalError(
    code = "call:error:invite-not-found",
    message = "No invite found"
)
