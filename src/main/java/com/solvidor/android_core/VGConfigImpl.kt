/*
 * Applies client settings to the core client by dispatching a SetConfig action from an executor
 * task, so setConfig returns without waiting for the dispatch. Construction queues the initial
 * VGClientInitConfig the same way.
 */
package com.solvidor.android_core

import android.os.Build
import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.reducers.SetConfig
import java.util.concurrent.ExecutorService

@InternalSolvidorAPI
class VGConfigImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
    private val sdkName: String,
    config: VGClientInitConfig
) : VGConfigAPI {
    override fun setConfig(config: VGClientConfig) {
        executor.submit { runSetConfig(this, config) }
    }

    init {
        // Constructor properties are already assigned here, so executor and coreClient are usable;
        // the first dispatch is queued, not run inline.
        setConfig(config)
    }

    companion object {
        private fun runSetConfig(configImpl: VGConfigImpl,
                                 config: VGClientConfig) {
            // An Exception thrown by dispatch stops here and is not reported to whoever called
            // setConfig.
            try {
                // The OS version sent is the device API level as text, e.g. 33 becomes "33".
                configImpl.coreClient.dispatch(SetConfig(config.websocketUrl,
                    config.websocketPath,
                    config.apiUrl,
                    config.enableWebsocketInvites,
                    config.coreConfig.osFamily,
                    Build.VERSION.SDK_INT.toString(),
                    configImpl.sdkName,
                    config.rtcStatsTelemetry,
                    config.autoReconnectMedia,
                    config.enableNoiseSuppression
                ))
            } catch (_: Exception) {
            }
        }
    }
}
