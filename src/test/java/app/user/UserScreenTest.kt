/*
 * Signs up a user against a local CallerIdBackend through the same send-code and verify calls the
 * app uses, then stops the backend. A subscribed copy of that user with weekly plan details is
 * stored through UserViewModel. UserScreen is then rendered as the only route of a NavHost. The
 * test reads the screen's texts in order and expects the premium heading, plan name, price, date
 * range and a Back label.
 */
package app.user

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import callerid.verification.LoginServiceRepository
import callerid.verification.saveVerifiedUser
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserScreenTest {
    @Test
    fun thePremiumScreenShowsTheStoredSubscription() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as CallerIdApp
        val userRepository = (app.generatedComponent() as AppComponent).userRepository.get() as UserRepository
        val phone = "+201001234569"
        // Blocks until verification finishes, so the user is in the repository before the backend
        // stops and the record is copied.
        runBlocking {
            ((app.generatedComponent() as AppComponent).loginServiceRepository.get() as LoginServiceRepository)
                .sendVerificationCode(phone, "en", "EG", "fcm-token")
            CheckUserViewModel(CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository)
                .saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        }
        backend.stop()
        val user = UserViewModel(userRepository)
        // copy keeps the verified user's ids and changes only the subscription fields the screen
        // is expected to show.
        user.saveUser(userRepository.getUserData()!!.copy(isSubscribed = true, subscription_name = "Weekly",
            subscription_price = "EGP 20", subscription_start_date = "2026-12-01", subscription_end_date = "2026-12-08"))

        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "YouArePremiumScreen") {
                composable("YouArePremiumScreen") { UserScreen(nav, user) }
            }
        }
        ShadowLooper.idleMainLooper()

        // The start and end strings are shown unchanged, joined into one From ... to ... text.
        assertEquals(listOf("You are premium", "Weekly", "EGP 20", "From 2026-12-01 to 2026-12-08", "Back"), activity.screenTexts())
    }
}
