package com.solvidor.voice.utils

import com.solvidor.clientcore.core.api.errors.AudioTransformerError
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate

/**
 * Adapter needed for communication between native/JNI layer and application core layer.
 *
 * @property legId The leg ID for which the audio middleware is being created/enabled for.
 * @property logger Logger instance for library logs.
 * @property delegate [MediaClientDelegate] instance to deliver events to developer.
 */
internal class TransformerObserverAdapter(
    private val legId: String,
    private val logger: TopicLoggerAdapter,
    private val delegate: MediaClientDelegate?
) {
    //Callbacks from jni with messages
    fun onError(message: String) {
        // With no delegate, errors go nowhere; nothing is logged or delivered to the developer.
        delegate?.onMediaError(legId, AudioTransformerError(legId, message))
    }

    fun onWarning(message: String) {
        // Warnings only go to the library log and never reach the delegate.
        logger.w("Audio Transformer Warning for Leg ID $legId: $message")
    }
}
