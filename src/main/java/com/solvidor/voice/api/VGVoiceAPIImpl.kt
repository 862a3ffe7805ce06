/*
 * Adapts a media-capable core client to the VGVoiceAPI interface in three layers. Each callback
 * method hands its work to the executor and returns at once. The submitted task calls a private
 * *OnCore helper, which calls the core and converts its error before passing it to the caller's
 * callback. Each suspend method wraps the matching callback method with suspendCoroutine and
 * resumes with the result or the exception. Push invites are parsed on the caller's thread, then
 * processed on the executor, and only a successful outcome is reported to voiceCallbackAPI.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGError
import com.solvidor.android_core.extractJsonFromPushData
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.api.PushInvite
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state of its own beyond the three injected collaborators: core does the call work,
 * executor runs every core request except parsing a push invite, and voiceCallbackAPI receives
 * push invite notifications; the order in which submitted tasks run depends entirely on the
 * executor that is passed in.
 */
@InternalSolvidorAPI
class VGVoiceAPIImpl constructor(
    private val core: CoreClientWithMedia,
    internal val voiceCallbackAPI: VGVoiceCallbackAPIImpl,
    private val executor: ExecutorService
) : VGVoiceAPI {
    /**
     * Every *OnCore helper maps errors the same way: a SolvidorError is wrapped in VGError, any
     * other exception passes through, and null means success.
     */
    private fun answerOnCore(callId: String, callback: (Exception?) -> Unit) =  core.answerCall(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun disableEarmuffOnCore(callId: String, callback: (Exception?) -> Unit) =  core.disableEarmuff(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun disableNoiseSuppressionOnCore(callId: String, callback: (Exception?) -> Unit) =  core.disableNoiseSuppression(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun enableEarmuffOnCore(callId: String, callback: (Exception?) -> Unit) =  core.enableEarmuff(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun enableNoiseSuppressionOnCore(callId: String, callback: (Exception?) -> Unit) =  core.enableNoiseSuppression(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    /**
     * The core hands back its page as a value that is cast to a nullable LegsPage, so a null page
     * reaches the caller as null alongside whatever error came with it.
     */
    private fun getCallLegsOnCore(callId: String, parameters: GetCallLegsParameters?, callback: (Exception?, LegsPage?) -> Unit) =  core.getCallLegs(
        callId = callId, parameters = parameters,
        callback = { exception, legsPage  ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error, legsPage as LegsPage?)
        }
    )

    /**
     * As with call legs, the core's value is cast to a nullable Leg, and the error and the leg are
     * forwarded together in one callback.
     */
    private fun getLegOnCore(legId: String, callback: (Exception?, Leg?) -> Unit) =  core.getLeg(
        legId = legId,
        callback = { exception, leg ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error, leg as Leg?)
        }
    )

    /**
     * Both reason fields may be null; the no-reason hangup overload relies on this by passing null
     * for each.
     */
    private fun hangupOnCore(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit) =  core.hangupCall(
        callId = callId, reasonText = reasonText, reasonCode = reasonCode,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun muteOnCore(callId: String, callback: (Exception?) -> Unit) =  core.mute(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    /**
     * Unlike the other helpers, the core reports only a Boolean here, so there is no error to map
     * and no callback for the caller; a false result produces no notification at all.
     */
    private fun processPushCallInviteOnCore(invite: PushInvite) =  core.processPushCallInvite(
        invite,
        { success ->
            if (success) {
                // The call ID, sender and type come from the invite parsed earlier in
                // processPushCallInvite, not from anything the core returns.
                voiceCallbackAPI.onPushCallInvite(invite.callID, invite.from, invite.type)
            }
        }
    )

    /**
     * The leg ID is passed into the core's callId parameter, so reconnecting targets a leg rather
     * than a call.
     */
    private fun reconnectCallOnCore(legId: String, callback: (Exception?) -> Unit) =  core.reconnectCall(
        callId = legId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun rejectOnCore(callId: String, callback: (Exception?) -> Unit) =  core.rejectCall(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    private fun sendDTMFOnCore(callId: String, digits: String, callback: (Exception?) -> Unit) =  core.sendDTMF(
        callId = callId, digits = digits,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    /**
     * The String the core returns is forwarded as is; the suspend serverCall treats it as the new
     * call's ID.
     */
    private fun serverCallOnCore(context: Map<String, String>?, callback: (Exception?, String?) -> Unit) =  core.serverCall(
        context = context,
        callback = { exception, string ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error, string as String?)
        }
    )

    private fun unmuteOnCore(callId: String, callback: (Exception?) -> Unit) =  core.unmute(
        callId = callId,
        callback = { exception ->
            val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
            callback(error)

        }
    )

    /**
     * suspendCoroutine resumes exactly once, when the core invokes the callback, and it does not
     * react to cancellation, so a coroutine waiting here stays suspended until the core answers.
     */
    override suspend fun answer(callId: String) = suspendCoroutine<Unit> { continuation ->
        answer(callId) { exception ->
            if (exception == null) continuation.resume(Unit) else continuation.resumeWithException(exception)
        }
    }

    override suspend fun disableEarmuff(callId: String) = suspendCoroutine<Unit> { continuation ->
        disableEarmuff(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun disableNoiseSuppression(callId: String) = suspendCoroutine<Unit> { continuation ->
        disableNoiseSuppression(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun enableEarmuff(callId: String) = suspendCoroutine<Unit> { continuation ->
        enableEarmuff(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun enableNoiseSuppression(callId: String) = suspendCoroutine<Unit> { continuation ->
        enableNoiseSuppression(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    /**
     * A non-null page wins even if an exception is also present; the exception is thrown only when
     * the page is null.
     */
    override suspend fun getCallLegs(callId: String, parameters: GetCallLegsParameters?): LegsPage = suspendCoroutine { continuation ->
        getCallLegs(callId, parameters) { exception, legsPage ->
            if (legsPage != null) {
                continuation.resume(legsPage)
            } else if (exception != null) {
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * A missing leg always ends the suspension: the core's exception is thrown if there is one,
     * and otherwise a generic Error is thrown so the caller is not left suspended.
     */
    override suspend fun getLeg(legId: String): Leg = suspendCoroutine { continuation ->
        getLeg(legId) { exception, leg ->
            if (leg != null) {
                continuation.resume(leg)
            } else {
                continuation.resumeWithException(exception ?: Error(""))
            }
        }
    }

    /**
     * Goes through the callback hangup without reasons, which passes null for both reason fields.
     */
    override suspend fun hangup(callId: String) = suspendCoroutine<Unit> { continuation ->
        hangup(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun hangup(callId: String, reasonText: String?, reasonCode: String?) = suspendCoroutine<Unit> { continuation ->
        hangup(callId, reasonText, reasonCode) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun mute(callId: String) = suspendCoroutine<Unit> { continuation ->
        mute(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun reconnectCall(legId: String) = suspendCoroutine<Unit> { continuation ->
        reconnectCall(legId) { exception ->
            if (exception == null) continuation.resume(Unit) else continuation.resumeWithException(exception)
        }
    }

    override suspend fun reject(callId: String) = suspendCoroutine<Unit> { continuation ->
        reject(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun say(callId: String, text: String) = suspendCoroutine<Unit> { continuation ->
        say(callId, text) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    /**
     * Every argument is forwarded unchanged to the callback say; the shorter suspend say relies on
     * that method's defaults instead.
     */
    override suspend fun say(callId: String, text: String, level: Int, loop: Int, queue: Boolean, voiceName: String, ssml: Boolean) = suspendCoroutine<Unit> { continuation ->
        say(callId, text, level, loop, queue, voiceName, ssml) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    override suspend fun sendDTMF(callId: String, digits: String) = suspendCoroutine<Unit> { continuation ->
        sendDTMF(callId, digits) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    /**
     * Same rule as getLeg: a non-null call ID resumes normally, and otherwise the core's
     * exception, or a generic Error when there is none, is thrown.
     */
    override suspend fun serverCall(context: Map<String, String>?): String = suspendCoroutine { continuation ->
        serverCall(context) { exception, callId ->
            if (callId != null) {
                continuation.resume(callId)
            } else {
                continuation.resumeWithException(exception ?: Error(""))
            }
        }
    }

    override suspend fun unmute(callId: String) = suspendCoroutine<Unit> { continuation ->
        unmute(callId) { exception ->
            if (exception != null) continuation.resumeWithException(exception) else continuation.resume(Unit)
        }
    }

    /**
     * Returns before the core is called; the result arrives later on whichever thread the core
     * uses for its callback. The Future from submit is discarded, so an exception thrown inside
     * the task itself is kept in that Future and is not delivered to the callback.
     */
    override fun answer(callId: String, callback: (Exception?) -> Unit) {
        executor.submit { answerOnCore(callId, callback) }
    }

    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        executor.submit { disableEarmuffOnCore(callId, callback) }
    }

    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        executor.submit { disableNoiseSuppressionOnCore(callId, callback) }
    }

    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        executor.submit { enableEarmuffOnCore(callId, callback) }
    }

    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        executor.submit { enableNoiseSuppressionOnCore(callId, callback) }
    }

    override fun getCallLegs(callId: String, parameters: GetCallLegsParameters?, callback: (Exception?, LegsPage?) -> Unit) {
        executor.submit { getCallLegsOnCore(callId, parameters, callback) }
    }

    override fun getLeg(legId: String, callback: (Exception?, Leg?) -> Unit) {
        executor.submit { getLegOnCore(legId, callback) }
    }

    override fun hangup(callId: String, callback: (Exception?) -> Unit) {
        // Delegates with both reason fields null, so all hangups reach the core through a single
        // executor path.
        hangup(callId, null, null, callback)
    }

    override fun hangup(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit) {
        executor.submit { hangupOnCore(callId, reasonText, reasonCode, callback) }
    }

    override fun mute(callId: String, callback: (Exception?) -> Unit) {
        executor.submit{ muteOnCore(callId, callback) }
    }

    override fun reconnectCall(legId: String, callback: (Exception?) -> Unit) {
        // Runs on the executor like the rest, so the reconnect request is queued behind any core
        // work submitted earlier to the same executor.
        executor.submit{ reconnectCallOnCore(legId, callback) }
    }

    override fun reject(callId: String, callback: (Exception?) -> Unit) {
        executor.submit{ rejectOnCore(callId, callback) }
    }

    override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit) {
        executor.submit { sendDTMFOnCore(callId, digits, callback) }
    }

    override fun serverCall(context: Map<String, String>?, callback: (Exception?, String?) -> Unit) {
        // The optional context map goes to the core unchanged; a null map is passed through as
        // null rather than replaced with an empty one.
        executor.submit { serverCallOnCore(context, callback) }
    }

    override fun unmute(callId: String, callback: (Exception?) -> Unit) {
        executor.submit { unmuteOnCore(callId, callback) }
    }

    override fun say(callId: String, text: String, callback: (Exception?) -> Unit) {
        // Fills in the defaults for a plain say request: level 1, loop 1, queued behind other
        // speech, voice "Amy" and text treated as plain text, not SSML.
        say(callId, text, 1, 1, true, "Amy", false, callback)
    }

    /**
     * Level, loop, queue, voice and SSML flag go to the core as given; no range or emptiness
     * checks are made here.
     */
    override fun say(callId: String, text: String, level: Int, loop: Int, queue: Boolean, voiceName: String, ssml: Boolean, callback: (Exception?) -> Unit) {
        executor.submit {
            // Core is called inline here instead of through an *OnCore helper, but errors are
            // mapped the same way: SolvidorError becomes VGError and others pass through.
            core.say(callId = callId, text = text, level = level, loop = loop, queue = queue, voiceName = voiceName, ssml = ssml,
                callback = { exception ->
                    val error = exception?.let { if (exception is SolvidorError) VGError(exception)  else exception }
                    callback(error)
                }
            )
        }
    }

    /**
     * Returns the parsed invite's call ID right away, before the core has processed the invite, so
     * the caller can track the call while the executor finishes the work. If the payload cannot be
     * parsed, it returns null.
     */
    override fun processPushCallInvite(data: String): String? {
        // Parsing runs on the caller's thread; when the core returns no invite, nothing is
        // submitted and the method returns null.
        val pushCallInvite = core.parsePushCallInvite(extractJsonFromPushData(data)) ?: return null
        // The processing outcome is not returned here; a successful outcome shows up only as the
        // onPushCallInvite notification sent from the helper.
        executor.submit { processPushCallInviteOnCore(pushCallInvite) }
        // The ID comes from the parsed invite, so it is available even if the core later reports
        // failure and no notification is sent.
        return pushCallInvite.callID
    }
}
