/*
 * Produces the first-stage subscription for server call setup. Each invocation wraps a new
 * ServerCallStateHandler that shares impl, legId, the cancel Ref and the callback.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

internal class ServerCallSubscriptionFactory(
    private val impl: VoiceAPIImpl,
    private val legId: String,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?, String?) -> Unit
) : () -> StoredSubscription {

    override fun invoke(): StoredSubscription {
        return StoredSubscription(
            ServerCallStateHandler(
                impl, legId, cancel, callback
            )
        )
    }
}
