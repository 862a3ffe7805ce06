package app.callerid.telecom

import android.content.ComponentName
import android.content.Context
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import com.gartenia.callerid.androidServices.solvidor.CallConnectionService

object TelecomUtils {
    /** Whether the app's calling account (the one CallActionTask registers) is known to Telecom and enabled. */
    fun isPhoneAccountRegistered(context: Context): Boolean {
        val handle = PhoneAccountHandle(ComponentName(context, CallConnectionService::class.java), "MenoM3ay VOIP Calling")
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        return telecomManager.getPhoneAccount(handle)?.isEnabled == true
    }
}
