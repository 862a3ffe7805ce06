// Stands for the SDK's native media library behind MediaUtils (JNI SDP munging and the on-device
// audio models), which can't load under Robolectric: SDP passes through unchanged and no audio
// model is installed.
package com.solvidor.voice.utils

import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaUtils::class)
class ShadowMediaUtils {
    @Implementation
    fun nativeModifySDP(sdp: String): String = sdp

    companion object {
        @JvmStatic
        @Implementation
        fun installAudioModels(context: Context) {
            MediaUtils.audioMlModelFilePaths = arrayOf()
        }
    }
}
