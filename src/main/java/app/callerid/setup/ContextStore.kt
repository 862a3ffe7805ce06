package app.callerid.setup

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Process-wide holder of the application context for device identifiers.
 */
class ContextStore(val context: Context) {

    /** The advertising ID, or "" when Play services can't supply one. */
    fun fetchAdvertisingId(): String = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ContextStore? = null
    }
}
