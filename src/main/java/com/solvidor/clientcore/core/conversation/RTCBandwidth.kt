/*
 * Serializable pair of integer byte counts, one inbound and one outbound.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class RTCBandwidth(val bytes_in: Int, val bytes_out: Int)
