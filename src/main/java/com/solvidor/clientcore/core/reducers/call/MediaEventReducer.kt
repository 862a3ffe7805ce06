/*
 * Routes RTC stats updates and media error events to MediaEventState's update overloads, each
 * keyed by the event's id, and logs the initial state once at construction.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

class MediaEventReducer(
    loggerTr: TopicLoggerAdapter?,
    state: MediaEventState = MediaEventState()
) : Reducer<MediaEventState>(loggerTr) {
    override var state = state

    override fun copyState() = state.copy()

    /**
     * Returns null for any other action type.
     */
    override fun reduce(action: Action<*>, state: MediaEventState): MediaEventState? =
        when (val body = action.body) {
            is RTCStatsUpdate -> state.update(body, body.id)
            is MediaErrorEvent -> state.update(body, body.id)
            else -> null
        }

    init {
        loggerTr?.v { "STATE INIT: ${this.state}" }
    }
}
