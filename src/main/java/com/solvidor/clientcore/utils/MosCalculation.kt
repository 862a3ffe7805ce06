package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * Class for calculating the Mean Opinion Score (MOS) metric of audio quality.
 */
internal class MosCalculation {
    companion object {
        fun calculateMos(stats: RTCStats): Double {
            val jitter = stats.audioRecvJitter
            val packetsReceived = stats.audioRecvPackets
            val packetsLost = stats.audioRecvPacketsLost

            // With no packets counted, loss is 0 rather than a division by zero. For example, 5
            // lost and 95 received gives 5%.
            val packetLossRate = if (packetsReceived + packetsLost > 0) {
                (packetsLost.toDouble() / (packetsReceived + packetsLost)) * 100
            }
            else 0.0

            // Effective delay derived from the jitter
            val d = 100 + jitter * 2 + 10
            // Jitter 5 gives d=120 and a score of 3. Jitter 40 gives d=190, which takes the
            // steeper branch and scores 7.
            val jitterScore = if (d < 160) d / 40 else (d - 120) / 10

            // R-factor reduced by delay and packet loss
            var R = 93.2 - jitterScore - (2.5 * packetLossRate)

            // Ensure R doesn't go below a minimum threshold of 1
            if (R < 1) R = 1.0

            // Map the R-factor to MOS
            var MOS = 1 + (0.035) * R + (0.000007) * R * (R - 60) * (100 - R)

            return MOS
        }
    }
}
