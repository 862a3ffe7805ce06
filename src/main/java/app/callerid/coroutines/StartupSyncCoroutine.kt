/*
 * Runs the startup steps in a fixed order. It first sets review eligibility from preferences, then
 * takes the user from state or by refreshing, and stops after opening SplashScreen when neither
 * gives one. With a user it sets the customer id, sends the first-launch event once, refreshes
 * user info when needed and loads numbers and countries. Last, it may offer the clipboard text as
 * a search.
 */
package app.callerid.coroutines

import a0.X_2
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.edit
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.LoadMyNumbersAction
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.numbers.UserViewModel
import java.util.Locale
import unnamed.UserResponse
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class StartupSyncCoroutine
(
	val startupManager: UserViewModel,
	val pendingValueState: X_2<*>,
	val navigator: NavController,
	val context: Context,
	val pasteSuggestionState: X_2<Any?>,
	val clipboardEnabledState: X_2<Any?>,
	val reviewEligibleState: X_2<Any?>,
	val userState: State<UserResponse?>,
	val locale: Locale?,
	val analyticsService: SecondNumberViewModel,
	val clipboardTextState: X_2<Any?>
) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope)
	{
		// These helpers turn null user fields into 0 or an empty string, so the calls below get
		// non-null arguments.
		fun UserResponse.userId() = user_id ?: 0

		fun UserResponse.apiKey() = api_key ?: ""
		
		fun UserResponse.deviceId() = device_id ?: ""

		startupManager.userRepository.run {
			val isReviewed = preferences.getBoolean( "does_user_reviewed", false )
			var isForMigration = false
			
			if (!isReviewed)
			{
				// With no stored first_time_open the default is now, so the difference is near
				// zero and the user is not eligible. A first open four hours ago gives 14,400,000
				// ms, which is over 10,800,000.
				val first_time_open = preferences.getLong( "first_time_open", System.currentTimeMillis() )
				
				// more than three hours since the first launch
				isForMigration = System.currentTimeMillis() - first_time_open > 10800000L
						&& pendingValueState.value == null
			}
			
			// This is written on every run, and it is false when the user has already reviewed.
			reviewEligibleState.value = isForMigration
		}
		
		// refreshUser is called only when the state holds no user, and the early return skips
		// every later step.
		val user = userState.value ?: startupManager.refreshUser()
			?: run {
				navigator.navigate("SplashScreen") { }
				return
			}

		if (user.user_id != null)
		{
			val customUserId = user.user_id.toString()
			try {
				// Any throw while storing the custom id is only reported, so startup continues.
				analytics.EventLogger.setCustomerUserId(customUserId)
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
			
		// The flag is written after the event is logged, so the event goes out once for each set
		// of stored preferences.
		if (!startupManager.userRepository.preferences.getBoolean("isUserSentFirstLaunchEvent", false))
		{
			analytics.EventLogger.logEvent("sng_tutorial_complete", JSONObject())

			startupManager.userRepository.preferences.edit { putBoolean("isUserSentFirstLaunchEvent", true) }
			startupManager.setFirstOpenDaysAgo(0)
		}

		val uid = user.userId()
		val api = user.apiKey()
		val did = user.deviceId()
		// On a null locale, toString gives the text null.
		val countryCode = locale.toString()
		
		// Comparing with false means a null value also skips the update.
		if (user.analyse_info_fetched == false) {
			startupManager.updateUserInfo(api, uid, did, countryCode)
		}

		// The action is built and run at once, and the language falls back to ar when locale is
		// null.
		LoadMyNumbersAction(
			analyticsService,
			user.userId(),
			user.apiKey(),
			user.deviceId(),
			locale?.language ?: "ar",
			user.deviceId()
		) { }()
		
		analyticsService.loadCountries(
			user.userId(),
			user.apiKey(),
			user.deviceId(),
			locale.toString(),
			user.deviceId()
		)

		if (pasteSuggestionState.value == true)
		{
			val clipboard = context.getSystemService("clipboard") as ClipboardManager

			val clip = clipboard.primaryClip

			if (clip != null && clip.itemCount > 0)
			{
				clip.getItemAt(0).text?.let {

					val text = it.toString()

					if (text.isNotEmpty())
					{
						clipboardTextState.value = text
						
						val pend = clipboardTextState.value

						// name queries may be longer than number queries
						val okay = if (((pend ?: "") as String).any { it.isLetter() })
							((clipboardTextState.value as String?)?.length ?: 0) < 50
						else
							((clipboardTextState.value as String?)?.length ?: 0) <= 17
						
						// This only ever sets the flag true, and a pending value blocks it.
						if (okay && pendingValueState.value == null)
							clipboardEnabledState.value = true
					}
				}
			}
		}
	}
}
