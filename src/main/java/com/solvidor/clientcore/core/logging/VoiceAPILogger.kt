/*
 * Wraps a VoiceAPI so that each call is first logged at info level with its arguments and then
 * forwarded, with the same arguments, to the wrapped api. Methods that take a callback hand the
 * api a replacement built from the caller's callback. callbackLogger1 builds it for exception-only
 * callbacks and callbackLogger2 for exception-plus-result callbacks, each given this class's
 * logger and a method label. A non-null voice listener is wrapped in VoiceAPIListenerLogger with
 * the same logger before it is registered.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.VoiceAPI
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters

class VoiceAPILogger(private val api: VoiceAPI, logger: LoggerAdapter): VoiceAPI {

	/**
	 * Derived once at construction via withTopic(Topic.Api.Voice) from the constructor's logger;
	 * every log line here and every callback or listener wrapper uses this instance.
	 */
	private val logger = logger.withTopic(Topic.Api.Voice)

	override fun hangupCall(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit) {
		logger.i { "hangupCall() params: $callId, $reasonText, $reasonCode" }
		// The api never receives the caller's callback directly, only the wrapper built by
		// callbackLogger1 from the logger and this method's label.
		api.hangupCall(callId, reasonText, reasonCode, callback.callbackLogger1(logger, "hangupCall"))
	}

	override fun serverCall(context: Map<String, *>?, callback: (Exception?, Any?) -> Unit) {
		logger.i { "serverCall() params: $context" }
		api.serverCall(context, callback.callbackLogger2(logger, "serverCall()"))
	}

	/**
	 * Delegates to the four-argument overload with null reason text and code, so this form is
	 * logged and wrapped there rather than here. The one-argument serverCall below does the same
	 * with a null context.
	 */
	override fun hangupCall(callId: String, callback: (Exception?) -> Unit) =
		hangupCall(callId, null, null, callback)

	override fun serverCall(callback: (Exception?, Any?) -> Unit) =
		serverCall(null, callback)

	override fun answerCall(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "answerCall() params: $callId" }
		api.answerCall(callId, callback.callbackLogger1(logger, "answerCall"))
	}

	override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "disableEarmuff() params: $callId" }
		api.disableEarmuff(callId, callback.callbackLogger1(logger, "disableEarmuff"))
	}

	override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "disableNoiseSuppression() params: $callId" }
		api.disableNoiseSuppression(callId, callback.callbackLogger1(logger, "disableNoiseSuppression"))
	}

	override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "enableEarmuff() params: $callId" }
		api.enableEarmuff(callId, callback.callbackLogger1(logger, "enableEarmuff"))
	}

	override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "enableNoiseSuppression() params: $callId" }
		api.enableNoiseSuppression(callId, callback.callbackLogger1(logger, "enableNoiseSuppression"))
	}

	override fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (Exception?, Any?) -> Unit
    ) {
		logger.i { "getCallLegs() params: $callId, $parameters" }
		return api.getCallLegs(callId, parameters, callback.callbackLogger2(logger, "getCallLegs"))

	}

	override fun getLeg(legId: String, callback: (Exception?, Any?) -> Unit) {
		logger.i { "getLeg() params: $legId" }
		return api.getLeg(legId, callback.callbackLogger2(logger, "getLeg"))

	}

	override fun mute(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "mute() params: $callId" }
		return api.mute(callId, callback.callbackLogger1(logger, "mute"))

	}

	override fun reconnectCall(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "reconnectCall() params: $callId" }
		return api.reconnectCall(callId, callback.callbackLogger1(logger, "reconnectCall"))

	}

	override fun rejectCall(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "rejectCall() params: $callId" }
		return api.rejectCall(callId, callback.callbackLogger1(logger, "rejectCall"))

	}

	override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit
    ) {
		// Logs the spoken text along with all six other settings, then forwards all seven in the
		// same order, followed by the wrapped callback.
		logger.i { "say() params: $callId, $text, $level, $loop, $queue, $voiceName, $ssml" }
		return api.say(
			callId, text, level, loop, queue, voiceName, ssml,
			callback.callbackLogger1(logger,"say"),
		)

	}

	override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit) {
		logger.i { "sendDTMF() params: $callId, $digits" }
		return api.sendDTMF(callId, digits, callback.callbackLogger1(logger, "sendDTMF"))

	}

	override fun setVoiceListener(listener: VoiceClientListener?) {
        logger.i { "setVoiceListener() params: $listener" }
		return listener?.let {
			// When a listener is present, let returns the api call's Unit result, which is
			// non-null, so the elvis branch runs only for a null listener. In that case null is
			// passed to the api unwrapped.
			api.setVoiceListener(VoiceAPIListenerLogger(listener, logger))
		} ?: api.setVoiceListener(listener)

	}

	override fun unmute(callId: String, callback: (Exception?) -> Unit) {
		logger.i { "unmute() params: $callId" }
		return api.unmute(callId, callback.callbackLogger1(logger, "unmute"))

	}
}
