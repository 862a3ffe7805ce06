/*
 * Sends messages to Logcat under the InstallReferrerClient tag, at verbose or warning level.
 */
package logging

import android.util.Log

object ReferrerLogger {
    fun verbose(message: String) { Log.v("InstallReferrerClient", message) }
    fun warn(message: String) { Log.w("InstallReferrerClient", message) }
}
