package com.solvidor.clientcore.core.api

/**
 * Informs clients that they need to initiate an outgoing call.
 */
data class SetupOutboundCall internal constructor(
    val user: String,
    val context: Map<String, *>?
) : CallEvent
