package app.callerid.setup

import android.content.Context

/**
 * Process-wide holder of the application context for device information.
 */
class PreferenceStore(val context: Context) {
    companion object {
        @Volatile
        @JvmField
        var instance: PreferenceStore? = null
    }
}
