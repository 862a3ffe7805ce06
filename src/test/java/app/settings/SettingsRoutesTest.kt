/*
 * Walks the rows of the settings screen against a fake backend, one test per destination, checking
 * that each opens the expected page and shows data seeded into the backend or the billing catalog.
 * Every test starts from openSettings, which signs in, opens settings and waits for the logout
 * text as the sign that the page is ready. Popups are read through the window helpers instead of
 * the activity's own tree. The billing catalog is cleared after each test, and the share test
 * clears the event log before its tap.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.callerid.ui.click
import app.callerid.ui.clickInWindows
import app.callerid.ui.waitFor
import app.callerid.ui.windowTexts
import app.callerid.ui.signedInUser
import app.callerid.ui.waitForText
import backend.CallerIdBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.gartenia.callerid.R
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    private val backend = CallerIdBackend()

    @Before
    fun startBackend() {
        backend.start()
        backend.useAsAppBackend()
    }

    @After
    fun stopBackend() {
        backend.stop()
        // The catalog is assigned on the class, not on an instance, so without this reset the
        // values set by the premium test would carry over to later tests in the same process.
        BillingClient.catalog = emptyList()
    }

    private fun openSettings(): Activity {
        val activity = startApp(signedInUser())
        activity.clickDescribed("SettingsScreen")
        activity.waitForText(activity.getString(R.string.logout))
        return activity
    }

    /**
     * True only when every given text is on screen at once; order is ignored.
     */
    private fun Activity.shows(vararg texts: String) = screenTexts().containsAll(texts.toList())

    @Test
    fun accountShowsTheVersionAndTheUsersIdsAndTheBuildAfterFourTapsOnTheLock() {
        val activity = openSettings()
        activity.click(activity.getString(R.string.account))
        activity.waitForText("BrightlinePlus")
        assertTrue(activity.shows("BrightlinePlus 1.0 (1)", activity.getString(R.string.about_user_id), "7", "device-7"))
        val buildDetails = activity.getString(R.string.about_build_details)
        // Three taps on the escaped character must not reveal the build details and the fourth
        // must, so the threshold is exactly four; one tap more or less breaks one of the two
        // checks.
        repeat(3) { activity.click("\uD83D\uDD12") }
        assertTrue(buildDetails !in activity.screenTexts())
        activity.click("\uD83D\uDD12")
        activity.waitForText(buildDetails)
        activity.clickDescribed("Back")
        activity.waitForText(activity.getString(R.string.logout))
    }

    @Test
    fun languageRowSwitchesToArabicAndBack() {
        val activity = openSettings()
        activity.click(activity.getString(R.string.language))
        // The language choices are reached through the window helpers rather than the activity's
        // semantics tree.
        clickInWindows("العربية")
        // Waits until the default locale has changed and the other option has left the windows,
        // meaning the menu has closed; the second switch restores English, so the test ends in the
        // locale it started with.
        waitFor { java.util.Locale.getDefault().language == "ar" && "English" !in windowTexts() }
        assertTrue(activity.shows("العربية"))
        activity.click(activity.getString(R.string.language))
        clickInWindows("English")
        waitFor { java.util.Locale.getDefault().language == "en" && "العربية" !in windowTexts() }
        assertTrue(activity.shows("English"))
    }

    @Test
    fun editProfileShowsTheUsersDetails() {
        val activity = openSettings()
        activity.click("Sara")
        activity.waitForText(activity.getString(R.string.edit_profile))
        assertTrue(activity.shows(activity.getString(R.string.edit_profile), "First name", "Last name", "Male", "Female"))
        // The name must sit in an editable field's text, not only in a label.
        assertTrue(activity.semanticsNodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains("Sara") == true })
    }

    @Test
    fun callerIdSettingsShowTheSwitches() {
        val activity = openSettings()
        activity.click(activity.getString(R.string.calls_caller_id_subtitle))
        activity.waitForText(activity.getString(R.string.calls_settings))
        assertTrue(activity.shows(activity.getString(R.string.calls_settings), "Incoming calls", "Outgoing calls", "Show after the call"))
    }

    @Test
    fun supportCenterShowsHelpAndQuestions() {
        backend.addHelpCategory("Calls", listOf("Block a caller" to "block"))
        val activity = openSettings()
        activity.click(activity.getString(R.string.help_and_support))
        activity.waitForText(activity.getString(R.string.support_center_title))
        // The FAQ heading is awaited separately after the title before all three texts are
        // asserted together.
        activity.waitForText("Frequently asked questions")
        assertTrue(activity.shows(activity.getString(R.string.support_center_title), activity.getString(R.string.help_centre), "Frequently asked questions"))
    }

    @Test
    fun questionsCardListsTheFaqsAndTheContactRow() {
        // No support number is set: the card's list and its contact row still show.
        System.clearProperty("callerid.support_number")
        backend.addFaq("How do I block a caller?", "Add the number on the Block page.")
        backend.addFaq("Can I hide my name?", "Ask support to hide it.")
        val activity = openSettings()
        activity.click(activity.getString(R.string.help_and_support))
        activity.waitForText("Frequently asked questions")
        activity.click("Frequently asked questions")
        // The contact row marks that the questions list has opened; both seeded questions must
        // then be listed, and tapping one must reveal its answer.
        waitFor { windowTexts().contains(activity.getString(R.string.contact_support)) }
        assertTrue(windowTexts().containsAll(listOf("How do I block a caller?", "Can I hide my name?")))
        clickInWindows("Can I hide my name?")
        waitFor { windowTexts().contains("Ask support to hide it.") }
    }

    @Test
    fun premiumRowOpensTheOffers() {
        backend.addService("weekly", "Weekly", "10%")
        // The backend service and the billing product share the id weekly. The page is expected to
        // show the price text from the billing catalog, so waiting for that text covers the whole
        // path from row to offer.
        BillingClient.catalog = listOf(ProductDetails("weekly", listOf(ProductDetails.SubscriptionOfferDetails("base", "offer-token",
            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("EGP 20", 20_000_000, 0, 1)))))))
        val activity = openSettings()
        activity.click(activity.getString(R.string.settings_premium_subtitle))
        activity.waitForText("EGP 20")
    }

    @Test
    fun shareShowsTheRewardPoints() {
        backend.addRewardPoints("7", 30)
        val activity = openSettings()
        activity.click(activity.getString(R.string.gift_banner_text))
        // Thirty seeded points for user 7 must render as exactly this label.
        activity.waitForText("Your points: 30")
        assertTrue(activity.shows("Your points: 30"))
    }

    @Test
    fun shareSendsTheTappedPlatformsTextAndPictureAndLogsTheShareOnItsReturn() {
        backend.addSharePlatform("whatsapp", "https://img.example/w.png", "Join me on WhatsApp")
        backend.addSharePlatform("telegram", "https://img.example/t.png", "Join me on Telegram")
        val activity = openSettings()
        activity.click(activity.getString(R.string.gift_banner_text))
        activity.waitForText("telegram")
        assertTrue(activity.shows("whatsapp", "telegram"))
        // Cleared just before the tap so the single() calls below see only the event this share
        // logs.
        analytics.EventLogger.events.clear()
        activity.click("telegram")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        // The chooser wraps the send intent; its text and stream must be the tapped platform's
        // seeded message and image URL, not the other platform's.
        val send = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me on Telegram", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://img.example/t.png", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        // The event is awaited only after the chooser's result is delivered back; its name and its
        // description parameter, which must equal the platform name, are then checked.
        waitFor { analytics.EventLogger.events.isNotEmpty() }
        assertEquals("AFEventShare", analytics.EventLogger.events.single().first)
        assertEquals("telegram", analytics.EventLogger.events.single().second.getString("AFEventParamDescription"))
    }
}
