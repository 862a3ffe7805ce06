/*
 * Keeps media events as a string-keyed map exposed through IResourceMapReducer. Both update
 * overloads pass the call id and a lambda returning the incoming RTC stats update or media error
 * event to `new`.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.`new`

data class MediaEventState(
    val mediaEvents: Map<String, MediaEvent> = mutableMapOf()
): IResourceMapReducer<MediaEvent> {

    override val items: Map<String, MediaEvent>
        get() = mediaEvents

    /**
     * Declared in the class body, so the equals, hashCode and toString below ignore it; two states
     * that differ only here compare equal and hash alike.
     */
    override var lastModified: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaEventState) return false

        if (mediaEvents != other.mediaEvents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaEvents.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaEventState(mediaEvents=$mediaEvents)"
    }

    fun update(
        action: RTCStatsUpdate,
        callId: String
    ) = `new`(callId) { action }


    fun update(
        action: MediaErrorEvent,
        callId: String
    ) = `new`(callId) { action }
}
