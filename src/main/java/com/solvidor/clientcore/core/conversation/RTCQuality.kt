package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * RTC quality metrics for the conversation.
 *
 * @property mos_score MOS score of the conversation.
 * @property quality_percentage Quality percentage of the conversation.
 * @property jitter_min_var Minimum jitter variance.
 * @property jitter_max_var Maximum jitter variance.
 * @property jitter_loss_rate Jitter loss rate.
 * @property jitter_burst_rate Jitter burst rate.
 * @property flaw_total Total flaws.
 * @property packet_cnt Packet count.
 * @property packet_loss_perc Packet loss percentage.
 */
@Serializable
data class RTCQuality(
    val mos_score: Float,
    val quality_percentage: Float,
    val jitter_min_var: Float,
    val jitter_max_var: Float,
    val jitter_loss_rate: Float,
    val jitter_burst_rate: Float,
    val flaw_total: Int,
    val packet_cnt: Int,
    val packet_loss_perc: Float
)
