// Stands for the SDK's native media library behind MediaUtils' external functions (JNI SDP munging),
// which can't be had here: a Robolectric shadow, named in robolectric.properties so that it is in force
// for every run, that passes SDP through unchanged.
package com.solvidor.voice.utils

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaUtils::class)
class ShadowMediaUtils {
    @Implementation
    fun nativeModifySDP(sdp: String): String = sdp
}
