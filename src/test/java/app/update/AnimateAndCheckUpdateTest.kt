/*
 * Checks the splash step AnimateAndCheckUpdate: it is given an animatable, the user view model,
 * the Play update-info task, the nav controller and two states. With an update offered it should
 * fill the update-info state and stay on the splash; with none it should navigate on. The activity
 * hosts splash, login and home routes. Each check runs under runBlocking with a frame clock that
 * never waits, so the animation ends without real frames. The main looper is then idled so that
 * queued navigation lands.
 */
package app.update

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.Text
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnimateAndCheckUpdateTest {
    /**
     * Each frame request adds 16 ms (16,000,000 ns) and runs the callback at once, so 60 frames
     * cover about 0.96 s of animation time.
     */
    private object Frames : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000
            return onFrame(time)
        }
    }

    @Test
    fun theSplashPromptsForAnOfferedUpdateElseGoesOnToLogin() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "SplashScreen") {
                composable("SplashScreen") { Text("splash") }
                composable("LoginScreen/{accountDeleted}") { Text("login") }
                composable("HomeScreen") { Text("home") }
            }
        }
        ShadowLooper.idleMainLooper()
        val component = (activity.application as CallerIdApp).generatedComponent() as AppComponent
        // No user is saved in this test, and the second check is expected to reach login rather
        // than home.
        val user = UserViewModel(component.userRepository.get() as UserRepository)
        val updateInfo = mutableStateOf<AppUpdateInfo?>(null)
        val launcher = mutableStateOf<ActivityResultLauncher<IntentSenderRequest>?>(null)
        val check = {
            runBlocking(Frames) {
                AnimateAndCheckUpdate(Animatable(0f), user, AppUpdateManagerFactory.create(activity).appUpdateInfo, nav, updateInfo, launcher).run()
            }
            ShadowLooper.idleMainLooper()
        }

        // The offered version is set only for the first check and cleared right after, so the
        // second check sees no update.
        AppUpdateManager.availableVersionCode = 2
        check()
        AppUpdateManager.availableVersionCode = null
        assertEquals(2, updateInfo.value?.availableVersionCode)
        // With an update offered, the route is unchanged.
        assertEquals("SplashScreen", nav.currentDestination?.route)

        check()
        // A destination's route is its pattern, so the argument placeholder stays in the expected
        // value.
        assertEquals("LoginScreen/{accountDeleted}", nav.currentDestination?.route)
    }
}
