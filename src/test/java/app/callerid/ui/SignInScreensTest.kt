/*
 * Drives the sign-in screens of MainActivity against a local CallerIdBackend. The app starts with
 * no user, a country and number are entered, and the checks cover the backend's record of sent
 * codes, the screens and the stored user data. Each test instance starts its own backend; @Before
 * sets it as the app's backend with two sign-in countries and one contact, and @After stops it.
 * requestCode takes the app to the code screen for the Saudi number; the tests then type codes,
 * resend, change the number or verify by message. Screens are driven through text and description
 * helpers that drain the looper until a condition holds.
 */
package app.callerid.ui

import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.clickInDialog
import com.gartenia.callerid.dialogTexts
import com.gartenia.callerid.descriptions
import com.gartenia.callerid.navController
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
    /**
     * The Saudi number requestCode produces: country code 966 followed by the national 501234567
     * typed there.
     */
    private val phone = "+966501234567"

    @Before
    fun signInCountries() {
        backend.useAsAppBackend()
        backend.addSignInCountry("Africa", "Egypt", "مصر", "EG", "20")
        backend.addSignInCountry("Gulf", "Saudi Arabia", "السعودية", "SA", "966")
        // A contact stored under the national number and 966, which the search after sign-in
        // should resolve to Omar Saleh.
        backend.addContact("501234567", "966", listOf("Omar Saleh"))
    }

    @After
    fun stopBackend() = backend.stop()

    /** Opens the sign-in, picks Saudi Arabia (the first country, Egypt, comes chosen), types the number and asks for a code. */
    private fun requestCode(): MainActivity {
        val activity = startApp(null)
        activity.waitForText(activity.getString(R.string.select_phone_number))
        // Before any change the screen shows the title, the login button and Egypt's +20; on
        // failure the message lists the screen texts.
        assertTrue("${activity.screenTexts()}", activity.screenTexts().containsAll(listOf(activity.getString(R.string.login_title), activity.getString(R.string.login), "+20")))
        activity.clickDescribed("Dropdown Arrow")
        // The country list opens in a separate window, so it is read with dialogTexts; an entry
        // only starts with the country name, so a prefix match is used.
        waitFor { dialogTexts().any { it.startsWith("Saudi Arabia") } }
        clickInDialog(dialogTexts().first { it.startsWith("Saudi Arabia") })
        activity.waitForText("+966")
        activity.type("501234567")
        activity.click(activity.getString(R.string.login))
        activity.waitForText(activity.getString(R.string.verify_number_title))
        return activity
    }

    @Test
    fun aNumberTooShortForItsCountryIsRefusedAndTheRightOneGetsACode() {
        val activity = startApp(null)
        activity.waitForText(activity.getString(R.string.select_phone_number))
        // Five digits are too short for Egypt: the error shows and the backend records no code.
        activity.type("12345")
        activity.click(activity.getString(R.string.login))
        activity.waitForText(activity.getString(R.string.invalid_phone_number))
        assertTrue(backend.sentCodes.isEmpty())

        // The Egyptian 01001234567 reaches the backend as +201001234567: the leading 0 is dropped
        // after +20.
        activity.type("01001234567")
        activity.click(activity.getString(R.string.login))
        activity.waitForText(activity.getString(R.string.verify_number_title))
        assertTrue(backend.sentCodes.containsKey("+201001234567"))
    }

    @Test
    fun thePickedCountryIsKeptAsTheUsersCountry() {
        requestCode()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val stored = (component.userRepository.get() as UserRepository).preferences.getString("user_country", null)
        // The country is stored as a string holding the quoted code "SA", so it is matched by
        // substring rather than parsed.
        assertTrue("$stored", stored != null && "\"SA\"" in stored)
    }

    @Test
    fun aStartWithoutAUserAsksForTheNumberAndOpensTheCodeScreen() {
        val activity = requestCode()

        assertTrue(backend.sentCodes.containsKey(phone))
        // The code screen names the number after its label, for example the label followed by ":
        // +966501234567".
        assertTrue("${activity.getString(R.string.verify_number_label)}: $phone" in activity.screenTexts())
    }

    @Test
    fun changingTheNumberGoesBackToTheSignInWhichStaysUntilTheNextRequest() {
        val activity = requestCode()
        activity.click(activity.getString(R.string.change_number_button))
        activity.waitForText(activity.getString(R.string.select_phone_number))
        // The route is back at the login destination, and the code screen's title is gone rather
        // than kept beneath it.
        assertEquals("LoginScreen/{accountDeleted}", activity.navController().currentDestination?.route)
        assertFalse(activity.getString(R.string.verify_number_title) in activity.screenTexts())

        // A fresh request from the sign-in reaches the code screen again, and the backend records
        // the new number.
        activity.type("01001234567")
        activity.click(activity.getString(R.string.login))
        activity.waitForText(activity.getString(R.string.verify_number_title))
        assertTrue(backend.sentCodes.containsKey("+201001234567"))
    }

    @Test
    fun theTextedCodeSignsTheUserInAndOpensHome() {
        val activity = requestCode()
        // A wrong code, 0000, shows the error and keeps the user on the code screen before the
        // real code is typed.
        activity.type("0000")
        activity.waitForText(activity.getString(R.string.verify_number_error))
        activity.type(backend.sentCodes.getValue(phone))
        // Home is recognised by content descriptions, not by texts.
        waitFor { "HomeScreen" in activity.descriptions() }

        assertTrue(activity.descriptions().containsAll(listOf("HomeScreen", "SettingsScreen")))
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        assertEquals(phone, (component.userRepository.get() as UserRepository).getUserData()?.primary_phone)

        // The user's country and free searches came with the sign-in: a national number is looked up in it.
        activity.waitForText(activity.getString(R.string.helpers_menu_search))
        // Searching 501234567 with no country code finds Omar Saleh only if the Saudi country from
        // the sign-in applies, since the contact is stored under 966.
        activity.click(activity.getString(R.string.helpers_menu_search))
        activity.type("501234567")
        activity.clickDescribed("Search")
        activity.waitForText("Omar Saleh")
        assertTrue("Omar Saleh" in activity.screenTexts())
    }

    @Test
    fun aNewCodeIsSentOnRequestAndSignsTheUserIn() {
        val activity = requestCode()
        // Cleared so that the wait below passes only on a code sent by the resend.
        backend.sentCodes.clear()
        activity.click(activity.getString(R.string.resend_code_button))
        waitFor { backend.sentCodes.containsKey(phone) }
        // The resend button shows again once the request is done, before the new code is typed.
        activity.waitForText(activity.getString(R.string.resend_code_button))
        activity.type(backend.sentCodes.getValue(phone))
        waitFor { "HomeScreen" in activity.descriptions() }

        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        assertEquals(phone, (component.userRepository.get() as UserRepository).getUserData()?.primary_phone)
    }

    @Test
    fun aNumberNoCodeCanBeTextedToIsVerifiedByMessageWhileTheAppPolls() {
        // The backend texts no code to this number, so the code screen offers verification by
        // message instead.
        backend.verifyByMessage += phone
        val activity = requestCode()
        assertTrue(activity.getString(R.string.verify_by_message_hint) in activity.screenTexts())
        assertFalse(backend.sentCodes.containsKey(phone))
        activity.click(activity.getString(R.string.verify_by_message_send))
        activity.waitForText(activity.getString(R.string.verify_by_message_waiting))
        // Sending the message alone does not sign in; home stays closed until the backend receives
        // it.
        assertFalse("HomeScreen" in activity.descriptions())

        // Once the backend records the message, the app's polling finds it and opens home.
        backend.receiveVerificationMessage(phone)
        waitFor { "HomeScreen" in activity.descriptions() }

        assertTrue(activity.descriptions().containsAll(listOf("HomeScreen", "SettingsScreen")))
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        assertEquals(phone, (component.userRepository.get() as UserRepository).getUserData()?.primary_phone)
    }
}
