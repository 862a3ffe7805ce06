package app.info

import android.os.Build

/** What the About page's hidden row tells of the device the app runs on. */
object AppInfo {
    val buildDetails: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
