package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetMember

/**
 * Represents a member within a Solvidor conversation.
 *
 * @property id Unique identifier for the member.
 * @property state The state of the member.
 * @property user The user associated with the member.
 * @property channel The channel associated with the member.
 * @property timestamp The timestamp associated with the member.
 */
data class Member internal constructor(
    val id: String,
    val state: MemberState,
    val user: User? = null,
    val channel: MemberChannel? = null,
    val timestamp: MemberTimestamp? = null
) {
    internal companion object {
        internal operator fun invoke(response: GetMember): Member {
            // Only id, state and user are filled, so channel and timestamp always keep their null
            // defaults. user is null when _embedded or its user is absent.
            return Member(
                id = response.id,
                state = response.state,
                user = response._embedded?.user?.toUser()
            )
        }
    }
}
