/*
 * A sealed member state adding cid, mid and a settable conversation name.
 */
package com.solvidor.clientcore.core.reducers.call

sealed interface CoreMemberStateWithCid : CoreMemberState {
    val cid: String
    val mid: String
    var conversationName: String?
}
