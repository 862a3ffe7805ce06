package app.callerid.coroutines

import a0.X_2
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.edit
import app.services.AnalyticsService
import app.strings.isNameQuery
import app.ui.numbers.UserViewModel
import java.util.Locale
import unnamed.UserResponse
import H3.u_2
import mb.a_2
import nb.O_2
import app.coroutines.C_2

class StartupSyncCoroutine
(
	val startupManager: UserViewModel,
	val pendingValueState: X_2<*>,
	val navigator: u_2,
	val context: Context,
	val pasteSuggestionState: X_2<Boolean>,
	val clipboardEnabledState: X_2<Boolean>,
	val reviewEligibleState: X_2<Boolean>,
	val userState: X_2<UserResponse?>,
	val locale: Locale?,
	val analyticsService: AnalyticsService,
	val clipboardTextState: X_2<String?>
) : suspend (C_2) -> Unit
{
	override suspend fun invoke(scope: C_2)
	{
		// Missing fields fall back to 0 for the id and an empty string for key and device id.
		fun UserResponse.userId() = user_id ?: 0

		fun UserResponse.apiKey() = api_key ?: ""
		
		fun UserResponse.deviceId() = device_id ?: ""

		startupManager.userRepository.run {
			val isReviewed = preferences.getBoolean( "does_user_reviewed", false )
			var isForMigration = false
			
			if (!isReviewed)
			{
				// A missing first_time_open defaults to now, so the gap is near zero and
				// eligibility stays false.
				val first_time_open = preferences.getLong( "first_time_open", System.currentTimeMillis() )
				
				// more than three hours since the first launch
				isForMigration = System.currentTimeMillis() - first_time_open > 10800000L
						&& pendingValueState.value == null
			}
			
			reviewEligibleState.value = isForMigration
		}
		
		// Cached user first, then a refresh; if both are null, show the splash screen and skip the
		// rest of startup.
		val user = userState.value ?: startupManager.refreshUser()
			?: run {
				navigator.j("SplashScreen") { }
				return
			}

		if (user.user_id != null)
		{
			val customUserId = user.user_id.toString()
			try {
				// Any throw while storing the custom id is handed to O_2.c, so startup continues.
				if (a_2.c())
				{
					val instance = a_2.a
					val editor = instance.b().edit()
					editor.putString("custom_user_id", customUserId)
					editor.commit()
					instance.f?.C = customUserId
				}
			} catch (e: Throwable) {
				O_2.c(e)
			}
		}
			
		// The stored flag makes the tutorial event fire once, resetting first-open days to 0 at
		// the same time.
		if (!startupManager.userRepository.preferences.getBoolean("isUserSentFirstLaunchEvent", false))
		{
			a_2.a("sng_tutorial_complete")

			startupManager.userRepository.preferences.edit { putBoolean("isUserSentFirstLaunchEvent", true) }
			startupManager.setFirstOpenDaysAgo(0)
		}

		val uid = user.userId()
		val api = user.apiKey()
		val did = user.deviceId()
		// A null locale gives the text null here, while the language request below falls back to
		// ar.
		val countryCode = locale.toString()
		
		startupManager.updateProfile(uid, api, did, countryCode)

		// Only an explicit false triggers the update; null skips it.
		if (user.analyse_info_fetched == false) {
			startupManager.updateUserInfo(api, uid, did, countryCode)
		}

		analyticsService.requestWithLanguage(
			user.userId(),
			user.apiKey(),
			user.deviceId(),
			locale?.language ?: "ar",
			user.deviceId()
		) { }
		
		analyticsService.requestWithLocale(
			user.userId(),
			user.apiKey(),
			user.deviceId(),
			locale.toString(),
			user.deviceId()
		)

		if (pasteSuggestionState.value)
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
						val okay = if ((pend ?: "").isNameQuery())
							(clipboardTextState.value?.length ?: 0) < 50
						else
							(clipboardTextState.value?.length ?: 0) <= 17
						
						// The text is stored even if too long; only the enabled flag depends on
						// the check, e.g. 17 digits pass, 18 fail.
						if (okay && pendingValueState.value == null)
							clipboardEnabledState.value = true
					}
				}
			}
		}
	}
}
