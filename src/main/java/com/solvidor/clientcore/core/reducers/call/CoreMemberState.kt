/*
 * Models a call member's status as a sealed set: None, Knocking with an id, and Invited, Joined
 * and Left. The last three carry cid and mid, and only Left records a reason code.
 */
package com.solvidor.clientcore.core.reducers.call

/**
 * The functional state of a member of a call.
 */
sealed interface CoreMemberState {
    object None : CoreMemberState
    data class Knocking(val id: String) : CoreMemberState

    /**
     * conversationName is mutable in the cid-bearing states, so it can be filled in after
     * creation.
     */
    data class Invited(
        override val cid: String,
        override val mid: String,
        override var conversationName: String? = null,
    ) : CoreMemberStateWithCid

    data class Joined(
        override val cid: String,
        override val mid: String,
        override var conversationName: String? = null,
    ) : CoreMemberStateWithCid

    data class Left(
        override val cid: String,
        override val mid: String,
        override var conversationName: String? = null,
        val reasonCode: String? = null,
    ) : CoreMemberStateWithCid
}
