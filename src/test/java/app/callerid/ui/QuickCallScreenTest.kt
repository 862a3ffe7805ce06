package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.clickText
import app.actions.freshComposeDispatcher
import app.actions.idleUntil
import app.actions.secondNumberViewModel
import app.actions.typeText
import app.actions.user7
import app.call.VoiceViewModel
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.screenTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The quick call (`SecondNumQuickCall/...`) drawn as its route draws it, on an activity of its own rather than reached
 * from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.callerid.ui"])
class QuickCallScreenTest {
    private val backend = CallerIdBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aQuickCallDialsTheTypedNumberFromTheDefaultNumber() {
        backend.useAsAppBackend()
        freshComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as CallerIdApp
        val user = UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).also { it.saveUser(user7) }
        val voice = VoiceViewModel(app)
        val numbers = secondNumberViewModel()
        backend.addMyNumber(7, 3, "+15550003", listOf("calls"))
        user.saveUserCountry(Country("Egypt", "مصر", "EG", "20"))
        activity.setContent {
            val nav: NavHostController = rememberNavController()
            NavHost(nav, startDestination = "Screen") {
                composable("Screen") { ContactActionScreen(nav, PaddingValues(), numbers, voice, user, 0, false, null, emptyList(), currentComposer, 0, 0) }
            }
        }
        idleUntil { "+15550003" in activity.screenTexts() }

        activity.typeText("01001234567")
        idleUntil { true }
        activity.clickText("Call")
        idleUntil { voice.phoneNumber.value != null }

        assertTrue(voice.phoneNumber.value!!.endsWith("1001234567"))
        assertEquals("EG", voice.countryCode.value)
    }
}
