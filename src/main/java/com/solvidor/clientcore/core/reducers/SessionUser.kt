/*
 * Holds a session user's id and display name, both mutable.
 */
package com.solvidor.clientcore.core.reducers

data class SessionUser(var id: String, var name: String)
