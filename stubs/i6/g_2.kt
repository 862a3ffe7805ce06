// Stands for Play services' AppSet API client (not served). With no Play services on this
// machine, the availability check in j answers SERVICE_MISSING and calls fail with status 17.
package i6

import android.content.Context
import com.google.android.gms.common.api.Status

class g_2(val i: Context) {
    val j = Availability()

    class Availability {
        /** 0 is SUCCESS; 1 is SERVICE_MISSING. */
        fun b(context: Context, minApkVersion: Int): Int = 1
    }

    fun b(method: Int, call: X5.l_2): w6.o_2 = w6.o_2.failed(W5.f_2(Status(17, null, null, null)))
}
