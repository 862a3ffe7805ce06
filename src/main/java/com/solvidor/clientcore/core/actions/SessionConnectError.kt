/*
 * An open SessionError subtype that passes its code and message straight through.
 */
package com.solvidor.clientcore.core.actions

open class SessionConnectError(code: String, message: String) : SessionError(code, message)
