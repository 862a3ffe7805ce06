/*
 * Hosts a two-route NavHost in a bare ComponentActivity and invokes NavigationAction directly. The
 * test expects index 2 to open SupportCenterScreen and index 0 to bring back HomeScreen.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NavigationActionTest {
    @Test
    fun opensSupportCenterAndGoesBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("SupportCenterScreen") { Text("support") }
            }
        }
        // Idling the main looper after setContent and after each invoke lets composition and
        // navigation settle, so currentDestination reflects the last action when it is read.
        ShadowLooper.idleMainLooper()
        NavigationAction(nav, 2).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("SupportCenterScreen", nav.currentDestination?.route)
        NavigationAction(nav, 0).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("HomeScreen", nav.currentDestination?.route)
    }
}
