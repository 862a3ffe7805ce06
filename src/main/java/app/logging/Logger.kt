package app.logging

import android.util.Log

/** The app's debug log, written from its call in OtpNavigationCoroutine. */
object Logger {
    fun log(message: String) {
        Log.d("CallerId", message)
    }
}
