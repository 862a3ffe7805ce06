/*
 * Sends WebRTC library log messages to the Media.WebRtc topic logger at verbose level, with the
 * tag as a prefix and the severity ignored.
 */
package com.solvidor.voice.internal

import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.webrtc.Loggable
import com.solvidor.webrtc.Logging

internal class WebRTCLogger(loggerAdapter: LoggerAdapter) : Loggable {
    private val logger = loggerAdapter.withTopic(Topic.Media.WebRtc)

    override fun onLogMessage(message: String, severity: Logging.Severity, tag: String) {
        logger.v { "$tag: $message" }
    }
}
