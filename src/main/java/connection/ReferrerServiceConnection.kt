package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import billing.referrer.BillingClientWrapper
import referrer.ReferrerStateListener

/** Marks the referrer client ready (state 2) once the Play Store's referrer service is bound. */
class ReferrerServiceConnection(
    private val client: BillingClientWrapper,
    private val kind: Int,
    private val listener: ReferrerStateListener,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.connectionState = 2
        listener.onSetupFinished(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.connectionState = 0
    }
}
