package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.GetCallLegsParameters

/**
 * Interface representing the Voice API.
 * Implementations of this interface should provide methods for managing voice calls
 * and performing operations like muting, hanging up, etc.
 */
interface VoiceAPI {

    /**
     * Starts a server call.
     * @param callback A callback to handle the completion of the server call start operation.
     */
    fun serverCall(callback: (Exception?, Any?) -> Unit)

    /**
     * Starts a server call with context.
     *
     * @param context Contextual information to be passed with the call, can be null.
     * @param callback A callback to handle the completion of the server call start operation.
     */
    fun serverCall(context: Map<String, *>?, callback: (Exception?, Any?) -> Unit)

    /**
     * Retrieves call legs for a given call ID with specified parameters.
     *
     * @param callId The ID of the call to retrieve legs for.
     * @param parameters Optional parameters for the query.
     * @param callback A callback to handle the result of the call legs retrieval.
     */
    fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (Exception?, Any?) -> Unit
    )

    /**
     * Retrieves information about a channel leg by its ID.
     *
     * @param legId The ID of the leg to retrieve.
     * @param callback A callback to handle the result of the leg retrieval.
     */
    fun getLeg(legId: String, callback: (Exception?, Any?) -> Unit)

    /**
     * Sends DTMF (dual-tone multi-frequency) tones.
     *
     * @param callId The ID of the call.
     * @param digits The digits to be sent.
     * @param callback A callback to handle the result of sending the DTMF tones.
     */
    fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit)

    /**
     * Answers a call.
     *
     * @param callId The ID of the call to answer.
     * @param callback A callback to handle the result of the answer operation.
     */
    fun answerCall(callId: String, callback: (Exception?) -> Unit)

    /**
     * Enables earmuff for a call.
     *
     * @param callId The ID of the call.
     * @param callback A callback to handle the result of enabling earmuff.
     */
    fun enableEarmuff(callId: String, callback: (Exception?) -> Unit)

    /**
     * Disables earmuff for a call.
     *
     * @param callId The ID of the call.
     * @param callback A callback to handle the result of disabling earmuff.
     */
    fun disableEarmuff(callId: String, callback: (Exception?) -> Unit)

    /**
     * Enables noise suppression for a call.
     *
     * @param callId The ID of the call.
     * @param callback A callback to handle the result of enabling noise suppression.
     */
    fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit)

    /**
     * Disables noise suppression for a call.
     *
     * @param callId The ID of the call.
     * @param callback A callback to handle the result of disabling noise suppression.
     */
    fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit)

    /**
     * Rejects an incoming call.
     *
     * @param callId The ID of the call to reject.
     * @param callback A callback to handle the result of the rejection operation.
     */
    fun rejectCall(callId: String, callback: (Exception?) -> Unit)

    /**
     * Hangs up an ongoing call.
     *
     * @param callId The ID of the call to hang up.
     * @param callback A callback to handle the result of the hang up operation.
     */
    fun hangupCall(callId: String, callback: (Exception?) -> Unit)

    /**
     * Hangs up an ongoing call with a specific reason.
     *
     * @param callId The ID of the call to hang up.
     * @param reasonText The text describing the reason for hanging up.
     * @param reasonCode The code representing the reason for hanging up.
     * @param callback A callback to handle the result of the hang up operation.
     */
    fun hangupCall(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit)

    /**
     * Mutes a call.
     *
     * @param callId The ID of the call to mute.
     * @param callback A callback to handle the result of the mute operation.
     */
    fun mute(callId: String, callback: (Exception?) -> Unit)

    /**
     * Unmutes a call.
     *
     * @param callId The ID of the call to unmute.
     * @param callback A callback to handle the result of the unmute operation.
     */
    fun unmute(callId: String, callback: (Exception?) -> Unit)

    /**
     * Uses Text-to-Speech (TTS) to speak text to a call.
     *
     * @param callId The ID of the call.
     * @param text The text to speak.
     * @param level The volume level for the TTS.
     * @param loop The number of times to loop the text.
     * @param queue Whether to queue the speech.
     * @param voiceName The name of the voice to use for the TTS. Null for the default voice.
     * @param ssml Whether the text is SSML.
     * @param callback A callback to handle the result of the TTS operation.
     */
    fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit
    )

    /**
     * Reconnects a call.
     *
     * @param callId The ID of the call to reconnect.
     * @param callback A callback to handle the result of the reconnect operation.
     */
    fun reconnectCall(callId: String, callback: (Exception?) -> Unit)

    /**
     * Sets a listener for voice client events.
     *
     * @param listener The voice client listener to handle incoming voice-related events.
     */
    fun setVoiceListener(listener: VoiceClientListener?)
}
