/*
 * Relays remote socket events from the store to an EventListener. onEvent registers a subscription
 * keyed by RemoteEventReducer. On each notification it reads that reducer's state, picks the
 * buffer of the conversation id changed last, and hands the buffer's localHead to
 * invokeEventListener. invokeEventListener matches the event's concrete type and calls the
 * matching listener method with fields taken from the event. Null or unknown events are dropped.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AudioDTMFEvent
import com.solvidor.clientcore.core.actions.AudioEarmuffOffEvent
import com.solvidor.clientcore.core.actions.AudioEarmuffOnEvent
import com.solvidor.clientcore.core.actions.AudioMuteOffEvent
import com.solvidor.clientcore.core.actions.AudioMuteOnEvent
import com.solvidor.clientcore.core.actions.AudioSayEvent
import com.solvidor.clientcore.core.actions.LegStatusUpdateEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SocketConversationEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.RemoteEventState
import com.solvidor.clientcore.core.reducers.utils.EventBuffer
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription

class EventAPIImpl internal constructor(
    val store: Store
) : EventAPI {
    /**
     * A null event falls to the else branch, so nothing is called on the listener.
     */
    private fun invokeEventListener(event: SocketEvent?, listener: EventListener) {
        when(event) {
            is SocketConversationEvent -> {
                listener.onConversationEvent(event.toConversationEvent())
            }
            is AudioSayEvent -> {
                listener.onAudioSay()
            }
            is LegStatusUpdateEvent -> {
                // A leg status update is forwarded only when the embedded sender has an id;
                // otherwise it is dropped without notice.
                val fromUserId = event._embedded?.from_user?.id

                if (fromUserId != null) {
                    listener.onLegStatusUpdate(
                        cid = event.cid,
                        from = event.body.leg_id,
                        userId = fromUserId,
                        status = event.body.status
                    )
                }
            }
            is AudioMuteOnEvent -> {
                // Mute on and mute off share one listener method, told apart by isMuted. The
                // earmuff pair below works the same way with isEarmuffed.
                listener.onAudioMuteUpdate(
                    cid = event.cid,
                    from = event.body.rtc_id,
                    isMuted = true
                )
            }
            is AudioMuteOffEvent -> {
                listener.onAudioMuteUpdate(
                    cid = event.cid,
                    from = event.body.rtc_id,
                    isMuted = false
                )
            }
            is AudioEarmuffOnEvent -> {
                listener.onAudioEarmuffUpdate(
                    cid = event.cid,
                    from = event.body.rtc_id,
                    isEarmuffed = true
                )
            }
            is AudioEarmuffOffEvent -> {
                listener.onAudioEarmuffUpdate(
                    cid = event.cid,
                    from = event.body.rtc_id,
                    isEarmuffed = false
                )
            }
            is AudioDTMFEvent -> {
                // Unlike the mute and earmuff events, DTMF, hangup and transfer take the sender
                // from body.channel.id instead of body.rtc_id.
                listener.onAudioDTMFUpdate(
                    cid = event.cid,
                    from = event.body.channel.id,
                    digit = event.body.digit
                )
            }
            is RTCHangupEvent -> {
                // The whole hangup body is passed along, not only its id, so the listener can read
                // any hangup detail.
                listener.onRTCHangup(
                    cid = event.cid,
                    from = event.body.channel.id,
                    hangup = event.body
                )
            }
            is RTCTransferEvent -> {
                // A transfer is forwarded only when the channel id is present.
                event.body.channel.id?.let { legId ->
                    listener.onRTCTransfer(
                        cid = event.cid,
                        from = legId
                    )
                }
            }
            else -> {}
        }
    }

    override fun onEvent(listener: EventListener) {
        // storedSubscription is a factory lambda. Each time it runs, it builds a fresh
        // eventCounters map, so counters are never shared between subscriptions built from it.
        store.subscribe(
            key = RemoteEventReducer::class,
            storedSubscription = {
                val eventCounters = mutableMapOf<String, Int>()

                StoredSubscription(
                    callback = {
                        val remoteEventsState = store.getState(RemoteEventReducer::class) as RemoteEventState
                        val cid = remoteEventsState.lastModified

                        if (cid != null) {
                            // The unchecked cast gives null when no buffer exists for cid, and in
                            // that case nothing is delivered for this notification.
                            val newEventBuffer = remoteEventsState.buffers[cid] as EventBuffer<SocketEvent>?

                            if (newEventBuffer != null) {
                                // Only the buffer's localHead is passed on for each notification,
                                // and it goes to the listener given to onEvent.
                                invokeEventListener(newEventBuffer.localHead, listener)

                                // Records the buffer's localCounter for this cid in the map owned
                                // by this subscription, replacing any earlier value.
                                eventCounters[cid] = newEventBuffer.localCounter
                            }
                        }
                    }
                )
            }
        )
    }
}
