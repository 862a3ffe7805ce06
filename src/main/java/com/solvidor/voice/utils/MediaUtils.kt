/*
 * Bridges Kotlin callers to native audio code. installAudioModels copies the bundled model assets
 * into app storage and records their paths, which enableInsertableStream later passes to native
 * code together with a processor handle. createAudioProcessor wraps the leg ID, logger and
 * delegate in an adapter so native code can report errors and warnings back. installAudioModels
 * must run before enableInsertableStream.
 */
package com.solvidor.voice.utils

import android.content.Context
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import java.io.File
import java.io.FileOutputStream

object MediaUtils {

    /**
     * Set only by installAudioModels; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioMlModelFilePaths: Array<String>

    private external fun nativeModifySDP(sdp: String): String
    private external fun nativeDisableInsertableStream(ap: Long)
    private external fun nativeEnableInsertableStream(ap: Long, models: Array<String>)
    private external fun nativeCreateAudioProcessorInternal(
        pc: Long,
        track: Long,
        adapter: TransformerObserverAdapter
    ): Long

    @JvmStatic
    fun installAudioModels(context: Context) {
        val assetDirectories = listOf("models/model_1.tflite", "models/model_2.tflite")
        audioMlModelFilePaths = assetDirectories.map { assetPath ->
            val input = context.assets.open(assetPath)
            val buffer = input.use {
                ByteArray(input.available()).apply {
                    input.read(this)
                }
            }
            // Copy each asset into the app's files directory under its bare file name
            val file = File(context.filesDir, assetPath.substringAfterLast("/"))
            // Overwrites any existing file of the same name on each install.
            FileOutputStream(file).use {
                it.write(buffer)
                it.flush()
            }
            // For example, "models/model_1.tflite" yields filesDir/model_1.tflite; paths keep the
            // asset list order.
            file.absolutePath
        }.toTypedArray()
    }

    fun modifySdp(sdp: String): String {
        return nativeModifySDP(sdp)
    }

    fun disableInsertableStream(ap: Long) {
        nativeDisableInsertableStream(ap)
    }

    fun enableInsertableStream(ap: Long) {
        // Throws if installAudioModels has not yet run.
        nativeEnableInsertableStream(ap, audioMlModelFilePaths)
    }

    fun createAudioProcessor(
        legId: String,
        pc: Long,
        track: Long,
        logger: TopicLoggerAdapter,
        delegate: MediaClientDelegate?
    ): Long {
        // Returns the native handle; the adapter forwards native errors and warnings tagged with
        // legId.
        return nativeCreateAudioProcessorInternal(
            pc,
            track,
            TransformerObserverAdapter(legId, logger, delegate)
        )
    }
}
