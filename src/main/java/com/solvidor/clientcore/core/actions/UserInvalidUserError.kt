/*
 * SessionConnectError whose code and message default to the invalid-user values and are passed to
 * the parent constructor.
 */
package com.solvidor.clientcore.core.actions

internal data class UserInvalidUserError(
    override val code: String = "user:error:invalid-user",
    override val message: String = "You provided an invalid user. Please provide a valid user."
): SessionConnectError(code, message)
