package app.call

import android.content.Context
import com.solvidor.clientcore.core.api.SessionErrorReason

/**
 * Two callbacks handed to the voice client, merged into one class.
 *
 * kind == 0: clears the stored push token and deviceId, then runs [onComplete]
 * kind != 0: session error listener (SessionErrorReason)
 */
class SessionErrorHandler(
    private val manager: VoiceViewModel,
    private val onComplete: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Clear stored token and deviceId
                val prefs = manager.appContext.getSharedPreferences(
                    "solvidor_prefs", Context.MODE_PRIVATE
                )
                // apply() writes to disk asynchronously; reads in this process already see the
                // removal, so onComplete need not wait.
                prefs.edit().remove("firebasePushToken").remove("deviceId").apply()
                onComplete.invoke()
            }
            else -> {
                // Any other argument type fails this cast before the session is deleted.
                val reason = arg as SessionErrorReason
                manager.clientSource.value?.deleteSession(CallCallback(manager, kind = 1))
                manager.initError.value = "Session error: $reason"
                // onComplete runs once deleteSession has been requested, not when it has finished.
                onComplete.invoke()
            }
        }
    }
}
