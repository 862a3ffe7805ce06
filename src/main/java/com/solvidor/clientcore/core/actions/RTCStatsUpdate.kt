/*
 * Media event that carries one RTCStats snapshot along with its id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.reducers.call.RTCStats

data class RTCStatsUpdate(
    override val id: String,
    val rtcStats: RTCStats
) : MediaEvent
