package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * A logging adapter for the [ChatClientListener] interface.
 *
 * This class acts as a proxy that wraps a [ChatClientListener] and adds logging capabilities
 * to its method calls. It uses a [TopicLoggerAdapter] to log messages related to conversation events.
 *
 * @property listener The actual [ChatClientListener] implementation to delegate calls to.
 * @property logger The [TopicLoggerAdapter] used for logging.
 */
internal class ChatAPIListenerLogger(private val listener: ChatClientListener, private val logger: TopicLoggerAdapter) :
    ChatClientListener {
    /**
     * Logs the conversation event and then delegates the call to the wrapped [listener].
     *
     * @param event The [ConversationEvent] that occurred.
     */
    override fun onConversationEvent(event: ConversationEvent) {
        // Logged before delegating, so the event is recorded even if the wrapped listener throws;
        // the event's own string form is what appears in the log.
        logger.i { "onConversationEvent() params: $event" }
        listener.onConversationEvent(event)
    }
}
