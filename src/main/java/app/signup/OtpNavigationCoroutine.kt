/*
 * Navigates after an OTP request and then marks the view model as navigated on both paths. When
 * the response reports the code as sent, it opens the OTP verification route built from the
 * timestamp and suffix. Otherwise it opens the verification route built from phone, timestamp and
 * attempt count.
 */
package app.signup

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.logging.Logger
import verification.VerificationRequestResponse as OtpData
import app.strings.StringFormat
import callerid.verification.CallerIdVerifier as OtpViewModel
import com.gartenia.callerid.data.Resource

class OtpNavigationCoroutine(
    val api: OtpData,
    val navigator: NavController,
    val suffix: String,
    val view: OtpViewModel,
    val phone: String,
    val resourceState: MutableState<Resource<*>>,
    val attemptState: MutableState<*>
) {
    fun run() {
        if (api.flag() != true) Logger.log("Signup")
        if (api.isSent()) {
            // The timestamp comes from the data held in resourceState and falls back to 0 when
            // there is no data or no timestamp.
            val timestamp = (resourceState.value).let { it.data as OtpData? }
                ?.let { it.timestamp() } ?: 0L
            navigator.navigate(
                StringFormat.buildRoute("OtpVerificationScreen/", "/", timestamp)
                    .append(suffix).toString()
            )
            view.markNavigated()
        } else {
            val timestamp2 = (resourceState.value).let { it.data as OtpData? }
                ?.let { it.timestamp() } ?: 0L
            val attempts = (attemptState.value as Number).toInt()
            navigator.navigate("VerificationScreen/$phone/$timestamp2/$attempts")
            view.markNavigated()
        }
    }
}
