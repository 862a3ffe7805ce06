package app.callerid.ui

import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.descriptions
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val backend = CallerIdBackend().start()
    private val phone = "+966501234567"

    @Before
    fun signInCountries() {
        backend.useAsAppBackend()
        backend.addSignInCountry("Gulf", "Saudi Arabia", "السعودية", "SA", "966")
        backend.addContact("501234567", "966", listOf("Omar Saleh"))
    }

    @After
    fun stopBackend() = backend.stop()

    private fun requestCode(): MainActivity {
        val activity = startApp(null)
        assertTrue(activity.screenTexts().containsAll(listOf(activity.getString(R.string.select_phone_number), activity.getString(R.string.login))))
        activity.type("501234567")
        activity.click(activity.getString(R.string.login))
        activity.waitForText(activity.getString(R.string.verify_number_title))
        return activity
    }

    @Test
    fun aStartWithoutAUserAsksForTheNumberAndOpensTheCodeScreen() {
        val activity = requestCode()

        assertTrue(backend.sentCodes.containsKey(phone))
        assertTrue("${activity.getString(R.string.verify_number_label)}: $phone" in activity.screenTexts())
    }

    @Test
    fun theTextedCodeSignsTheUserInAndOpensHome() {
        val activity = requestCode()
        activity.type("0000")
        activity.waitForText(activity.getString(R.string.verify_number_error))
        activity.type(backend.sentCodes.getValue(phone))
        waitFor { "HomeScreen" in activity.descriptions() }

        assertTrue(activity.descriptions().containsAll(listOf("HomeScreen", "SettingsScreen")))
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        assertEquals(phone, (component.userRepository.get() as UserRepository).getUserData()?.primary_phone)

        // The user's country and free searches came with the sign-in: a national number is looked up in it.
        activity.waitForText(activity.getString(R.string.helpers_menu_search))
        activity.click(activity.getString(R.string.helpers_menu_search))
        activity.type("501234567")
        activity.click("search")
        activity.waitForText("Omar Saleh")
        assertTrue("Omar Saleh" in activity.screenTexts())
    }

    @Test
    fun aNewCodeIsSentOnRequestAndSignsTheUserIn() {
        val activity = requestCode()
        backend.sentCodes.clear()
        activity.click(activity.getString(R.string.resend_code_button))
        waitFor { backend.sentCodes.containsKey(phone) }
        activity.waitForText(activity.getString(R.string.resend_code_button))
        activity.type(backend.sentCodes.getValue(phone))
        waitFor { "HomeScreen" in activity.descriptions() }

        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        assertEquals(phone, (component.userRepository.get() as UserRepository).getUserData()?.primary_phone)
    }

    @Test
    fun aNumberNoCodeCanBeTextedToIsVerifiedByMessageWhileTheAppPolls() {
        backend.verifyByMessage += phone
        val activity = requestCode()
        assertTrue(activity.getString(R.string.verify_by_message_hint) in activity.screenTexts())
        assertFalse(backend.sentCodes.containsKey(phone))
        activity.click(activity.getString(R.string.verify_by_message_send))
        activity.waitForText(activity.getString(R.string.verify_by_message_waiting))
        assertFalse("HomeScreen" in activity.descriptions())

        backend.receiveVerificationMessage(phone)
        waitFor { "HomeScreen" in activity.descriptions() }

        assertTrue(activity.descriptions().containsAll(listOf("HomeScreen", "SettingsScreen")))
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        assertEquals(phone, (component.userRepository.get() as UserRepository).getUserData()?.primary_phone)
    }
}
