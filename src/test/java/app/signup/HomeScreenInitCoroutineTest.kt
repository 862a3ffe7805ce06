/*
 * Checks that a verified user is sent on to the home page. A NavHost in a Robolectric activity
 * starts on the OTP route and also has a HomeScreen route. HomeScreenInitCoroutine is then invoked
 * with that controller, and the test expects the current route to be HomeScreen.
 */
package app.signup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeScreenInitCoroutineTest {
    @Test
    fun aVerifiedUserLandsOnTheHomeScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "OtpVerificationScreen") {
                composable("OtpVerificationScreen") { Text("otp") }
                composable("HomeScreen") { Text("home") }
            }
        }
        // Runs the pending composition so that nav is assigned and its graph is set before the
        // coroutine uses it.
        ShadowLooper.idleMainLooper()

        // The coroutine is invoked as a plain function with GlobalScope and null. The following
        // idle runs any navigation left queued on the main looper before the route is read.
        HomeScreenInitCoroutine(nav, null).invoke(GlobalScope, null)
        ShadowLooper.idleMainLooper()

        assertEquals("HomeScreen", nav.currentDestination!!.route)
    }
}
