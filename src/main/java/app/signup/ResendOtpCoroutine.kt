/*
 * Handles one pass of the resend flow. With a send pending, it starts polling, fetches the
 * secondary number and clears the pending flag. Otherwise, unless loading, it runs a ten-second
 * countdown and then shares the error message if success is still false.
 */
package app.signup

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.numbers.RemoteConfigViewModel
import app.ui.screens2.shareViaWhatsApp
import callerid.verification.CheckUserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResendOtpCoroutine(
    val sessionId: String?,
    val repo: RemoteConfigViewModel,
    val phone: String?,
    val code: String,
    val context: Context,
    val isSending: MutableState<Boolean>,
    val token: String?,
    val tracker: CheckUserViewModel,
    val isLoading: MutableState<Boolean>,
    val timerCounter: MutableIntState,
    val success: MutableState<Boolean>,
    val errorMessage: MutableState<String>
) {
    suspend fun run() {
        if (isSending.value) {
            if (sessionId != null && token != null) {
                tracker.startPolling(sessionId, token)
            }
            // The fetch runs in the view model's scope, so isSending is cleared without waiting
            // for it.
            repo.viewModelScope.launch {
                repo.fetchSecondaryNumber()
            }
            isSending.value = false
        } else {
            if (isLoading.value) return

            // For example, starting from 30 the counter ends at 20 after about ten seconds.
            for (i in 0 until 10) {
                timerCounter.intValue = timerCounter.intValue - 1
                delay(1000)
            }
            if (!success.value) {
                val msg = errorMessage.value
                val safePhone = phone ?: "error"
                shareViaWhatsApp(context, code, safePhone, msg)
            }
        }
    }
}
