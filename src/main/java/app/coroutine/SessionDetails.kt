/*
 * Holds one session identifier string as an immutable value object.
 */
package app.coroutine

data class SessionDetails(
    val sessionId: String
)
