// Stands for Play services' AdvertisingIdClient (not served): with no Play services on this
// machine it fails as the real client does there.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

class AdvertisingIdClient {
    class Info(val id: String?)

    companion object {
        @JvmStatic
        fun getAdvertisingIdInfo(context: Context): Info =
            throw IOException("Google Play services is not available")
    }
}
