package com.solvidor.voice.api

import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage

/**
 * Defines operations that can be performed on voice calls.
 */
interface VGVoiceAPI {
    //Outbound

    /**
     * Initiates an outbound call for the user.
     * The context is sent to the backend, which decides what to dial.
     *
     * @param context Context to be sent into the Voice application server executing your client-server flow.
     * @return Call ID of the outbound call.
     */
    suspend fun serverCall(context: Map<String, String>?): String

    /**
     * Equivalent to [serverCall]. Initiates an outbound call for the user.
     * The context is sent to the backend, which decides what to dial.
     *
     * @param context Context to be sent into the Voice application server executing your client-server flow.
     * @param callback Success or failure result containing the outbound call ID.
     */
    fun serverCall(context: Map<String, String>?, callback: (Exception?, String?) -> Unit)

    //Inbound

    /**
     * Processes an incoming push notification for a call invite.
     *
     * @param data String-encoded JSON payload from the incoming push notification.
     * @return Result of processing the push notification.
     */
    fun processPushCallInvite(data: String): String?

    //Actions

    /**
     * Answers the specified incoming call.
     *
     * @param callId ID of the call to answer.
     */
    suspend fun answer(callId: String)

    /**
     * Equivalent to [answer]. Answers the specified incoming call.
     *
     * @param callId ID of the call to answer.
     * @param callback callback function to execute upon failure or success.
     */
    fun answer(callId: String, callback: (Exception?) -> Unit)

    /**
     * Plays the text-to-speech message to the specified call.
     *
     * @param callId ID of the call to play the message on.
     * @param text The text message to be played on the call.
     * @param level
     * @param loop
     * @param queue
     * @param voiceName
     * @param ssml
     */
    suspend fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
    )

    /**
     * Simpler equivalent to [say]. Plays the text-to-speech message to the specified call.
     *
     * @param callId ID of the call to play the message on.
     * @param text The text message to be played on the call.
     */
    suspend fun say(callId: String, text: String)

    /**
     * Equivalent to [say]. Plays the text-to-speech message to the specified call.
     *
     * @param callId ID of the call to play the message on.
     * @param text The text message to be played on the call.
     * @param level
     * @param loop
     * @param queue
     * @param voiceName
     * @param ssml
     * @param callback callback function to execute upon failure or success.
     */
    fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit,
    )

    /**
     * Simpler equivalent to [say]. Plays the text-to-speech message to the specified call.
     *
     * @param callId ID of the call to play the message on.
     * @param text The text message to be played on the call.
     * @param callback callback function to execute upon failure or success.
     */
    fun say(callId: String, text: String, callback: (Exception?) -> Unit)

    /**
     * Rejects the incoming call for user.
     *
     * @param callId ID of the call to reject.
     */
    suspend fun reject(callId: String)

    /**
     * Equivalent to [reject]. Rejects the incoming call for user.
     *
     * @param callId ID of the call to reject.
     * @param callback Gets executed on success or failure.
     */
    fun reject(callId: String, callback: (Exception?) -> Unit)

    /**
     * Hangs up the specified call on behalf of the user.
     *
     * @param callId ID of the call to hang up.
     */
    suspend fun hangup(callId: String)

    /**
     * Hangs up the specified call on behalf of the user. Allows setting a custom reason and code.
     *
     * @param callId ID of the call to hang up.
     * @param reasonText Textual reason for the disconnect.
     * @param reasonCode Codified reason for the disconnect.
     */
    suspend fun hangup(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
    )

    /**
     * Equivalent to [hangup]. Hangs up the specified call on behalf of the user.
     *
     * @param callId ID of the call to hang up.
     * @param callback Gets executed on success or failure.
     */
    fun hangup(callId: String, callback: (Exception?) -> Unit)

    /**
     * Equivalent to [hangup]. Hangs up the specified call on behalf of the user.
     * Allows setting a custom reason and code.
     *
     * @param callId ID of the call to hang up.
     * @param reasonText Textual reason for the disconnect.
     * @param reasonCode Codified reason for the disconnect.
     * @param callback Gets executed on success or failure.
     */
    fun hangup(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
        callback: (Exception?) -> Unit,
    )

    /**
     * Mutes the call leg with the remote party.
     */
    suspend fun mute(callId: String)

    /**
     * Mutes the call leg with the remote party.
     */
    fun mute(callId: String, callback: (Exception?) -> Unit)

    /**
     * Unmutes the call leg with the remote party (if it was previously muted).
     */
    suspend fun unmute(callId: String)

    /**
     * Unmutes the call leg with the remote party (if it was previously muted).
     */
    fun unmute(callId: String, callback: (Exception?) -> Unit)

    /**
     * Disables audio from the remote party for user specified call.
     */
    suspend fun enableEarmuff(callId: String)

    /**
     * Disables audio from the remote party for user specified call.
     */
    fun enableEarmuff(callId: String, callback: (Exception?) -> Unit)

    /**
     * Re-enables audio from the remote party for user specified call.
     * Reverts the effect of [enableEarmuff]
     */
    suspend fun disableEarmuff(callId: String)

    /**
     * Re-enables audio from the remote party for user specified call.
     * Reverts the effect of [enableEarmuff]
     */
    fun disableEarmuff(callId: String, callback: (Exception?) -> Unit)

    /**
     * Enables noise suppression on user specified call.
     */
    suspend fun enableNoiseSuppression(callId: String)

    /**
     * Enables noise suppression on user specified call.
     */
    fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit)

    /**
     * Disables 'noise suppression' on user specified call, reverting any changes made by [enableNoiseSuppression].
     */
    suspend fun disableNoiseSuppression(callId: String)

    /**
     * Disables 'noise suppression' on user specified call, reverting any changes made by [enableNoiseSuppression].
     */
    fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit)

    /**
     * Sends a set of DTMF digits to the call specified.
     *
     * @param callId ID of the call to send DTMF digits to.
     * @param digits The DTMF digits to send, ex: "0123#*"
     */
    suspend fun sendDTMF(callId: String, digits: String)

    /**
     * Sends a set of DTMF digits to the call specified.
     *
     * @param callId ID of the call to send DTMF digits to.
     * @param digits The DTMF digits to send, ex: "0123#*"
     * @param callback Gets executed on success or failure.
     */
    fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit)

    /**
     * Reconnects media of a call leg to the 'current device' (i.e. the one making the request).
     *
     * @param legId ID of the leg to reconnect.
     */
    suspend fun reconnectCall(legId: String)

    /**
     * Reconnects media of a call leg to the 'current device' (i.e. the one making the request).
     *
     * @param legId ID of the leg to reconnect.
     * @param callback Gets executed on success or failure.
     */
    fun reconnectCall(legId: String, callback: (Exception?) -> Unit)

    /***
     * Fetches details for a list of legs in a conversation.
     * Useful for querying their status.
     *
     * @param callId ID of the call to fetch legs of.
     * @return The legs belonging to the conversation.
     */
    suspend fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
    ): LegsPage

    /***
     * Fetches details for a list of legs in a conversation.
     * Useful for querying their status.
     *
     * @param callId ID of the call to fetch legs of.
     * @param callback Success or failure of the request, containing the list of legs.
     */
    fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (Exception?, LegsPage?) -> Unit,
    )

    /**
     * Fetches details for an individual leg in a conversation.
     * Useful for querying its status.
     *
     * @param legId ID of the leg to fetch details of.
     * @return Details for the leg.
     */
    suspend fun getLeg(
        legId: String,
    ): Leg

    /**
     * Fetches details for an individual leg in a conversation.
     * Useful for querying its status.
     *
     * @param legId ID of the leg to fetch details of.
     * @param callback Success or failure of the request, containing the details for the leg.
     */
    fun getLeg(
        legId: String,
        callback: (Exception?, Leg?) -> Unit,
    )
}
