package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.ChannelEndpoint

/**
 * Informs clients that an incoming call has been received.
 */
data class SetupInboundCall internal constructor(
    val rtcId: String,
    val conversationId: String,
    val memberId: String,
    val from: ChannelEndpoint,
    val sdp: String,
    val context: Map<String, *>?
) : CallEvent
