/*
 * Holds audio send and receive counters, jitter and round-trip time. Lost-packet counts are Int,
 * while the other packet counts and the byte counts are Long.
 */
package com.solvidor.clientcore.core.reducers.call

data class RTCStats(
    val audioRecvPackets: Long,
    val audioRecvPacketsLost: Int,
    val audioRecvBytes: Long,
    val audioRecvJitter: Double,
    val audioSentPackets: Long,
    val audioSentBytes: Long,
    val audioSentPacketsLost: Int,
    val audioRtt: Double,
    val audioSentJitter: Double,
)
