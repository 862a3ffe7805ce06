/*
 * Builds the StoredSubscription the store keeps for a reconnecting call. It wraps a
 * CallReconnectionCheck that shares this object's cancel reference and retry counter, so the last
 * count seen carries over to every check created from it.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

internal class CallReconnectionSubscription(
    private val store: Store,
    private val callId: String,
    private val cancel: Ref.ObjectRef<Function0<Unit>?>,
    private val cachedRetryCount: Ref.IntRef,
    private val voiceAPI: VoiceAPIImpl,
) : () -> StoredSubscription {
    override operator fun invoke() = StoredSubscription(
        CallReconnectionCheck(
            store = store,
            callId = callId,
            cancel = cancel,
            cachedRetryCount = cachedRetryCount,
            voiceAPI = voiceAPI,
        )
    )
}
