/*
 * A sealed endpoint set; its one member points at /prod/rtcstats.
 */
package com.solvidor.clientcore.core.middlewares.http

sealed class RtcStatsEndpoints : HttpEndpoints {
    object RTCStats : RtcStatsEndpoints() {
        override fun url(): String = "/prod/rtcstats"
    }
}
