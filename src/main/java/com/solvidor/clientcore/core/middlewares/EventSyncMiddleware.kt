/*
 * Puts socket events for each channel id in order before they reach the reducers, using the
 * per-cid counters in RemoteEventState. A SocketEvent that arrives out of sequence triggers a
 * GetEventsRequest and moves on wrapped as a BufferedSocketEvent. The GetEvents reply is filtered,
 * and each event is re-dispatched as a ReconciledSocketEvent, which this middleware unwraps back
 * into a plain SocketEvent.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.GetEvents
import com.solvidor.clientcore.core.actions.GetEventsRequest
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.RemoteEventState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Function for ensuring that events come to reducers in chronological order.
 *
 * @param store The redux store of the client.
 * @param logger The log adapter of the client.
 * @return The middleware function.
 *
 */
fun EventSyncMiddleware(
        store: Store,
        logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> =
    { next -> { action ->
        logger.d(action) { "" }
        when (action.body) {
            is GetEvents -> {
                val state = store.getState(RemoteEventReducer::class) as RemoteEventState
                val buffer = state.buffers[action.body.cid]?.localCounter ?: -1
                val lastKnownEvent = state.buffers[action.body.cid]?.remoteCounter
                val expectedRemoteEvent = state.buffers[action.body.cid]?.remoteHead
                var currentRemoteEvent = 0
                // Keeps only ids above the local counter. A null id counts as -1, so events
                // without an id are always dropped.
                action.body.events.filter { (it.id ?: -1) > buffer }
                        .map {
                            val cid = it.cid
                            if (cid != null) {
                                store.dispatch(Action(ReconciledSocketEvent(it, cid)))
                            }
                            it
                        }
                        .forEach {
                            val id = it.id
                            if (id != null) {
                                // Keeps the id of the last event in list order, not the largest
                                // one; it stays 0 if no event was kept.
                                currentRemoteEvent = id
                            }
                        }

                // Example: remoteCounter 10 and last kept id 7 means the reply fell short, so the
                // stored remoteHead is dispatched.
                if (lastKnownEvent != null && expectedRemoteEvent != null && currentRemoteEvent < lastKnownEvent) {
                    store.dispatch(Action(expectedRemoteEvent))
                }
               next(action)
            }
            is ReconciledSocketEvent -> {
                // Copies meta so the unwrapped event keeps the original metadata.
                next( Action(action.body.event, action.meta.copy()))
            }
            is SocketEvent -> {
                val state = store.getState(RemoteEventReducer::class) as RemoteEventState
                val newId = action.body.id
                val cid = action.body.cid
                val localCounter = state.buffers[cid]?.localCounter ?: 0;
                // Example: with localCounter 4, id 5 passes through, while id 8 requests events 4
                // to 8 and is buffered. If the cid has no buffer, the counter is 0, so id 1
                // passes.
                if (newId != null && newId != localCounter + 1 && cid != null) {
                    store.dispatch(Action(GetEventsRequest(cid, localCounter, newId)))
                    next(Action(BufferedSocketEvent(action.body, cid, newId), action.meta.copy()))
                } else {
                    next(action)
                }
            }
            else -> {
                next(action)
            }
        }
    }}
