/*
 * Builds one voice client object that exposes config, session, conversation, push and voice APIs
 * by Kotlin interface delegation to implementation objects created as constructor defaults.
 * Defaults may only use earlier parameters, so the order matters: the logger comes before the
 * core, the core before the implementations, and the voice callback object before the voice API
 * that receives it. The init block then registers the two listener implementations on the core.
 * The constructor is private, so createClient is the way to get an instance.
 */
package com.solvidor.voice.api

import android.content.Context
import com.solvidor.android_core.AndroidCallbackHandler
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.android_core.VGConfigAPI
import com.solvidor.android_core.VGConfigImpl
import com.solvidor.android_core.VGConversationAPI
import com.solvidor.android_core.VGConversationAPIImpl
import com.solvidor.android_core.VGPushAPI
import com.solvidor.android_core.VGPushAPIImpl
import com.solvidor.android_core.VGPushStaticAPI
import com.solvidor.android_core.VGSessionAPI
import com.solvidor.android_core.VGSessionImpl
import com.solvidor.android_core.VGSessionListenerAPI
import com.solvidor.android_core.VGSessionListenerAPIImpl
import com.solvidor.android_core.initialiseCore
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.voice.internal.WebRTCClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Voice client that delegates every API to its configured implementation.
 */
class VoiceClient private constructor(
    context: Context,
    config: VGClientInitConfig,
    sdkName: String,
    private val executor: ExecutorService,
    loggerAdapter: LoggerAdapter = LoggerAdapter(
        config.loggingLevel,
        config.customLoggers,
        config.disableInternalLogger
    ),
    private val core: CoreClientWithMedia = initialiseCore(
        loggerAdapter,
        WebRTCClient(context, loggerAdapter),
        executor,
        sdkName
    ),
    private val configAPI: VGConfigAPI = VGConfigImpl(core, executor, sdkName, config),
    private val sessionAPI: VGSessionAPI = VGSessionImpl(core, executor),
    private val sessionListenerAPI: VGSessionListenerAPIImpl = VGSessionListenerAPIImpl(AndroidCallbackHandler(), executor),
    private val conversationAPI: VGConversationAPI = VGConversationAPIImpl(core, executor),
    private val pushAPI: VGPushAPI = VGPushAPIImpl(core, executor, context),
    private val voiceCallbackAPI: VGVoiceCallbackAPIImpl = VGVoiceCallbackAPIImpl(AndroidCallbackHandler(), executor),
    private val voiceAPI: VGVoiceAPI = VGVoiceAPIImpl(core, voiceCallbackAPI, executor)
) : VGConfigAPI by configAPI,
    VGSessionAPI by sessionAPI,
    VGSessionListenerAPI by sessionListenerAPI,
    VGConversationAPI by conversationAPI,
    VGPushAPI by pushAPI,
    VGVoiceAPI by voiceAPI,
    VGVoiceCallbackAPI by voiceCallbackAPI {

    /**
     * Runs after every constructor property is assigned, so the core and both listener objects
     * already exist here.
     */
    init {
        // The same instance is both the core's voice listener and the delegate for
        // VGVoiceCallbackAPI, so callbacks the app registers on the client are reached through
        // what the core notifies.
        core.setVoiceListener(voiceCallbackAPI)
        // Session events follow the same route through the single sessionListenerAPI instance that
        // VGSessionListenerAPI delegates to.
        core.setSessionListener(sessionListenerAPI)
    }

    /**
     * Because the companion implements VGPushStaticAPI, those members can be called on the class
     * without creating a client.
     */
    companion object : VGPushStaticAPI {

        /**
         * Initialises the Solvidor Voice SDK.
         *
         * @param ctx The Android context
         * @param config Configuration of the client
         */
        @JvmStatic
        @JvmOverloads
        fun createClient(ctx: Context, config: VGClientInitConfig = VGClientInitConfig()): VoiceClient {
            // Each call creates its own single-thread executor, which this client's core and every
            // implementation share.
            val service = Executors.newSingleThreadExecutor()
            // The SDK name is passed to both initialiseCore and VGConfigImpl.
            return VoiceClient(ctx, config, "SolvidorClientSDK/Voice", service)
        }
    }
}
