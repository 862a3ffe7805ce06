package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * WebRTCLogger is a specific implementation of [SolvidorLogger] that logs only WebRTC-related events.
 *
 * @property topics Always [Topic.WEBRTC].
 */
class WebRTCLogger(minLogLevel: LoggingLevel = LoggingLevel.Verbose) :
	BaseSolvidorLogger("SolvidorWebRTCLogger", minLogLevel) {

	/**
	 * Topics are fixed whatever the constructor gets; callers can choose only minLogLevel.
	 */
	override val topics = Topic.WEBRTC
}
