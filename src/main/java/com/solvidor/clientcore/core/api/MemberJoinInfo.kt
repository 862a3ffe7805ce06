/*
 * Pairs a conversation identifier with a member identifier as one value.
 */
package com.solvidor.clientcore.core.api

data class MemberJoinInfo(val conversationId: String, val memberId: String)
