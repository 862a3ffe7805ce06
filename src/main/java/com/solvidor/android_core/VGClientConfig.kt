/*
 * Holds editable client settings whose defaults come from the core ClientConfig for the chosen
 * region; VGConfigImpl reads these vars, plus osFamily from coreConfig, when it dispatches a
 * configuration.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.DefaultConfig

open class VGClientConfig(region: ClientConfigRegion = DefaultConfig.REGION) {
    internal val coreConfig = ClientConfig.config(
        region,
        "android",
        "Generic Android API Level",
        ""
    )

    /**
     * Each var copies its default once at construction; assigning a var later does not change
     * coreConfig.
     */
    var apiUrl = coreConfig.apiUrl
    var websocketUrl = coreConfig.websocketUrl
    var websocketPath = coreConfig.websocketPath
    var enableWebsocketInvites = coreConfig.enableWebsocketInvites
    var rtcStatsTelemetry = coreConfig.rtcStatsTelemetry
    var autoReconnectMedia = coreConfig.autoReconnectMedia
    var enableNoiseSuppression = coreConfig.enableNoiseSuppression
}
