/*
 * Compares the most recently modified call in the store with its cached copy and tells the voice
 * implementation about member-state or media changes. Each run reads CallState, stores a fresh
 * copy in the cache first, and then compares the call against the snapshot taken on the previous
 * run.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import kotlin.jvm.internal.Lambda

internal class CallCacheUpdater(private val impl: VoiceAPIImpl, private val cache: MutableMap<String, Call>) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val state = impl.store.getState(CallReducer::class) as CallState
        val call = state.lastModified?.let {
            state.calls[it]
        } ?: return

        val oldCall = cache[state.lastModified]
        cache[call.id] = call.copy()
        // A call seen for the first time is only cached; no change events fire until a later
        // update has an earlier snapshot to compare against.
        if (oldCall == null) return

        //call member state changes
        if (call.memberState != oldCall.memberState) {
            impl.onCallMemberChange(call)
        }
        //call leg media changes
        if ((call.localMedia.localDescription != null || call.isReconnect) &&
            (call.localMedia != oldCall.localMedia || call.legState != oldCall.legState)) {
            // Media changes count only once a local description exists or the call is
            // reconnecting, and only when the media or the leg state differs from the snapshot.
            impl.onCallMediaChange(call)
        }
    }

}
