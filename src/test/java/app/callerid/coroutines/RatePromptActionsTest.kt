/*
 * Walks through the actions behind a rating prompt, using one user view model and its preferences.
 * The first support action goes to SupportCenterScreen. The toggle action hides the prompt and
 * sets first_time_open to within the last day. The support action built with its arguments in the
 * other order returns to HomeScreen and sets does_user_reviewed. Last, a saved country is read
 * back through CountryLookupAction.
 */
package app.callerid.coroutines

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.login.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RatePromptActionsTest {
    @Test
    fun contactingSupportPuttingOffAndClosingThePrompt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("SupportCenterScreen") { Text("support") }
            }
        }
        ShadowLooper.idleMainLooper()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        val prefs = users.userRepository.preferences
        // Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L

        SupportCenterAction(nav, users).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("SupportCenterScreen", nav.currentDestination!!.route)
        // This also holds when the key is absent, since getLong then returns 0 and the current
        // time is far more than seven days after 0.
        assertTrue(System.currentTimeMillis() - prefs.getLong("first_time_open", 0) >= 7 * day)

        val shown = mutableStateOf(true)
        SettingToggleAction(users, shown, 1).invoke()
        assertFalse(shown.value as Boolean)
        // Now the stored time must be under a day old, so the toggle writes a recent value.
        assertTrue(System.currentTimeMillis() - prefs.getLong("first_time_open", 0) < day)

        // The argument order differs from the first call and so does the outcome: navigation
        // returns to HomeScreen.
        SupportCenterAction(users, nav).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("HomeScreen", nav.currentDestination!!.route)
        assertTrue(prefs.getBoolean("does_user_reviewed", false))

        users.saveUserCountry(Country("Egypt", "مصر", "EG", "20"))
        // The action returns a MutableState whose value is the saved Country, and its iso code is
        // compared.
        assertEquals("EG", ((CountryLookupAction(users, 1).invoke() as MutableState<*>).value as Country).isoCode)
    }
}
