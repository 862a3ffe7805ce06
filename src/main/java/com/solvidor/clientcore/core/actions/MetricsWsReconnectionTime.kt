/*
 * Empty serializable response produced after a reconnection-time metric is posted.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class MetricsWsReconnectionTime : ApiResponse
