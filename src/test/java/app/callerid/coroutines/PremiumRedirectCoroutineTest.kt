/*
 * Checks that PremiumRedirectCoroutine, with needsRegistration set, sends navigation from home to
 * the splash route and clears two flags. A bare activity hosts a NavHost with only HomeScreen and
 * SplashScreen, and the looper is idled so the controller is ready. The coroutine runs with
 * GlobalScope and an empty continuation, and the looper is idled again so navigation settles. The
 * test then expects the splash route, needsRegistration false and the news view model's
 * splashVisible false.
 */
package app.callerid.coroutines

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di2.AppComponent
import app.news.NewsViewModel
import app.notifications.WebNotificationRepository
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class PremiumRedirectCoroutineTest {
    @Test
    fun aPremiumRedirectGoesBackToTheSplashScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("SplashScreen") { Text("splash") }
            }
        }
        ShadowLooper.idleMainLooper()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        // Set to true first, so reading false afterwards shows the coroutine reset it.
        users.needsRegistration.value = true

        val news = NewsViewModel(component.notificationRepository.get() as WebNotificationRepository)

        PremiumRedirectCoroutine(users, news, nav, mutableStateOf(true), null)
            .invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})
        // Navigation requests are carried out only when the main looper runs, so the route is read
        // after idling.
        ShadowLooper.idleMainLooper()

        assertEquals("SplashScreen", nav.currentDestination!!.route)
        assertEquals(false, users.needsRegistration.value)
        assertEquals(false, news.splashVisible.value)
    }
}
