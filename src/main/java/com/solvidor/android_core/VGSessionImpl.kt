/*
 * Creates, deletes and refreshes a session through the core client, each offered as a callback
 * method and a suspend method. Each suspend method calls its callback counterpart inside
 * suspendCoroutine, so the core call still runs on the executor and the coroutine resumes from the
 * core callback.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Every callback method queues its core call on the executor and returns at once. Core SolvidorError
 * values reach callers wrapped as VGError, and other exceptions pass through unchanged.
 */
@InternalSolvidorAPI
class VGSessionImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService
) : VGSessionAPI {

    override fun createSession(
        token: String,
        sessionId: String?,
        callback: (Exception?, String?) -> Unit
    ) {
        executor.submit {
            // A null error stays null, so on success only the session ID is passed through.
            coreClient.createSession(token, sessionId) { e, s ->
                callback.invoke(e?.run { if (this is SolvidorError) VGError(this) else e }, s)
            }
        }
    }

    /**
     * Delegates to the two-argument suspend overload with a null session ID.
     */
    override suspend fun createSession(token: String) = createSession(token, null)

    /**
     * Resumes with the session ID when present; otherwise throws the wrapped error, or a new Error
     * if both are null.
     */
    override suspend fun createSession(token: String, sessionId: String?): String =
        suspendCoroutine { cont ->
            createSession(token, sessionId) { e, s ->
                s?.also(cont::resume) ?: cont.resumeWithException(e ?: Error(""))
            }
        }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        executor.submit {
            coreClient.deleteSession {
                callback.invoke(if (it is SolvidorError) VGError(it) else it)
            }
        }
    }

    /**
     * Any non-null error, already wrapped, is thrown; null resumes with Unit.
     */
    override suspend fun deleteSession() = suspendCoroutine<Unit> { cont ->
        deleteSession { e ->
            e?.also(cont::resumeWithException) ?: cont.resume(Unit)
        }
    }

    override fun refreshSession(token: String, callback: (Exception?) -> Unit) {
        executor.submit {
            coreClient.refreshSession(token) {
                callback.invoke(if (it is SolvidorError) VGError(it) else it)
            }
        }
    }

    override suspend fun refreshSession(token: String) = suspendCoroutine<Unit> { cont ->
        refreshSession(token) { e ->
            e?.also(cont::resumeWithException) ?: cont.resume(Unit)
        }
    }
}
