/*
 * Holds the settings a client is built from and offers a factory that fills them in for a given
 * region. The factory takes both URLs from the region, fixes the websocket path, stats interval
 * and stats registration, and passes the remaining flags through with defaults. The logging level
 * sits in the companion object, so it is shared by every config rather than held per instance.
 */
package com.solvidor.clientcore.core.api

/**
 * Configuration for the client
 */
data class ClientConfig(
    val apiUrl: String,
    val websocketUrl: String,
    val websocketPath: String,
    val enableWebsocketInvites: Boolean,
    val osFamily: String,
    val osRevision: String,
    val sdkName: String,
    val rtcStatsTelemetry: Boolean,
    val statsInterval: Number,
    val shouldRegisterStats: Boolean,
    val autoReconnectMedia: Boolean,
    val enableNoiseSuppression: Boolean,
) {
    /**
     * loggingLevel is a mutable property of the companion object, so any write to it, such as the
     * one in setDefaultLoggingLevel, is seen by all code that reads it.
     */
    companion object {
        /**
         * Sets the level at which the SDK will perform logging work.
         */
        var loggingLevel: LoggingLevel = DefaultConfig.LOGGING_LEVEL

        /**
         * Constructs a client config for the respective region.
         */
        fun config(
            region: ClientConfigRegion,
            osFamily: String,
            osRevision: String,
            sdkName: String,
            enableWebSocketInvites: Boolean = false,
            rtcStatsTelemetry: Boolean = true,
            autoReconnectMedia: Boolean = true,
            enableNoiseSuppression: Boolean = false
        ): ClientConfig {
            // websocketPath, statsInterval (5000) and shouldRegisterStats (true) cannot be changed
            // through this factory; to get other values, call the constructor directly.
            return ClientConfig(
                apiUrl = region.apiUrl,
                websocketUrl = region.websocketUrl,
                websocketPath = "/v2/rtc",
                enableWebsocketInvites = enableWebSocketInvites,
                osFamily = osFamily,
                osRevision = osRevision,
                sdkName = sdkName,
                rtcStatsTelemetry = rtcStatsTelemetry,
                statsInterval = 5000,
                shouldRegisterStats = true,
                autoReconnectMedia = autoReconnectMedia,
                enableNoiseSuppression = enableNoiseSuppression
            )
        }
    }
}
