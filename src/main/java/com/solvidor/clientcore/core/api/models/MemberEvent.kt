/*
 * Member-related persistent conversation events share one Body holding the user, memberId and
 * channel.
 */
package com.solvidor.clientcore.core.api.models

interface MemberEvent: PersistentConversationEvent {
    val body: Body

    data class Body(
        val user: User,
        val memberId: String,
        val channel: Channel
    )
}
