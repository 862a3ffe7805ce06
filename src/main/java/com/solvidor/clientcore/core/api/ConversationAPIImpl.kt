/*
 * Turns each lookup into an action dispatched on the store. The action's meta carries a callback
 * that later receives either an Exception or a response object. Errors are passed on through
 * invokeCallbackWithError. Responses are mapped into the public Conversation or User model and
 * delivered with a null error.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.GetUser
import com.solvidor.clientcore.core.actions.GetUserRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store

class ConversationAPIImpl internal constructor(
    val store: Store
) : ConversationAPI {

    override fun getConversation(
        conversationIdOrName: String,
        callback: (Exception?, Conversation?) -> Unit
    ) {
        // The caller's callback is not called here; it runs only when the store side invokes the
        // meta callback with a result.
        store.dispatch(
            Action(
                body = GetConversationRequest(conversationIdOrName),
                meta = ActionMeta(
                    callback = { result ->
                        when (result) {
                            is Exception -> {
                                // Errors go through the shared helper rather than calling the
                                // callback directly, so conversation and user lookups report
                                // failures the same way.
                                invokeCallbackWithError(result, callback)

                            }
                            is GetConversation -> {
                                // memberId and memberState come from the embedded member and are
                                // null when either _embedded or member is missing. properties are
                                // converted only when present.
                                val conversationData = Conversation(
                                    id = result.id,
                                    name = result.name,
                                    timestamp = result.timestamp,
                                    memberId = result._embedded?.member?.id,
                                    memberState = result._embedded?.member?.state,
                                    displayName = result.display_name,
                                    imageUrl = result.image_url,
                                    state = result.state,
                                    properties = result.properties?.toConversationProperties()
                                )
                                // A successful lookup always pairs a null error with the mapped
                                // conversation.
                                callback.invoke(null, conversationData)
                            }
                        }
                    }
                )
            )
        )
    }

    override fun getUser(
        userIdOrName: String,
        callback: (Exception?, User?) -> Unit
    ) {
        store.dispatch(
            Action(
                body =  GetUserRequest(userIdOrName),
                meta = ActionMeta (
                    callback = { result ->
                        when (result) {
                            is Exception -> {
                                // Failures go through the same helper used by getConversation.
                                invokeCallbackWithError(result, callback)
                            }
                            is GetUser -> {
                                // An empty channels collection becomes null, so callers see null
                                // both when channels are missing and when there are none.
                                // customData works the same way: an absent or empty custom_data
                                // gives null, and anything else gives its toString() text.
                                val memberUser = User(
                                    id = result.id,
                                    name = result.name,
                                    displayName = result.display_name,
                                    channels = result.channels?.takeIf { !it.isEmpty() },
                                    timestamp = result.timestamp,
                                    imageUrl = result.image_url,
                                    customData = result.properties
                                        ?.custom_data
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.toString()
                                )
                                // A successful lookup always pairs a null error with the mapped
                                // user.
                                callback.invoke(null, memberUser)
                            }
                        }
                    }
                )
            )
        )
    }
}
