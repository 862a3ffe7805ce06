/*
 * Looks up conversations and users through the core client. Each callback method queues a task on
 * the executor; that task calls the core client and wraps any SolvidorError in a VGError before
 * invoking the caller's callback. The suspend overloads wrap the callback methods with
 * suspendCoroutine, so both paths get the same error conversion and run on the executor.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
import java.util.concurrent.ExecutorService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
class VGConversationAPIImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
) : VGConversationAPI {
    /**
     * The lookup is started from the executor. The callback receives a VGError for Solvidor
     * failures.
     */
    override fun getConversation(conversationIdOrName: String,
                                callback: (Exception?, Conversation?) -> Unit) {
        // Passing this lets the companion task reach the private coreClient; the call does not
        // wait for the lookup.
        executor.submit { getConversationTask(this, conversationIdOrName, callback) }
    }

    override fun getUser(userIdOrName: String, callback: (Exception?, User?) -> Unit) {
        executor.submit { getUserTask(this, userIdOrName, callback) }
    }

    /**
     * A result resumes the coroutine even if an exception came with it; otherwise the exception is
     * thrown to the caller.
     */
    override suspend fun getConversation(conversationIdOrName: String) =
        suspendCoroutine { cont: Continuation<Conversation> ->
            getConversation(conversationIdOrName, { exception: Exception?,
                                                    result: Conversation? ->
                if (exception != null) {
                    result?.let { cont.resume(it) } ?: cont.resumeWithException(exception)
                } else if (result != null) {
                    cont.resume(result)
                } else {
                    // With both exception and result null, the coroutine fails with a bare Error
                    // that has no message.
                    cont.resumeWithException(Error())
                }
            })
        }

    /**
     * Handles the callback values the same way as the suspend getConversation, for a User.
     */
    override suspend fun getUser(userIdOrName: String) = suspendCoroutine { cont: Continuation<User> ->
        getUser(userIdOrName, { exception: Exception?, user: User? ->
            if (exception != null) {
                user?.let { cont.resume(it) } ?: cont.resumeWithException(exception)
            } else if (user != null) {
                cont.resume(user)
            } else {
                cont.resumeWithException(Error())
            }
        })
    }

    companion object {
        /**
         * Runs on an executor thread; the result reaches the caller through the core client's
         * callback, not through a return value.
         */
        private fun getConversationTask(conversationApi: VGConversationAPIImpl,
                                        conversationIdOrName: String,
                                        callback: (Exception?, Conversation?) -> Unit) {
            // SolvidorError is wrapped as VGError; any other exception, or null, passes through
            // unchanged.
            conversationApi
                .coreClient
                .getConversation(conversationIdOrName, { exception, result -> callback((exception as? SolvidorError)?.let { VGError(it) } ?: exception, result) })
        }

        /**
         * Same conversion as getConversationTask: a SolvidorError arrives as a VGError carrying
         * its type, code, message and cause, while an IOException would reach the callback as is.
         */
        private fun getUserTask(conversationApi: VGConversationAPIImpl,
                                userIdOrName: String,
                                callback: (Exception?, User?) -> Unit) {
            conversationApi
                .coreClient
                .getUser(userIdOrName, { exception, result -> callback((exception as? SolvidorError)?.let { VGError(it) } ?: exception, result) })
        }
    }
}
