/*
 * Starts the overlay service for the number, then detaches whichever phone-state listener the
 * screening service holds. Finally it broadcasts an explicit intent to refresh the call-log
 * widget.
 */
package app.overlay

import android.content.Intent
import android.os.Build
import app.ui.screens.AppUtils
import com.gartenia.callerid.androidServices.MyCallScreeningService
import com.gartenia.callerid.widgets.CallLogWidgetReceiver

class StopCallScreening(
    val service: MyCallScreeningService,
    val phoneNumber: String,
    val isIncoming: Boolean,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val service = service
        val num = phoneNumber
        AppUtils.startOverlayService(service, num, true, true, false, isIncoming)
        val cb = service.telephonyCallback
        // On API 31 and above with no callback held, this falls through to the legacy listener
        // branch.
        if (Build.VERSION.SDK_INT >= 31 && cb != null) {
            val tm = service.telephonyManager
            tm.unregisterTelephonyCallback(cb)
            // Clearing the field lets a later call skip the callback that is already unregistered.
            service.telephonyCallback = null
        } else {
            val listener = service.phoneStateListener
            if (listener != null) {
                val tm = service.telephonyManager
                // Passing 0 (LISTEN_NONE) stops all events for the listener.
                tm.listen(listener, 0)
                service.phoneStateListener = null
            }
        }
        val intent = Intent(service, CallLogWidgetReceiver::class.java)
        intent.action = "ACTION_UPDATE_CALL_LOG_WIDGET"
        service.sendBroadcast(intent)
        return Unit
    }
}
