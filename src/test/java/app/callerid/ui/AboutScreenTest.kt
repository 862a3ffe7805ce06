package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @Test
    fun aboutShowsTheAppAndItsVersionThenGoesBack() {
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        lateinit var nav: NavHostController
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "SettingsScreen") {
                composable("SettingsScreen") { Text("settings") }
                composable("AboutScreen") { AboutScreen(nav, PaddingValues(), users) }
            }
        }
        waitFor { true }
        nav.navigate("AboutScreen")
        activity.waitForText("app version")
        assertTrue(activity.screenTexts().contains("Caller ID"))

        activity.click(activity.getString(android.R.string.ok))
        waitFor { nav.currentDestination?.route == "SettingsScreen" }

        assertEquals("SettingsScreen", nav.currentDestination?.route)
    }
}
