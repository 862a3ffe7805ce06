/*
 * Holds the settings-screen callbacks, selected by kind and fed from four loosely typed slots. The
 * branches check the overlay permission before grantOverlay, reload numbers when the push token
 * differs from the stored one, save a chosen country while moving focus and showing the keyboard,
 * lay out a keyed list of numbers, and act on an in-app update check. Without an allowed immediate
 * update, the update check falls through to checkLoginAndNavigate.
 */
package app.handlers

import android.app.role.RoleManager
import android.content.Intent
import android.content.Context
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.callerid.ui.ItemKeyGenerator
import callerid.ui.NumberListContent
import app.calllog.widget.ListItemAccessor
import app.navigation.NavigationBuilder
import app.permissions.grantOverlay
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import java.util.Locale
import navigation.checkLoginAndNavigate
import unnamed.UserResponse

class SettingsActionHandler(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val role = second as RoleManager?
            val ctx = first as Context
            if (Settings.canDrawOverlays(ctx)) {
                grantOverlay(role, third as ActivityResultLauncher<Intent>, fourth as () -> Any?)
            } else {
                Toast.makeText(ctx, ctx.getString(R.string.enable_caller_id_overlay_permission), 0).show()
            }
            Unit
        }

        1 -> {
            val token = value as String?
            val saveInventory = (first as VoiceViewModel).appContext
            // The reload runs whenever the new token differs from firebasePushToken in
            // solvidor_prefs, including when nothing is stored yet and the token is non-null.
            if (token != saveInventory.getSharedPreferences("solvidor_prefs", Context.MODE_PRIVATE)
                    .getString("firebasePushToken", null)) {
                val userResponse = (second as MutableState<UserResponse?>).value
                (third as SecondNumberViewModel).loadNumbersOnce(
                    userResponse?.user_id ?: 0,
                    userResponse?.api_key ?: "",
                    userResponse?.device_id ?: "",
                    (fourth as Locale?).toString(),
                    userResponse?.device_id ?: "",
                    userResponse?.solvidor_username ?: "",
                    NavigationBuilder(8) as (String) -> Any?
                )
            }
            Unit
        }

        2 -> {
            val focusManager = second as FocusRequester
            val ticker = value as Country
            (first as MutableState<Country>).value = ticker
            // An exception from focusManager.requestFocus() is ignored so the country is still saved.
            try {
                focusManager.requestFocus()
            } catch (ignored: Exception) {
            }
            (third as SoftwareKeyboardController?)?.show()
            (fourth as UserViewModel).saveUserCountry(ticker)
            Unit
        }

        3 -> {
            val countries = value as LazyListScope
            val verificationPrefsList = first as List<Any?>
            // Unlike the unkeyed lists in the other handlers, these rows get keys built by y.k0_2
            // from ItemKeyGenerator(2).
            countries.items(
                verificationPrefsList.size,
                y.k0_2(ItemKeyGenerator(2), 19, verificationPrefsList),
                ListItemAccessor(7, verificationPrefsList),
                i0.a_2(
                    NumberListContent(verificationPrefsList, second as List<Any?>, third as MutableState<Any?>, fourth as MutableState<Any?>, 0),
                    true,
                    -1091073711
                ) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        else -> {
            val info = value as AppUpdateInfo
            // 2 is UpdateAvailability.UPDATE_AVAILABLE. Any other availability goes straight to
            // checkLoginAndNavigate.
            if (info.updateAvailability() == 2) {
                // Required-properties check of the update options; the flags are always complete here
                val type = (0 or 1) or 2
                var updateType = type.toByte()
                if (updateType.toInt() != 3) {
                    throw IllegalStateException("Missing required properties:" + run {
                        val sb = StringBuilder()
                        if ((updateType.toInt() and 1) == 0) sb.append(" appUpdateType")
                        if ((updateType.toInt() and 2) == 0) sb.append(" allowAssetPackDeletion")
                        sb.toString()
                    })
                }
                val options = info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build())
                // When an immediate update is allowed, the first flag is set and the info is kept
                // in fourth; otherwise the login check decides where to go.
                if (options) {
                    (first as MutableState<Boolean>).value = true
                    (fourth as MutableState<AppUpdateInfo?>).value = info
                } else {
                    checkLoginAndNavigate(third as NavController, second as UserViewModel)
                }
            } else {
                checkLoginAndNavigate(third as NavController, second as UserViewModel)
            }
            Unit
        }
    }
}
