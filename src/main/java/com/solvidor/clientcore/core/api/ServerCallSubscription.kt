/*
 * The store invokes this to create the subscription used after a successful knock. Each invocation
 * wraps a new ServerCallMediaWatcher that shares the same call snapshot, cancel Ref, callback and
 * legId.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

internal class ServerCallSubscription(
    private val call: Call,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?, String?) -> Unit,
    private val impl: VoiceAPIImpl,
    private val legId: String
) : () -> StoredSubscription {

    override fun invoke(): StoredSubscription {
        return StoredSubscription(
            ServerCallMediaWatcher(call, cancel, callback, impl, legId)
        )
    }
}
