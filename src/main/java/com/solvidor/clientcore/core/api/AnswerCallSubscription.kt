/*
 * Builds the StoredSubscription the store holds for an answered call. It wraps an
 * AnswerCallMediaCheck that shares this object's leg id, callback and cancel reference, and each
 * invocation creates a fresh check.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

internal class AnswerCallSubscription(
    private val voiceAPI: VoiceAPIImpl,
    private val legIdOrErr: String,
    private val callback: (Any?) -> Unit,
    private val cancel: Ref.ObjectRef<Function0<Unit>?>,
) : () -> StoredSubscription {
    override operator fun invoke() = StoredSubscription(
        AnswerCallMediaCheck(
            voiceAPI = voiceAPI,
            legIdOrErr = legIdOrErr,
            callback = callback,
            cancel = cancel,
        )
    )
}
