/*
 * Sends audio quality figures for one leg of a conversation to the stats endpoint as a POST
 * request. encode turns the nested report into JSON through the encoder's serializers module, and
 * decode ignores whatever comes back.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.RtcStatsEndpoints
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class RTCStatsReportRequest(
    val statsReport: RTCUpdateStatsReport
) : ApiRequest {
    override val verb = HTTPClient.HTTPMethod.POST
    override val path: RtcStatsEndpoints = RtcStatsEndpoints.RTCStats
    /**
     * Neither data nor decoder is read, so any reply, even an empty one, yields a new
     * RTCStatsReportResponse.
     */
    override fun decode(data: String, decoder: Json): ApiResponse = RTCStatsReportResponse()
    /**
     * originatingSessionId is not used; the body is just the serialized statsReport.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(encoder.serializersModule.serializer<RTCUpdateStatsReport>(), statsReport)

    @Serializable
    data class RTCUpdateStatsReport(
        val audioRecvPackets: Long,
        val audioRecvPacketsLost: Int,
        val audioRecvBytes: Long,
        val audioRecvJitter: Double,
        val audioSentPackets: Long,
        val audioSentBytes: Long,
        val audioSentPacketsLost: Int,
        val audioRtt: Double,
        val audioSentJitter: Double,
        val networkMos: Double,
        val legId: String,
        val apiKey: String,
        val applicationId: String,
        val conversationId: String,
        val conversationName: String
    )
}
