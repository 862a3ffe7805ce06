/*
 * A listener called with one ConversationEvent per onConversationEvent call.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

interface ChatClientListener {
    fun onConversationEvent(event: ConversationEvent)
}
