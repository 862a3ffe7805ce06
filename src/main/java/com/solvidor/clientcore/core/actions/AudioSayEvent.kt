/*
 * Same event shape as AudioSayDoneEvent but carrying an AudioSayBody; id, cid and type are
 * required when decoding, from falls back to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioSayEvent(
    override val body: AudioSayBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
): SocketEvent
