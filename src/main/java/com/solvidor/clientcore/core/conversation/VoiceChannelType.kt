/*
 * Serializable channel kinds; the lowercase constant names are the serialized values.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
enum class VoiceChannelType { app, phone, sip, websocket }
