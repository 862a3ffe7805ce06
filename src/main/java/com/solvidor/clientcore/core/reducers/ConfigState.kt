/*
 * Mutable holder for connection, platform and feature settings, filled in by SetConfig through
 * update. The rtcStatsHost default comes from a system property or, failing that, a fixed host.
 */
package com.solvidor.clientcore.core.reducers

data class ConfigState(
    var wsHost: String? = null,
    var wsPath: String? = null,
    var httpHost: String? = null,
    var rtcStatsHost: String? = System.getProperty("solvidor.rtcstats.host") ?: "https://hlg.tokbox.com",
    var enableWsInvites: Boolean = true,
    var osFamily: String? = null,
    var osRevision: String? = null,
    var sdkName: String? = null,
    var rtcStatsTelemetry: Boolean = true,
    var autoReconnectMedia: Boolean = true,
    var enableNoiseSuppression: Boolean = false
) {
    /**
     * Overwrites every field except rtcStatsHost, so a null in the action clears an earlier value.
     * For example, a SetConfig with wsPath null erases a stored path. Returns this, mutated, not a
     * copy.
     */
    fun update(action: SetConfig): ConfigState {
        wsHost = action.wsHost
        httpHost = action.httpHost
        wsPath = action.wsPath
        enableWsInvites = action.enableWsInvites
        osFamily = action.osFamily
        osRevision = action.osRevision
        sdkName = action.sdkName
        rtcStatsTelemetry = action.rtcStatsTelemetry
        autoReconnectMedia = action.autoReconnectMedia
        enableNoiseSuppression = action.enableNoiseSuppression
        return this
    }
}
