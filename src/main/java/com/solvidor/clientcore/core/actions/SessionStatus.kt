/*
 * Represents a session as one of three states that expose the same four fields, so callers can
 * read them without matching on the subtype.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.reducers.SessionUser

sealed class SessionStatus {
    abstract val id: String?
    abstract val user: SessionUser?
    abstract val reason: SessionErrorReason?
    abstract val apiKey: String?

    object None : SessionStatus() {
        override val id: String? = null
        override val user: SessionUser? = null
        override val reason: SessionErrorReason? = null
        override val apiKey: String? = null
    }

    /**
     * Every field defaults to null, so an Inactive can be built empty or with only a reason.
     */
    data class Inactive(
        override val id: String? = null,
        override val user: SessionUser? = null,
        override val reason: SessionErrorReason? = null,
        override val apiKey: String? = null
    ): SessionStatus()

    /**
     * Here id, user and apiKey are non-null, so a matched Active needs no null checks.
     */
    data class Active(
        override val id: String,
        override val user: SessionUser,
        override val reason: SessionErrorReason? = null,
        override val apiKey: String
    ) : SessionStatus()
}
