/*
 * Implements the chat API on top of a redux-style store. Each public call first checks for a
 * session user, then dispatches an Action whose body is a request object and whose ActionMeta
 * lambda receives the action the store produces. That lambda tests the result's type. The expected
 * type is turned into a model and passed to the caller's callback with a null error, and any other
 * result goes to invokeCallbackWithError. Calls that post or delete events as the current user
 * first dispatch GetMyMemberRequest and dispatch the second request only from inside its result
 * handler, because the member id is needed as the sender. A listener registered at construction
 * forwards incoming conversation events to chatListener and answers incoming messages with a
 * delivered receipt.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.LabeledOption as l_2
import com.solvidor.clientcore.core.actions.CSConversationEventJsonBody
import com.solvidor.clientcore.core.actions.CSConversationEventType
import com.solvidor.clientcore.core.actions.CSMessageEvent
import com.solvidor.clientcore.core.actions.ConversationDeleteRequest
import com.solvidor.clientcore.core.actions.ConversationInviteRequest
import com.solvidor.clientcore.core.actions.ConversationJoinRequest
import com.solvidor.clientcore.core.actions.CreateConversationRequest
import com.solvidor.clientcore.core.actions.DeleteConversationEventRequest
import com.solvidor.clientcore.core.actions.GetConversationEventsRequest
import com.solvidor.clientcore.core.actions.GetConversationMemberRequest
import com.solvidor.clientcore.core.actions.GetConversationMembersRequest
import com.solvidor.clientcore.core.actions.GetConversationEvents
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationMembers
import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.actions.GetMyMemberRequest
import com.solvidor.clientcore.core.actions.GetUserConversationsRequest
import com.solvidor.clientcore.core.actions.GetUserConversations
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.PostConversationEvent
import com.solvidor.clientcore.core.actions.PostConversationEventRequest
import com.solvidor.clientcore.core.actions.PostConversationEventRequestBody
import com.solvidor.clientcore.core.actions.UpdateConversationRequest
import com.solvidor.clientcore.core.actions.UpdateEventStateRequestBody
import com.solvidor.clientcore.core.actions.UrlObject
import com.solvidor.clientcore.core.actions.ConversationCreate
import com.solvidor.clientcore.core.actions.ConversationInvite
import com.solvidor.clientcore.core.actions.ConversationJoin
import com.solvidor.clientcore.core.actions.ConversationDelete
import com.solvidor.clientcore.core.actions.DeleteConversationEvent
import com.solvidor.clientcore.core.actions.MemberLeft
import kotlin.IllegalArgumentException
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.MessageEvent
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters
import com.solvidor.clientcore.core.api.models.getCursor
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.getSessionUserOrError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Only store is kept as a property. events is not stored and is used only in init to register the
 * listener.
 */
class ChatAPIImpl(val store: Store, events: EventAPI) : ChatAPI {
    /**
     * Read on every incoming event rather than captured at registration, so it can be set or
     * replaced at any time after construction. While it is null, events are not forwarded, but
     * delivered receipts for incoming messages are still sent.
     */
    override var chatListener: ChatClientListener? = null

    // The first non-null argument decides the kind of message body
    private fun buildMessageEventBody(
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: l_2?
    ): PostConversationEventRequestBody? = text?.let { CSMessageEvent.TextBody(it) }
        ?: imageUrl?.let { CSMessageEvent.ImageBody(UrlObject(it)) }
        ?: videoUrl?.let { CSMessageEvent.VideoBody(UrlObject(it)) }
        ?: audioUrl?.let { CSMessageEvent.AudioBody(UrlObject(it)) }
        ?: fileUrl?.let { CSMessageEvent.FileBody(UrlObject(it)) }
        ?: vCardUrl?.let { CSMessageEvent.VCardBody(UrlObject(it)) }
        ?: customBody?.let { CSMessageEvent.CustomBody(Json.parseToJsonElement(it).jsonObject) }
        ?: location?.let { CSMessageEvent.LocationBody(it) }
        ?: template?.let { CSMessageEvent.TemplateBody(it) }

    /**
     * Runs once per instance, so every ChatAPIImpl adds its own listener to the EventAPI it is
     * given. Two instances sharing one EventAPI would each forward every event and each post a
     * delivered receipt.
     */
    init {
        events.onEvent(object : EventListener {
            // Forwarding to chatListener happens first and does not depend on the receipt logic
            // below. Every event type is forwarded, and only MessageEvent triggers a receipt.
            override fun onConversationEvent(event: ConversationEvent) {
                chatListener?.onConversationEvent(event)
                // Received messages are acknowledged as delivered
                event.takeIf { it is MessageEvent }?.also {
                    // The receipt needs the current user's member id in this conversation, so it
                    // is sent only from the GetMyMemberRequest result handler. If that lookup
                    // yields anything other than GetMember, no receipt is sent and no error is
                    // reported. Inside the nested lambdas, it still means the incoming event
                    // because the inner blocks name their own parameters. For example, message 42
                    // arriving in conversation c1 yields a MESSAGE_DELIVERED post to c1 from our
                    // member with eventId 42. The post has no ActionMeta, so its result is not
                    // inspected.
                    store.dispatch(
                        Action(
                            body = GetMyMemberRequest(it.conversationId),
                            meta = ActionMeta { getMemberAction ->
                                getMemberAction.takeIf { it is GetMember }?.also { getMember ->
                                    store.dispatch(
                                        Action(
                                            PostConversationEventRequest(
                                                cid = it.conversationId,
                                                from = (getMember as GetMember).id,
                                                type = CSConversationEventType.MESSAGE_DELIVERED,
                                                body = UpdateEventStateRequestBody((it as MessageEvent).id)
                                            )
                                        )
                                    )
                                }
                            }
                        )
                    )
                }
            }
        })
    }

    /**
     * Reports the new conversation's id from a ConversationCreate result, and any other result
     * goes to invokeCallbackWithError. A null parameters object builds a request whose name,
     * display name, image URL and properties are all null.
     */
    override fun createConversation(parameters: CreateConversationParameters?, callback: (SolvidorError?, String?) -> Unit) {
        // A null result ends the call before anything is dispatched. The same guard opens every
        // public method in this class.
        getSessionUserOrError(store, callback) ?: return
        // Only construction is inside the try. An IllegalArgumentException thrown while building
        // the request is wrapped and reported through the callback, and no action is dispatched.
        // Exceptions raised later, inside the result handler, are not caught here.
        val request = try {
            CreateConversationRequest(
                parameters?.name,
                parameters?.displayName,
                parameters?.imageUrl,
                parameters?.properties
            )
        } catch (e: kotlin.IllegalArgumentException) {
            return invokeCallbackWithError(IllegalArgumentException(e), callback)
        }
        // The callback returns Unit, which is non-null, so the elvis branch runs only when takeIf
        // rejected the result. The same takeIf, let-or-also, elvis shape picks success or error in
        // every handler below.
        store.dispatch(Action(
            body = request,
            meta =ActionMeta { callbackResult ->
                callbackResult
                    .takeIf { it is ConversationCreate }
                    ?.let { callback(null, (it as ConversationCreate).id) }
                    ?: invokeCallbackWithError(callbackResult, callback)
            }
        ))
    }

    /**
     * Deletes by conversation id alone, with no member lookup. Success is signalled by a
     * ConversationDelete result and carries no value.
     */
    override fun deleteConversation(cid: String, callback: (SolvidorError?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                ConversationDeleteRequest(cid),
                ActionMeta { actionResult ->
                    actionResult
                        .takeIf { it is ConversationDelete }
                        ?.let { callback(null) }
                        ?: invokeCallbackWithError(actionResult, callback)
                }
            )
        )
    }

    /**
     * Deleting an event needs the caller's member id, so GetMyMemberRequest is dispatched first.
     * The delete is dispatched only from that lookup's result handler.
     */
    override fun deleteEvent(id: Int, cid: String, callback: (SolvidorError?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta { getMemberAction ->
                    getMemberAction.takeIf { it is GetMember }?.also {
                        // The delete request carries the event id, the conversation id and the
                        // looked-up member id. A failed lookup skips this and falls to the outer
                        // elvis with the lookup's own result, so the callback sees that error
                        // rather than a delete error.
                        store.dispatch(
                            Action(
                                body = DeleteConversationEventRequest(
                                    eventId = id,
                                    cid = cid,
                                    mid = (it as GetMember).id
                                ),
                                meta = ActionMeta { actionResult ->
                                    actionResult
                                        .takeIf { it is DeleteConversationEvent }
                                        ?.let { callback(null) }
                                        ?: invokeCallbackWithError(actionResult, callback)
                                }
                            )
                        )
                    } ?: invokeCallbackWithError(getMemberAction, callback)
                }
            )
        )
    }

    /**
     * Fetches one page of events. filterGroup and filterGroupVersion are passed through unchanged,
     * and every other query field comes from parameters and is null when parameters is null.
     */
    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (SolvidorError?, EventsPage?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val order = parameters?.order
        val pageSize = parameters?.pageSize
        val cursor = parameters?.cursor
        // Event types are sent as one comma-separated string, so a filter of message and custom
        // becomes "message,custom". An absent filter stays null.
        val types = parameters?.eventFilter?.joinToString(",")
        // Deleted events are left out unless asked for
        val excludeFlag = !(parameters?.includeDeletedEvents ?: false)
        val startId = parameters?.startId

        // No member lookup is made here. Reading events needs only the conversation id and the
        // filters.
        store.dispatch(
            Action(
                body = GetConversationEventsRequest(
                    cid = cid,
                    order = order,
                    pageSize = pageSize,
                    cursor = cursor,
                    filterGroup = filterGroup,
                    filterGroupVersion = filterGroupVersion,
                    eventType = types,
                    excludeDeletedEvents = excludeFlag,
                    startId = startId
                ),
                meta = ActionMeta { getConversationEventsAction ->
                    getConversationEventsAction.takeIf { it is GetConversationEvents }?.also {
                        // The cast lets _embedded and _links be read directly below. takeIf has
                        // already confirmed the type.
                        getConversationEventsAction as GetConversationEvents
                        // Each raw event is converted with the requested cid supplied as its
                        // conversation id. As a result, every event in the page reports the
                        // conversation that was asked for.
                        val events = getConversationEventsAction._embedded.events.map {
                            it.toConversationEvent(conversationId = cid)
                        }
                        // Cursors are read from the hrefs of the prev and next links via
                        // getCursor. A missing link gives a null cursor, which EventsPage receives
                        // as-is.
                        val cursorPrev = getConversationEventsAction._links.prev?.href?.getCursor()
                        val cursorNext = getConversationEventsAction._links.next?.href?.getCursor()
                        callback(null, EventsPage(events, cursorPrev, cursorNext))
                    } ?: invokeCallbackWithError(getConversationEventsAction, callback)
                }
            )
        )
    }

    /**
     * Fetches one member by conversation and member id. The expected result is GetMember, the same
     * type the own-member lookups elsewhere in this class check for.
     */
    override fun getConversationMember(cid: String, mid: String, callback: (SolvidorError?, Member?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetConversationMemberRequest(cid, mid),
                meta = ActionMeta { getConversationMemberAction ->
                    getConversationMemberAction.takeIf { it is GetMember }?.also {
                        getConversationMemberAction as GetMember
                        // The user is set only when the response embeds one; otherwise Member.user
                        // is null. The id, state, channel and timestamp come straight from the
                        // response.
                        callback(
                            null,
                            Member(
                                id = getConversationMemberAction.id,
                                state = getConversationMemberAction.state,
                                user = getConversationMemberAction._embedded?.user?.toUser(),
                                channel = getConversationMemberAction.channel,
                                timestamp = getConversationMemberAction.timestamp
                            )
                        )
                    } ?: invokeCallbackWithError(getConversationMemberAction, callback)
                }
            )
        )
    }

    /**
     * Order, page size and cursor are taken from parameters and are all null when parameters is
     * null.
     */
    override fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (SolvidorError?, MembersPage?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetConversationMembersRequest(
                    cid,
                    parameters?.order,
                    parameters?.pageSize,
                    parameters?.cursor
                ),
                meta = ActionMeta { getConversationMembersAction ->
                    getConversationMembersAction.takeIf { it is GetConversationMembers }?.also {
                        getConversationMembersAction as GetConversationMembers
                        // Uses the same cursor rule as the events page: each link's href yields a
                        // cursor, and a missing link yields null.
                        val cursorPrev = getConversationMembersAction._links.prev?.href?.getCursor()
                        val cursorNext = getConversationMembersAction._links.next?.href?.getCursor()
                        // Each embedded member becomes a Member through its one-argument
                        // constructor, keeping the order the response lists them in.
                        callback(
                            null,
                            MembersPage(
                                members = getConversationMembersAction._embedded.members
                                    .map { Member(it) },
                                previousCursor = cursorPrev,
                                nextCursor = cursorNext
                            )
                        )
                    } ?: invokeCallbackWithError(getConversationMembersAction, callback)
                }
            )
        )
    }

    /**
     * Lists a page of the session user's conversations. includeCustomData and orderBy are
     * forwarded alongside order, page size and cursor, and all of them are null without
     * parameters.
     */
    override fun getConversations(parameters: GetConversationsParameters?, callback: (SolvidorError?, ConversationsPage?) -> Unit) {
        // Unlike most methods here, this one keeps the session user's value, because its id is the
        // first request field and selects whose conversations are listed.
        val sessionUser = getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetUserConversationsRequest(
                    sessionUser.id,
                    parameters?.order,
                    parameters?.pageSize,
                    parameters?.cursor,
                    parameters?.includeCustomData,
                    parameters?.orderBy
                ),
                meta = ActionMeta { getUserConversationsAction ->
                    getUserConversationsAction.takeIf { it is GetUserConversations }?.also {
                        getUserConversationsAction as GetUserConversations
                        val cursorPrev = getUserConversationsAction._links.prev?.href?.getCursor()
                        val cursorNext = getUserConversationsAction._links.next?.href?.getCursor()
                        // Each embedded conversation becomes a Conversation, and previous and next
                        // cursors follow the same link rule as the other paged calls.
                        callback(
                            null,
                            ConversationsPage(
                                conversations = getUserConversationsAction._embedded.conversations
                                    .map { Conversation(it) },
                                previousCursor = cursorPrev,
                                nextCursor = cursorNext
                            )
                        )
                    } ?: invokeCallbackWithError(getUserConversationsAction, callback)
                }
            )
        )
    }

    /**
     * Invites a user by username without a member lookup. The callback receives the id carried by
     * the ConversationInvite result.
     */
    override fun inviteToConversation(cid: String, username: String, callback: (SolvidorError?, String?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = ConversationInviteRequest(cid, username),
                meta = ActionMeta { conversationInviteAction ->
                    conversationInviteAction.takeIf { it is ConversationInvite }?.also {
                        callback(null, (it as ConversationInvite).id)
                    } ?: invokeCallbackWithError(conversationInviteAction, callback)
                }
            )
        )
    }

    /**
     * Joins as the session user, sending both its id and its name. This method uses ?.also instead
     * of an early return, but a null session user likewise dispatches nothing.
     */
    override fun joinConversation(cid: String, callback: (SolvidorError?, String?) -> Unit) {
        getSessionUserOrError(store, callback)?.also {
            store.dispatch(
                Action(
                    body = ConversationJoinRequest(cid, it.id, it.name),
                    meta = ActionMeta { conversationJoinAction ->
                        conversationJoinAction.takeIf { it is ConversationJoin }
                            ?.also {
                                // The string handed back is the id taken from the ConversationJoin
                                // result.
                                callback(null, (it as ConversationJoin).id)
                            }
                            ?: invokeCallbackWithError(conversationJoinAction, callback)
                    }
                )
            )
        }
    }

    /**
     * Leaving is done by kicking the caller's own member. The member id is looked up first, and
     * MemberKickRequest is then dispatched for it.
     */
    override fun leaveConversation(cid: String, callback: (SolvidorError?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta { getMyMemberAction ->
                    getMyMemberAction.takeIf { it is GetMember }?.also {
                        // Success here is a MemberLeft result. Any other kick result goes to
                        // invokeCallbackWithError, as does a failed lookup at the outer level.
                        store.dispatch(
                            Action(
                                body = MemberKickRequest(cid, (it as GetMember).id),
                                meta = ActionMeta { memberKickAction ->
                                    memberKickAction.takeIf { it is MemberLeft }
                                        ?.let { callback(null) }
                                        ?: invokeCallbackWithError(memberKickAction, callback)
                                }
                            )
                        )
                    } ?: invokeCallbackWithError(getMyMemberAction, callback)
                }
            )
        )
    }

    /**
     * Posts a CUSTOM event whose JSON type is eventType and whose body is customData parsed as a
     * JSON object. The callback receives the posted event's timestamp.
     */
    override fun sendCustomEvent(
        cid: String,
        eventType: String,
        customData: String,
        callback: (SolvidorError?, String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta { getMyMemberAction ->
                    getMyMemberAction.takeIf { it is GetMember }?.also {
                        // customData is parsed only after the member lookup succeeds, so malformed
                        // data is reported after one dispatched lookup. kotlinx.serialization
                        // parse errors are IllegalArgumentException subtypes, and jsonObject
                        // throws one for JSON that is not an object. As a result, both "{" and
                        // "[1,2]" end in the catch with no post.
                        val body = try {
                            CSConversationEventJsonBody(Json.parseToJsonElement(customData).jsonObject)
                        } catch (e: kotlin.IllegalArgumentException) {
                            // return@ActionMeta leaves only this result lambda. The wrapped
                            // exception goes to the callback, and nothing further is dispatched.
                            return@ActionMeta invokeCallbackWithError(IllegalArgumentException(e), callback)
                        }
                        store.dispatch(
                            Action(
                                body = PostConversationEventRequest(
                                    cid = cid,
                                    from = (it as GetMember).id,
                                    type = CSConversationEventType.CUSTOM,
                                    body = body,
                                    jsonType = eventType
                                ),
                                meta = ActionMeta { postConversationEventAction ->
                                    postConversationEventAction.takeIf { it is PostConversationEvent }
                                        ?.also {
                                            callback(null, (it as PostConversationEvent).timestamp)
                                        } ?: invokeCallbackWithError(postConversationEventAction, callback)
                                }
                            )
                        )
                    } ?: invokeCallbackWithError(getMyMemberAction, callback)
                }
            )
        )
    }

    /**
     * Follows the same flow as sendCustomEvent but posts an EPHEMERAL event with no jsonType.
     * customData must still parse to a JSON object.
     */
    override fun sendEphemeralEvent(
        cid: String,
        customData: String,
        callback: (SolvidorError?, String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta { getMyMemberAction ->
                    getMyMemberAction.takeIf { it is GetMember }?.also {
                        // Parse failures are caught here and reported without posting, including
                        // valid JSON that is not an object.
                        val body = try {
                            CSConversationEventJsonBody(Json.parseToJsonElement(customData).jsonObject)
                        } catch (e: kotlin.IllegalArgumentException) {
                            return@ActionMeta invokeCallbackWithError(IllegalArgumentException(e), callback)
                        }
                        store.dispatch(
                            Action(
                                body = PostConversationEventRequest(
                                    cid = cid,
                                    from = (it as GetMember).id,
                                    type = CSConversationEventType.EPHEMERAL,
                                    body = body
                                ),
                                meta = ActionMeta { postConversationEventAction ->
                                    postConversationEventAction.takeIf { it is PostConversationEvent }
                                        ?.also {
                                            callback(null, (it as PostConversationEvent).timestamp)
                                        } ?: invokeCallbackWithError(postConversationEventAction, callback)
                                }
                            )
                        )
                    } ?: invokeCallbackWithError(getMyMemberAction, callback)
                }
            )
        )
    }

    /**
     * Posts a MESSAGE event from the caller's member. buildMessageEventBody picks the body from
     * the first non-null value in this order: text, the five URLs, customBody, location, then
     * template.
     */
    override fun sendMessageEvent(
        cid: String,
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: l_2?,
        callback: (SolvidorError?, String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        // The member lookup comes first because the post needs the caller's member id as its
        // sender.
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta { getMyMemberAction ->
                    getMyMemberAction.takeIf { it is GetMember }?.also {
                        // For example, text = "hi" with imageUrl also set sends a text body and
                        // drops the image. If all nine body arguments are null, the result is
                        // null, which is reported as an IllegalArgumentException without posting.
                        val body = try {
                            buildMessageEventBody(
                                text,
                                imageUrl,
                                videoUrl,
                                audioUrl,
                                fileUrl,
                                vCardUrl,
                                customBody,
                                location,
                                template
                            ) ?: return@ActionMeta invokeCallbackWithError(
                                IllegalArgumentException(
                                    "At least one between text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl or customBody must be provided."
                                ),
                                callback
                            )
                        } catch (e: kotlin.IllegalArgumentException) {
                            // Catches an IllegalArgumentException raised while building the chosen
                            // body, for example a customBody that is not valid JSON or is not a
                            // JSON object.
                            return@ActionMeta invokeCallbackWithError(IllegalArgumentException(e), callback)
                        }
                        store.dispatch(
                            Action(
                                body = PostConversationEventRequest(
                                    cid = cid,
                                    from = (it as GetMember).id,
                                    type = CSConversationEventType.MESSAGE,
                                    body = body
                                ),
                                meta = ActionMeta { postConversationEventAction ->
                                    postConversationEventAction.takeIf {
                                        it is PostConversationEvent
                                    }?.also {
                                        // The string given to the callback is the timestamp of the
                                        // posted event.
                                        callback(null, (it as PostConversationEvent).timestamp)
                                    } ?: invokeCallbackWithError(postConversationEventAction, callback)
                                }
                            )
                        )
                    } ?: invokeCallbackWithError(getMyMemberAction, callback)
                }
            )
        )
    }

    /**
     * Marks event id as seen by posting a MESSAGE_SEEN event from the caller's member whose body
     * names that event id. The result is reported like the other posts, with its timestamp.
     */
    override fun sendMessageSeenEvent(
        id: Int,
        cid: String,
        callback: (SolvidorError?, String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta { getMyMemberAction ->
                    getMyMemberAction.takeIf { it is GetMember }?.also {
                        // This is reached only after the own-member lookup yields GetMember. A
                        // failed lookup goes to the outer elvis instead, and no seen event is
                        // posted.
                        store.dispatch(
                            Action(
                                body = PostConversationEventRequest(
                                    cid = cid,
                                    from = (it as GetMember).id,
                                    type = CSConversationEventType.MESSAGE_SEEN,
                                    body = UpdateEventStateRequestBody(eventId = id)
                                ),
                                meta = ActionMeta { postConversationEventAction ->
                                    postConversationEventAction.takeIf {
                                        it is PostConversationEvent
                                    }?.also {
                                        callback(null, (it as PostConversationEvent).timestamp)
                                    } ?: invokeCallbackWithError(postConversationEventAction, callback)
                                }
                            )
                        )
                    } ?: invokeCallbackWithError(getMyMemberAction, callback)
                }
            )
        )
    }

    /**
     * Unlike createConversation, parameters is required here. The conversation id is sent as cid
     * together with the four editable fields.
     */
    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (SolvidorError?, Conversation?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        // Construction alone is guarded, so an IllegalArgumentException from a rejected field is
        // reported through the callback and the call stops before dispatch.
        val request = try {
            UpdateConversationRequest(
                cid = conversationId,
                name = parameters.name,
                displayName = parameters.displayName,
                imageUrl = parameters.imageUrl,
                properties = parameters.properties
            )
        } catch (e: kotlin.IllegalArgumentException) {
            return invokeCallbackWithError(IllegalArgumentException(e), callback)
        }
        // Success is a GetConversation result, which is turned into a Conversation model for the
        // callback. Any other result is reported through invokeCallbackWithError.
        store.dispatch(
            Action(
                body = request,
                meta = ActionMeta{ actionResult ->
                    actionResult
                        .takeIf { it is GetConversation }
                        ?.also { callback(null, Conversation((it as GetConversation))) }
                        ?: return@ActionMeta invokeCallbackWithError(actionResult, callback)
                }
            )
        )
    }
}
