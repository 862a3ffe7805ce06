/*
 * Wraps a MediaClient so that each call is logged under the media client topic and then forwarded
 * unchanged to the inner client. Setting the delegate wraps it in MediaClientDelegateLogger, so
 * callbacks raised by the inner client are logged as well. Reading the delegate returns whatever
 * the inner client holds, which after a set through this class is the logging wrapper and not the
 * object that was passed in. Completion closures are passed through untouched, so their results
 * are not logged here.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import java.nio.ByteBuffer

class MediaClientLogger(val client: MediaClient, logger: LoggerAdapter): MediaClient {

    /**
     * Topic-scoped adapter that this class uses and also hands to the delegate wrapper, so both
     * log under the same topic.
     */
    private val logger = logger.withTopic(Topic.Media.Client)

    override var delegate: MediaClientDelegate?
        get() = client.delegate
        set(value) {
            logger.i { "setMediaClientDelegate() params: $value" }
            // A null value clears the inner delegate instead of being wrapped.
            client.delegate = value?.let {
                MediaClientDelegateLogger(it, logger)
            }
        }

    override fun disableMedia(id: String, closure: CompletionHandler) {
        logger.i { "disableMedia() $id" }
        client.disableMedia(id, closure)
    }

    override fun disableNoiseSuppression(
        id: String,
        closure: CompletionHandler
    ) {
        logger.i { "disableNoiseSuppression() $id" }
        client.disableNoiseSuppression(id, closure)
    }

    override fun enableMediaInbound(
        rtcId: String,
        offerSDP: String,
        closure: (Exception?, String?) -> Unit
    ) {
        // Only the offer SDP is logged here; rtcId is forwarded but not written to the log.
        logger.i { "enableMediaInbound() $offerSDP" }
        client.enableMediaInbound(rtcId, offerSDP, closure)
    }

    override fun enableMediaOutbound(
        closure: (Exception?, String?, (String) -> Unit) -> Unit
    ) {
        logger.i { "enableMediaOutbound()" }
        client.enableMediaOutbound(closure)
    }

    override fun enableNoiseSuppression(
        id: String,
        closure: CompletionHandler
    ) {
        logger.i { "enableNoiseSuppression() $id" }
        client.enableNoiseSuppression(id, closure)
    }

    override fun enableRtcStatsCollection(
        id: String,
        interval: Number,
        closure: CompletionHandler
    ) {
        logger.i { "enableRtcStatsCollection() $id" }
        client.enableRtcStatsCollection(id, interval, closure)
    }

    override fun getMediaConnectionState(id: String): MediaConnectionState {
        // The state is read first so that the log line can include the result that is returned.
        val result = client.getMediaConnectionState(id)
        logger.i { "getMediaConnectionState() $id: $result" }
        return result
    }

    override fun mute(id: String, closure: CompletionHandler) {
        logger.i { "mute() $id" }
        client.mute(id, closure)
    }

    override fun processAnswer(id: String, sdp: String, closure: CompletionHandler) {
        // Only the id is logged; the answer SDP is forwarded but not written to the log.
        logger.i { "processAnswer() $id" }
        client.processAnswer(id, sdp, closure)
    }

    override fun unmute(id: String, closure: CompletionHandler) {
        logger.i { "unmute() $id" }
        client.unmute(id, closure)
    }
}
