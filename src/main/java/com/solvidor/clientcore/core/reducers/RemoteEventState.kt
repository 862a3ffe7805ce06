/*
 * Keeps one EventBuffer per cid. Live socket events move the local head and counter forward and
 * pull the remote counter along with them. Buffered events advance the remote counter and head
 * only when they are newer.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.core.reducers.utils.EventBuffer

data class RemoteEventState(
    val buffers: MutableMap<String, EventBuffer<SocketEvent>> = mutableMapOf(),
    var lastModified: String? = null
) {
    fun update(action: SocketEvent): RemoteEventState {
        // A null cid shares the "default" buffer.
        val cid = action.cid ?: "default"
        val buffer = buffers.getOrPut(cid) { EventBuffer() }
        buffer.localHead = action
        lastModified = action.cid ?: "default"

        // A null id counts as -1. With localCounter 5: id 7 sets it to 7 and then remoteCounter 3
        // to 7, while id 4 changes neither counter.
        if (action.id ?: -1 > buffer.localCounter) buffer.localCounter = action.id ?: buffer.localCounter
        if (buffer.localCounter > buffer.remoteCounter) buffer.remoteCounter = buffer.localCounter

        return this
    }

    fun update(action: BufferedSocketEvent): RemoteEventState {
        val buffer = buffers.getOrPut(action.cid) { EventBuffer() }
        // Strictly greater ids only, so duplicate or older buffered events leave the head and
        // lastModified unchanged.
        if (action.id > buffer.remoteCounter) {
            buffer.remoteCounter = action.id
            buffer.remoteHead = action.event
            lastModified = action.cid
        }
        return this
    }
}
