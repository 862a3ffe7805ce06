// Stands for the WebRTC engine's Logging and Loggable: the native log sink and its severities.
package com.solvidor.webrtc

object Logging {
    enum class Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    internal var loggable: Loggable? = null
    internal var minSeverity: Severity = Severity.LS_NONE

    internal fun log(severity: Severity, tag: String, message: String) {
        if (severity >= minSeverity) loggable?.onLogMessage(message, severity, tag)
    }
}

interface Loggable {
    fun onLogMessage(message: String, severity: Logging.Severity, tag: String)
}
