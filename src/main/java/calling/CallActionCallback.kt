package calling

import android.content.Intent
import android.telecom.DisconnectCause
import com.gartenia.callerid.androidServices.CallingOverlayService

/**
 * Result of a call action sent to the SDK. [kind] 0: the call was ended here (hangup or reject);
 * 1: the incoming call was answered. A failed action ends the call here as a hangup does.
 */
class CallActionCallback(val manager: CallManager, val kind: Int) : (Exception?) -> Unit {

    override fun invoke(error: Exception?) {
        when {
            error != null || kind == 0 -> {
                manager.connection?.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                manager.connection?.destroy()
                manager.connection = null
                CallManager.inCall = false
            }
            else -> {
                manager.activeCallId = manager.pendingCallId
                manager.connection?.setActive()
                val intent = Intent(manager.context, CallingOverlayService::class.java)
                intent.putExtra("to_number", manager.callerId)
                manager.context.startForegroundService(intent)
            }
        }
    }
}
