package com.solvidor.clientcore.core.actions

/**
 * Media event for a retried call reconnection.
 * @param id The event's id.
 */
data class CallReconnectionRetry(override val id: String): MediaEvent
