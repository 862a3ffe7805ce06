/*
 * Runs the whole app under Robolectric against a local test backend and drives the second number's
 * pages as a user would. It uses taps on texts and content descriptions, typed text, sheets shown
 * in other windows, Android dialogs and activity results. Most tests call start, which seeds user
 * 7's numbers 3 and optionally 4, saves Egypt as the user's country, waits for Home's own loads
 * and opens the second-number page. Helper extensions then unfold calls-log rows, open profiles
 * and read the SDK server's placed-call requests. Assertions read both the screen texts and the
 * backend's recorded maps, so each test checks what was sent as well as what is shown.
 */
package app.secondnumber

import app.actions.NavigationAction
import app.actions.clickText
import app.actions.typeText
import app.callerid.ui.clickDescribedInWindows
import app.callerid.ui.clickInWindows
import app.callerid.ui.typeInWindows
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import app.callerid.ui.windowTexts
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.descriptions
import com.gartenia.callerid.semanticsNodes
import app.callerid.ui.tap
import app.callerid.ui.toggleInWindows
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gartenia.callerid.navController
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The second number's routes from the running app: the home pager's second-number page lists the
 * user's numbers and its entries, tapped as a person would; screens the page does not link yet are
 * opened by the route strings the first commit's list actions build.
 */
@RunWith(RobolectricTestRunner::class)
class SecondNumberRoutesTest {
    /**
     * JUnit builds a new instance for each test, so every test seeds a fresh backend; tearDown
     * stops it.
     */
    private val backend = CallerIdBackend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Starts the app for a user in Egypt with two second numbers (3 and 4) and no default chosen yet,
     * and turns the pager to the second-number page.
     */
    private fun start(user: unnamed.UserResponse = signedInUser(), secondNumber: Boolean = true, session: Boolean = false): MainActivity {
        backend.useAsAppBackend()
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"))
        // With secondNumber false the user keeps only number 3, and Home then opens no voice
        // session, which the call tests rely on to check that a session is opened on demand.
        if (secondNumber) backend.addMyNumber(7, 4, "+15550004", listOf("sms"))
        val users = ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent).userRepository.get() as UserRepository
        // Egypt, with dialing code 20, is the country typed national numbers are dialed and saved
        // with: ten typed digits 1001234567 become 201001234567 in the call and contact tests.
        UserViewModel(users).saveUserCountry(Country("Egypt", "مصر", "EG", "20"))
        val activity = startApp(user)
        waitFor { activity.descriptions().contains("SecondNumberScreen") }
        // Home loads the user's numbers as it starts; leaving it sooner cancels that load.
        waitFor { activity.model.secondNumberViewModel.getNumberById(3) != null }
        // Home opens the voice session of a user with two numbers.
        if (session) waitFor { activity.model.voiceViewModel.session.value != null }
        activity.clickDescribed("SecondNumberScreen")
        // Number 3 showing means the page is open with its first number as the default.
        activity.waitForText("+15550003")
        return activity
    }

    /**
     * Navigates straight to a route string, for screens the page has no tap to reach.
     */
    private fun MainActivity.open(route: String) {
        navController().navigate(route)
        waitFor { true }
    }

    @Test
    fun thePageListsTheUsersNumbers() {
        val activity = start()
        // The calls log shows its header once it has loaded.
        val texts = listOf("+15550003", "+15550004", "Balance", "Expenses", "Security code", "Call log history")
        waitFor { activity.screenTexts().containsAll(texts) }
        assertTrue(activity.screenTexts().containsAll(texts))
        // The calls log's header is the app's own string, not a library's under the same id.
        assertFalse(activity.screenTexts().contains("Tap to switch to Calendar view"))
    }

    @Test
    fun thePageListsTheDefaultNumbersConversationsAndATappedOneOpens() {
        // Conversations 21 and 22 belong to number 3, the default, and 23 to number 4, so only the
        // first two may be listed.
        backend.addConversation(7, 3, 21, "+15557001", listOf("first hello"))
        backend.addConversation(7, 3, 22, "+15557002", listOf("second hello"))
        backend.addConversation(7, 4, 23, "+15557003", listOf("other number"))
        val activity = start()
        activity.waitForText("+15557002")
        assertTrue(activity.screenTexts().containsAll(listOf("+15550003", "+15550004", "Messages", "+15557001", "+15557002")))
        assertFalse(activity.screenTexts().contains("+15557003"))

        activity.clickText("+15557002")
        val conversation = "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}"
        // The conversation's messages load after it opens.
        waitFor { activity.navController().currentDestination?.route == conversation && "first hello" !in activity.screenTexts() && "second hello" in activity.screenTexts() }

        // Route arguments are read as strings here; 22 is the id of the conversation tapped.
        assertEquals("22", activity.navController().currentBackStackEntry?.arguments?.getString("conversationId"))
        assertTrue(activity.screenTexts().contains("second hello"))
    }

    @Test
    fun aConversationsPersonSavedAsAContactOpensTheirProfile() {
        // The contact saved with the second conversation's number makes the page show the
        // contact's full name in place of that number.
        backend.addNumberContact(7, 5, "Tom", "Lee", "+15557002")
        backend.addConversation(7, 3, 21, "+15557001", listOf("first hello"))
        backend.addConversation(7, 3, 22, "+15557002", listOf("second hello"))
        val activity = start()
        activity.waitForText("Tom Lee")
        activity.clickText("+15557001")
        activity.waitForText("first hello")
        // A number saved as no contact has no profile to open.
        assertFalse(activity.semanticsNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "+15557001" } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null && app.callerid.ui.enabled(node) })
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText("Tom Lee")
        activity.clickText("Tom Lee")
        activity.waitForText("second hello")

        // The name now sits in the open conversation's header; tapping it there opens the
        // contact's profile.
        activity.clickText("Tom Lee")
        waitFor { activity.navController().currentDestination?.route == "ContactProfileScreen/{contactId}/{fullNumber}/{localContactId}" }
        activity.waitForText("Edit")
        // contactId is read as an int and must equal the id 5 given to addNumberContact.
        assertEquals(5, activity.navController().currentBackStackEntry?.arguments?.getInt("contactId"))
        assertTrue(activity.screenTexts().containsAll(listOf("Tom Lee", "+15557002")))
    }

    @Test
    fun theNumberSettingsSaveDoNotDisturbForTheDefaultNumberAndCancelSavesNothing() {
        // Settings are stored per number id as string maps; the pin is also what the preference
        // below is checked against.
        backend.numberSettings["3"] = mapOf("auto_recording" to "0", "silent" to "0", "pin" to "1234")
        val activity = start()
        val preferences = ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
            .userRepository.get().let { it as UserRepository }.preferences
        // The default number's settings are copied into the user's preferences once they load, so
        // the sheet is opened only after the pin has arrived.
        waitFor { preferences.getString("2nd_number_security_code", null) == "1234" }
        activity.clickText("Number settings")
        waitFor { "Do not disturb" in windowTexts() }
        assertTrue(windowTexts().containsAll(listOf("Security code", "Auto recording", "Calls on your 2 numbers are recorded")))

        // Index 0 is the Do not disturb switch, the first of the sheet's toggles; Save must send
        // silent as 1 and close the sheet.
        toggleInWindows(0)
        clickInWindows("Save")
        waitFor { backend.numberSettings["3"]?.get("silent") == "1" && "Do not disturb" !in windowTexts() }
        assertEquals(mapOf("auto_recording" to "0", "silent" to "1", "pin" to "1234"), backend.numberSettings["3"])
        // The saved silent flag is mirrored to the not-distribute preference as 1.
        assertEquals(1, preferences.getInt("2nd_number_not_distribute_mode", 0))

        // Auto recording turned on, then the sheet cancelled: nothing is saved.
        activity.clickText("Number settings")
        waitFor { "Do not disturb" in windowTexts() }
        toggleInWindows(1)
        clickInWindows("Cancel")
        waitFor { "Do not disturb" !in windowTexts() }
        // Cancel leaves auto recording at 0 both on the backend and in the preference.
        assertEquals("0", backend.numberSettings["3"]?.get("auto_recording"))
        assertEquals(0, preferences.getInt("2nd_number_auto_recording", 0))
    }

    @Test
    fun aTappedNumberShowsItsOwnConversationsCallsAndSettingsAndSavingChangesOnlyIt() {
        backend.numberSettings["3"] = mapOf("auto_recording" to "0", "silent" to "0", "pin" to "4321")
        backend.numberSettings["4"] = mapOf("auto_recording" to "0", "silent" to "0", "pin" to "8765")
        backend.addConversation(7, 3, 21, "+15557001", listOf("first hello"))
        backend.addConversation(7, 4, 23, "+15557003", listOf("other number"))
        backend.addCall(7, 3, 1, "15551234", "inbound")
        backend.addCall(7, 4, 2, "15559999", "inbound")
        val activity = start()
        // Call rows may format the number, so a row is matched by the ending of its digits only.
        val call = { digits: String -> activity.screenTexts().any { it.filter(Char::isDigit).endsWith(digits) } }
        waitFor { "+15557001" in activity.screenTexts() && call("5551234") }

        activity.clickText("+15550004")
        // After number 4 is tapped, its own conversation and call must show and number 3's must be
        // gone.
        waitFor { "+15557003" in activity.screenTexts() && "+15557001" !in activity.screenTexts() && call("5559999") && !call("5551234") }
        val preferences = ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
            .userRepository.get().let { it as UserRepository }.preferences
        // The preference follows the tapped number: its pin 8765 replaces 4321.
        waitFor { preferences.getString("2nd_number_security_code", null) == "8765" }
        activity.clickText("Number settings")
        waitFor { "Do not disturb" in windowTexts() }
        toggleInWindows(0)
        clickInWindows("Save")
        waitFor { backend.numberSettings["4"]?.get("silent") == "1" }

        assertEquals(mapOf("auto_recording" to "0", "silent" to "1", "pin" to "8765"), backend.numberSettings["4"])
        // Number 3's map is unchanged, so Save wrote only to the selected number.
        assertEquals(mapOf("auto_recording" to "0", "silent" to "0", "pin" to "4321"), backend.numberSettings["3"])
    }

    @Test
    fun theNumberSettingsCloseFromTheirHeaderWithoutSaving() {
        backend.numberSettings["3"] = mapOf("auto_recording" to "0", "silent" to "0", "pin" to "1234")
        val activity = start()
        activity.clickText("Number settings")
        waitFor { "Do not disturb" in windowTexts() }
        toggleInWindows(0)
        // The sheet's header Back is found by content description in the sheet's window, not the
        // activity's.
        clickDescribedInWindows("Back")
        waitFor { "Do not disturb" !in windowTexts() }
        // silent stays 0 although its switch was toggled before Back.
        assertEquals("0", backend.numberSettings["3"]?.get("silent"))
    }

    @Test
    fun theDefaultNumberIsNamedFromThePage() {
        val activity = start()
        activity.clickText("Number name")
        activity.waitForText("A name for the number")
        // The naming screen shows the number it names, the default number 3.
        assertTrue(activity.screenTexts().contains("+15550003"))
        activity.typeText("Work")
        waitFor { true }
        activity.clickText("Save")
        activity.waitForText("Balance")
        activity.waitForText("Work")

        // The pager keeps its other pages composed beside this one: the name shows under its number.
        val texts = activity.screenTexts()
        val at = texts.indexOf("+15550003")
        // subList(at, at + 3) takes number 3's text and the two texts after it in screen order.
        assertEquals(listOf("+15550003", "Work", "+15550004"), texts.subList(at, at + 3))
    }

    @Test
    fun theHomeOffersStartTurnsToThePageOfAUserWithTwoNumbersAndClosesTheOffer() {
        backend.useAsAppBackend()
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"))
        backend.addMyNumber(7, 4, "+15550004", listOf("sms"))
        val activity = startApp(signedInUser())
        // The Start offer is a separate window shown by Home; number 4 must be loaded before Start
        // is tapped.
        waitFor { "Start" in windowTexts() }
        waitFor { activity.model.secondNumberViewModel.getNumberById(4) != null }
        clickInWindows("Start")
        activity.waitForText("+15550004")
        waitFor { "Start" !in windowTexts() }

        assertFalse("Start" in windowTexts())
        assertTrue(activity.screenTexts().containsAll(listOf("+15550003", "+15550004", "Balance")))
    }

    @Test
    fun aSecurityCodeIsSetForTheSecondNumberOnceItsConfirmationMatches() {
        val activity = start()
        activity.clickText("Security code")
        activity.waitForText("Choose a security code")
        activity.typeText("1234")
        waitFor { true }
        activity.clickText("Next")
        activity.waitForText("Confirm the code")
        activity.typeText("1235")
        // A confirmation that differs asks for the code again and offers no Confirm.
        activity.waitForText("Enter the code again")
        assertFalse("Confirm" in activity.screenTexts())
        // The mismatch sent nothing: number 3 still has no pin on the backend.
        assertTrue(backend.numberSettings["3"]?.get("pin") == null)

        activity.typeText("1234")
        waitFor { true }
        activity.clickText("Confirm")
        activity.waitForText("Done successfully")
        waitFor { backend.numberSettings["3"]?.get("pin") != null }

        assertEquals("1234", backend.numberSettings["3"]?.get("pin"))
    }

    @Test
    fun theSecurityCodeScreenGoesBackToThePageFromItsHeader() {
        val activity = start()
        activity.clickText("Security code")
        activity.waitForText("Choose a security code")
        activity.clickDescribed("Back")
        waitFor { "Choose a security code" !in activity.screenTexts() && "Security code" in activity.screenTexts() }
    }

    @Test
    fun theSecurityCodeIsChangedAfterTheCurrentOneAndThenDeleted() {
        // With a pin already stored, the code screen first asks for the current one.
        backend.numberSettings["3"] = mapOf("auto_recording" to "0", "silent" to "0", "pin" to "1234")
        val activity = start()
        val preferences = ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
            .userRepository.get().let { it as UserRepository }.preferences
        waitFor { preferences.getString("2nd_number_security_code", null) == "1234" }
        activity.clickText("Security code")
        activity.waitForText("Enter your current code")
        activity.typeText("1234")
        waitFor { true }
        activity.clickText("Next")
        activity.waitForText("New code")
        // Index 0 is the new-code field and index 1 its confirmation.
        activity.typeText("5678", 0)
        // The confirmation of a changed code is compared with the new code, not the current one.
        activity.typeText("1234", 1)
        activity.waitForText("Enter the code again")
        assertFalse("Confirm" in activity.screenTexts())
        activity.typeText("5678", 1)
        waitFor { true }
        activity.clickText("Confirm")
        activity.waitForText("Done successfully")
        // The change must reach both the backend and the preference kept on the device.
        waitFor { backend.numberSettings["3"]?.get("pin") == "5678" }
        assertEquals("5678", preferences.getString("2nd_number_security_code", null))

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText("Security code")
        activity.clickText("Security code")
        activity.waitForText("Enter your current code")
        activity.typeText("5678")
        waitFor { true }
        activity.clickText("Delete code")
        // Delete code removes the pin key entirely, as the whole-map comparison next checks.
        waitFor { backend.numberSettings["3"]?.containsKey("pin") == false }
        assertEquals(mapOf("auto_recording" to "0", "silent" to "0"), backend.numberSettings["3"])

        // The deleted code is not asked for again: a new one is chosen.
        waitFor { preferences.getString("2nd_number_security_code", null) == null }
        activity.clickText("Security code")
        activity.waitForText("Choose a security code")
        assertFalse("Enter your current code" in activity.screenTexts())
    }

    @Test
    fun theStoredNumberSettingsAreTheDefaultNumbers() {
        // Number 3 is the default, so its values (1, 1, 4321) must be the ones stored, not number
        // 4's.
        backend.numberSettings["3"] = mapOf("auto_recording" to "1", "silent" to "1", "pin" to "4321")
        backend.numberSettings["4"] = mapOf("auto_recording" to "0", "silent" to "0", "pin" to "1111")
        start()
        val preferences = ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
            .userRepository.get().let { it as UserRepository }.preferences
        waitFor { preferences.getString("2nd_number_security_code", null) != null }

        // The -1 defaults make a missing int key fail the comparison instead of passing as 0.
        assertEquals(listOf(1, 1, "4321"), listOf(preferences.getInt("2nd_number_auto_recording", -1),
            preferences.getInt("2nd_number_not_distribute_mode", -1), preferences.getString("2nd_number_security_code", null)))
    }

    @Test
    fun expensesListTheTransactionsAndDeleteOne() {
        // Two transactions are seeded, and the screen lists each one's amount and then its type.
        backend.addTransaction(7, 1, 50, "buy_points")
        backend.addTransaction(7, 2, 5, "sms")
        val activity = start()
        activity.clickText("Expenses")
        activity.waitForText("buy_points")
        assertTrue(activity.screenTexts().containsAll(listOf("Expenses", "50", "buy_points", "5", "sms")))

        activity.clickText("Delete")
        // The exact text list shows only the second transaction and its Delete are left under the
        // header.
        waitFor { activity.screenTexts() == listOf("Expenses", "5", "sms", "Delete") }

        assertEquals(listOf("Expenses", "5", "sms", "Delete"), activity.screenTexts())
    }

    @Test
    fun theBalanceShowsThePointsAndOpensTheCoins() {
        backend.pointsBalance["7"] = 120
        val activity = start()
        activity.clickText("Balance")
        activity.waitForText("120")
        assertTrue(activity.screenTexts().containsAll(listOf("Balance", "Balance:", "120")))

        activity.clickText("Buy points")

        assertEquals("Buy2ndNumCoinsScreen", activity.navController().currentDestination?.route)
    }

    @Test
    fun theBalanceShowsTheCostsOfTheCountrySearchedForInTheSheet() {
        // Sign-in countries fill the country sheet; costs are seeded for Saudi Arabia only, so the
        // values 37 to 41 can show only once it is chosen.
        backend.addSignInCountry("Africa", "Egypt", "مصر", "EG", "20")
        backend.addSignInCountry("Gulf", "Saudi Arabia", "السعودية", "SA", "966")
        backend.setNumberCosts("SA", 37, 38, 39, 41, 0)
        val activity = start()
        activity.clickText("Balance")
        activity.waitForText("Balance:")
        // Forward, found by content description, opens the country sheet in another window.
        activity.clickDescribed("Forward")
        // The sheet's rows name the country with its code; the screen's row shows the chosen one's name alone.
        waitFor { windowTexts().any { it.startsWith("Egypt") && "+20" in it } && windowTexts().any { it.startsWith("Saudi Arabia") && "+966" in it } }
        typeInWindows("Saudi")
        // Typing filters the sheet until Egypt's row is gone.
        waitFor { windowTexts().none { it.startsWith("Egypt") && "+20" in it } }
        clickInWindows(windowTexts().first { it.startsWith("Saudi Arabia") && "+966" in it })
        activity.waitForText("37")

        assertTrue(activity.screenTexts().containsAll(listOf("Saudi Arabia", "37", "38", "39", "41")))
    }

    @Test
    fun aTypedNumberIsBlockedOnTheSecondNumber() {
        val activity = start()
        activity.clickText("Block a number")
        activity.waitForText("Block number")
        // The number to block on is picked from the user's two numbers.
        activity.clickText("No number")
        waitFor { windowTexts().containsAll(listOf("+15550003", "+15550004")) }
        clickInWindows("+15550004")
        // The placeholder disappearing shows a number was picked.
        waitFor { "No number" !in activity.screenTexts() }
        activity.typeText("5550001")
        waitFor { true }
        activity.clickText("Block number")
        // The backend records the block once the request lands, and the number is stored as the
        // digits typed.
        waitFor { backend.blockedNumbers["7"].orEmpty().isNotEmpty() }

        assertEquals("5550001", backend.blockedNumbers["7"]?.single()?.get("number"))
    }

    @Test
    fun theNumberToBlockTakesTheCountrySearchedForInTheSheet() {
        backend.addSignInCountry("Africa", "Egypt", "مصر", "EG", "20")
        backend.addSignInCountry("Gulf", "Saudi Arabia", "السعودية", "SA", "966")
        val activity = start()
        activity.clickText("Block a number")
        activity.waitForText("Block number")
        activity.clickText("No number")
        waitFor { windowTexts().contains("+15550004") }
        clickInWindows("+15550004")
        waitFor { "No number" !in activity.screenTexts() }
        // The dialing code before the number opens the country sheet.
        activity.clickText(if ("20" in activity.screenTexts()) "20" else "+")
        waitFor { windowTexts().any { it.startsWith("Egypt") } && windowTexts().any { it.startsWith("Saudi Arabia") } }
        // Each country's flag loads from the backend.
        waitFor { backend.flagRequests.containsAll(listOf("eg", "sa")) }
        typeInWindows("Saudi")
        waitFor { windowTexts().none { it.startsWith("Egypt") } }
        clickInWindows(windowTexts().first { it.startsWith("Saudi Arabia") })
        // Choosing the country shows its dialing code, which is prefixed to the typed number: 966
        // and 501234567 give 966501234567.
        activity.waitForText("966")
        activity.typeText("501234567")
        activity.clickText("Block number")
        waitFor { backend.blockedNumbers["7"].orEmpty().isNotEmpty() }

        assertEquals("966501234567", backend.blockedNumbers["7"]?.single()?.get("number"))
    }

    @Test
    fun theBlockListBlocksAndUnblocks() {
        val activity = start()
        // NavigationAction on the app's controller leads to the Blocked numbers screen awaited
        // below.
        NavigationAction(activity.navController(), 10).invoke()
        activity.waitForText("Blocked numbers")
        activity.typeText("+15557777")
        waitFor { true }
        activity.clickText("Block")
        activity.waitForText("Unblock")
        // The entry is stored with the + it was typed with.
        assertEquals("+15557777", backend.blockedNumbers["7"]!!.single()["number"])

        activity.clickText("Unblock")
        waitFor { "Unblock" !in activity.screenTexts() }
        assertTrue(backend.blockedNumbers["7"]!!.isEmpty())
    }

    @Test
    fun aNewNumberIsChosenByCountryFromTheHomePage() {
        backend.addNumberCountry("Egypt", "مصر", "EG")
        backend.addAvailableNumber(1, "EG", "+201500000001")
        backend.useAsAppBackend()
        // No numbers are seeded for the user, so Home's Second number entry opens the country list
        // for getting a number.
        val activity = startApp(signedInUser())
        activity.waitForText("Second number")
        activity.clickText("Second number")
        activity.waitForText("Egypt")
        assertEquals("GetNewNumberScreen", activity.navController().currentDestination?.route)

        activity.clickText("Egypt")
        activity.waitForText("+201500000001")

        assertTrue(activity.screenTexts().containsAll(listOf("Egypt", "+201500000001")))
        assertFalse(activity.screenTexts().contains("No data available"))
    }

    @Test
    fun aCountryWithNoNumbersLeftSaysSo() {
        backend.addNumberCountry("Egypt", "مصر", "EG")
        backend.addNumberCountry("Jordan", "الأردن", "JO")
        backend.addAvailableNumber(1, "EG", "+201500000001")
        backend.useAsAppBackend()
        val activity = startApp(signedInUser())
        activity.waitForText("Second number")
        activity.clickText("Second number")
        activity.clickText("Jordan")
        activity.waitForText("No data available")

        // The exact texts are the chosen country and the empty-state message, nothing else.
        assertEquals(listOf("Jordan", "No data available"), activity.screenTexts())
    }

    @Test
    fun aNumberBoughtInTheStoreBecomesTheUsersAndShowsOnThePageAndAnUnverifiedPurchaseBuysNothing() {
        backend.addNumberCountry("Egypt", "مصر", "EG")
        backend.addAvailableNumber(1, "EG", "+201500000001")
        backend.addAvailableNumber(2, "EG", "+201500000002")
        backend.numberProductId = "second_number_month"
        backend.useAsAppBackend()
        // A store product with the same id the backend names for numbers, priced at the text the
        // list must show.
        BillingClient.catalog = listOf(ProductDetails("second_number_month", listOf(ProductDetails.SubscriptionOfferDetails("base", "offer-token",
            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("EGP 199", 199_000_000, 0, 3)))))))
        // The catalog and paid purchase are shared BillingClient fields, reset in finally so later
        // tests start with an empty store even after a failure.
        try {
            val activity = startApp(signedInUser())
            activity.waitForText("Second number")
            activity.clickText("Second number")
            activity.waitForText("Egypt")
            activity.clickText("Egypt")
            // The store's price and the backend's numbers load apart.
            waitFor { activity.screenTexts().containsAll(listOf("EGP 199", "+201500000001", "+201500000002")) }
            assertTrue(activity.screenTexts().containsAll(listOf("+201500000001", "+201500000002")))
            // A purchase the store does not confirm buys nothing.
            BillingClient.paid = Purchase(listOf("second_number_month"), "forged-token", Purchase.PurchaseState.PURCHASED, true)
            activity.clickText("Buy")
            activity.waitForText("Purchase not verified")
            assertEquals(listOf("1"), backend.checkRequests)
            assertTrue(backend.myNumbersOf(7).isEmpty())

            // Now the backend accepts store-token, so a purchase with that token is verified and
            // the selected first number is assigned.
            backend.storePurchases["second_number_month"] = "store-token"
            BillingClient.paid = Purchase(listOf("second_number_month"), "store-token", Purchase.PurchaseState.PURCHASED, true)
            activity.clickText("Buy")
            waitFor { activity.navController().currentDestination?.route == "SecondNumberScreen" }
            waitFor { activity.descriptions().contains("SecondNumberScreen") }
            activity.clickDescribed("SecondNumberScreen")
            activity.waitForText("+201500000001")

            assertEquals(listOf("+201500000001"), backend.myNumbersOf(7))
            assertTrue(activity.screenTexts().contains("+201500000001"))
        } finally {
            BillingClient.catalog = emptyList()
            BillingClient.paid = null
        }
    }

    /** Opens the conversation with +15551234 as a person does: its call on the page, then the details' Message. */
    private fun MainActivity.openConversation() {
        // Matching by the ending digits finds the row however the number is formatted.
        val call = { text: String -> text.filter(Char::isDigit).endsWith("5551234") }
        // The page shows the conversation itself too, below the calls: the call's row is the first of the two.
        tapInUnfoldedRow(call, "Message", rows = 2)
        waitFor { navController().currentDestination?.route == "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}" }
    }

    /**
     * Reads the conversation straight from the repository the view model uses, so assertions see
     * the backend's stored messages and not what the screen shows.
     */
    private fun messagesOf(activity: MainActivity, conversationId: String) = runBlocking {
        activity.model.secondNumberViewModel.repository.getMessagesByConversation(7, "key-7", "device-7", "en", "device-7", conversationId, null)
    }.data!!.messages.orEmpty().map { it.content }

    @Test
    fun aConversationOpenedFromACallShowsItsMessagesSendsAReplyAndDeletesAMessage() {
        // Conversation 11 on number 3, plus a call from the same number, so the call row's Message
        // opens this conversation.
        backend.addConversation(7, 3, 11, "+15551234", listOf("hello", "how are you"))
        backend.addCall(7, 3, 1, "15551234", "inbound")
        val activity = start()
        activity.openConversation()
        activity.waitForText("how are you")
        assertTrue(activity.screenTexts().containsAll(listOf("+15551234", "hello", "how are you")))

        activity.typeText("see you")
        waitFor { true }
        activity.clickDescribed("Send")
        waitFor { "see you" in activity.screenTexts() && backend.sentSms.isNotEmpty() }
        // The reply is sent from the default number 3 to the conversation's number.
        assertEquals(mapOf("number_id" to "3", "to" to "+15551234", "body" to "see you"), backend.sentSms.single())
        // The field is emptied for the next message.
        assertTrue(activity.screenTexts().count { it == "see you" } == 1)

        // Tapping a message offers Delete in another window.
        activity.clickText("hello")
        clickInWindows("Delete")
        // Both the screen and a fresh repository read must lose the deleted first message, while
        // the other two keep their order.
        waitFor { "hello" !in activity.screenTexts() && messagesOf(activity, "11") == listOf("how are you", "see you") }

        assertEquals(listOf("how are you", "see you"), messagesOf(activity, "11"))
        assertTrue(activity.screenTexts().containsAll(listOf("how are you", "see you")))
    }

    @Test
    fun aMessageToANumberWithNoConversationStartsOneThePageLists() {
        // A call with no conversation seeded, so Message opens a conversation screen that has none
        // yet.
        backend.addCall(7, 3, 1, "15551234", "inbound")
        val activity = start()
        activity.tapInUnfoldedRow({ it.filter(Char::isDigit).endsWith("5551234") }, "Message")
        waitFor { activity.navController().currentDestination?.route == "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}" }
        activity.typeText("first words")
        waitFor { true }
        activity.clickDescribed("Send")
        waitFor { backend.sentSms.isNotEmpty() }
        // The screen finds the conversation its message started, and shows the message once.
        waitFor { activity.model.secondNumberViewModel.dialogError.value?.messages.orEmpty().isNotEmpty() }
        assertEquals(1, activity.screenTexts().count { it == "first words" })

        // The page's messages list the new conversation, which opens on the message sent.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.screenTexts().containsAll(listOf("Messages", "+15551234", "first words")) }
        activity.clickText("+15551234")
        // The wait rejects the string "null" as conversationId; the id then read is used to fetch
        // the messages.
        fun conversationId() = activity.navController().currentBackStackEntry?.arguments?.getString("conversationId")
        waitFor { conversationId() != "null" && "first words" in activity.screenTexts() }
        assertEquals(listOf("first words"), messagesOf(activity, conversationId()!!))
    }

    @Test
    fun aMessageIsScheduledTenMinutesAheadAndAnotherAtAPickedDateAndTime() {
        backend.addConversation(7, 3, 11, "+15551234", listOf("hello"))
        backend.addCall(7, 3, 1, "15551234", "inbound")
        val activity = start()
        activity.openConversation()
        activity.waitForText("hello")

        activity.typeText("later")
        waitFor { true }
        activity.clickText("Schedule")
        // The ten-minute choice is sent as duration 10.
        activity.clickText("10 min")
        activity.waitForText("10 min")
        activity.clickDescribed("Send")
        waitFor { backend.scheduledSms.size == 1 }
        assertEquals(mapOf("number_id" to "3", "to" to "+15551234", "body" to "later", "duration" to "10"), backend.scheduledSms.single())
        // The reply resets the field and the schedule (no "10 min" left) before the next one is typed.
        waitFor { activity.screenTexts().count { it == "later" } == 1 && "10 min" !in activity.screenTexts() }

        activity.typeText("happy birthday")
        waitFor { true }
        activity.clickText("Schedule")
        activity.clickText("Date")
        waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months start at 0, so 11 is the twelfth month, shown as 12 in the
            // label below.
            updateDate(2026, 11, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // Hour 9 and minute 5: the label shows the hour unpadded and the minute padded, as
            // 9:05.
            updateTime(9, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        activity.waitForText("2026-12-20 9:05")
        activity.clickDescribed("Send")
        waitFor { backend.scheduledSms.size == 2 }

        // A picked date and time is sent in the duration field, as the same text the label shows.
        assertEquals(mapOf("number_id" to "3", "to" to "+15551234", "body" to "happy birthday", "duration" to "2026-12-20 9:05"), backend.scheduledSms[1])
    }

    @Test
    fun messagesScheduledToANewNumberAndInAConversationShowInTheirConversationsWithTheirTimes() {
        backend.addCall(7, 3, 1, "15551234", "inbound")
        // The seeded conversation already holds one scheduled message with its send time.
        backend.addConversation(7, 3, 11, "+15555678", listOf("hello"), scheduled = listOf("call me" to "2026-12-20 09:05:00"))
        val activity = start()
        // The labels a message scheduled 10 minutes ahead may carry, from the minute of its tap to now.
        val from = System.currentTimeMillis()
        // Builds the labels for every minute from the tap to now, plus now itself, each 600_000 ms
        // (ten minutes) ahead. A tap at 12:00:50 checked at 12:01:10 gives labels for 12:10 and
        // 12:11, so a minute boundary crossed while waiting still matches.
        fun tenMinutesAhead() = (from..System.currentTimeMillis() step 60_000).plus(System.currentTimeMillis())
            .map { "Scheduled for " + SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault()).format(Date(it + 600_000)) }
        // Types the text, picks the ten-minute schedule, waits for its label and sends; used for
        // both conversations.
        fun MainActivity.scheduleInTenMinutes(text: String) {
            typeText(text)
            waitFor { true }
            clickText("Schedule")
            clickText("10 min")
            waitForText("10 min")
            clickDescribed("Send")
        }

        activity.tapInUnfoldedRow({ it.filter(Char::isDigit).endsWith("5551234") }, "Message")
        waitFor { activity.navController().currentDestination?.route == "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}" }
        activity.scheduleInTenMinutes("see you later")
        waitFor { "see you later" in activity.screenTexts() && activity.screenTexts().any { it in tenMinutesAhead() } }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText("+15555678")
        activity.clickText("+15555678")
        // The seeded scheduled message shows its time as day, short month, year and 24-hour time.
        waitFor { activity.screenTexts().containsAll(listOf("hello", "call me", "Scheduled for 20 Dec 2026 09:05")) }
        activity.scheduleInTenMinutes("on my way")
        waitFor { "on my way" in activity.screenTexts() && "10 min" !in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("hello", "on my way")))
        assertTrue(activity.screenTexts().any { it in tenMinutesAhead() })
    }

    @Test
    fun aNumberWithoutMessagesOpensNoConversationFromACall() {
        // Number 5 has only the calls capability, so Message from its call must be refused.
        backend.addMyNumber(7, 5, "+15550005", listOf("calls"))
        backend.addConversation(7, 5, 11, "+15551234", listOf("hello"))
        backend.addCall(7, 5, 1, "15551234", "inbound")
        // The same caller also called number 3, which supports messages, so the refusal comes only
        // from the tap that made number 5 the default.
        backend.addCall(7, 3, 2, "15551234", "inbound")
        val activity = start()
        // The calls-only number becomes the default by a tap.
        activity.clickText("+15550005")
        waitFor { true }
        val call = { text: String -> text.filter(Char::isDigit).endsWith("5551234") }
        waitFor { activity.screenTexts().any(call) }
        activity.tapInUnfoldedRow(call, "Message")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("This number does not support messages", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.navController().currentDestination?.route!!.startsWith("SecondNumConversationScreen"))
        assertTrue(backend.sentSms.isEmpty())
    }

    @Test
    fun aCallsDetailsDeleteRemovesTheCallOfTheDefaultNumber() {
        backend.addCall(7, 3, 1, "15551234", "inbound")
        backend.addCall(7, 3, 2, "15559999", "inbound")
        val activity = start()
        val call = { text: String -> text.filter(Char::isDigit).endsWith("5551234") }
        waitFor { activity.screenTexts().any(call) }
        // The page's first Delete empties the log; the unfolded row's own is the last. The log may load again and fold
        // the row: it is unfolded again until its Person shows.
        var tapped = false
        waitFor {
            if (!tapped) {
                if (activity.descriptions().contains("Person")) {
                    // The last node described as Delete is the unfolded row's; the tap goes to its
                    // nearest clickable ancestor, since the described node may have no click
                    // action of its own.
                    val delete = activity.semanticsNodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete") == true }
                    tap(generateSequence(delete) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
                    tapped = true
                } else activity.screenTexts().firstOrNull(call)?.let { activity.clickText(it) }
            }
            tapped
        }
        waitFor { backend.calls["7"]!!.map { it["id"] } == listOf(2) }

        assertEquals(listOf(2), backend.calls["7"]!!.map { it["id"] })
    }

    @Test
    fun aRecordedCallsDetailsPlayItsRecordingAndOpenItsTranscript() {
        // Two seconds of silence: a 16-bit mono WAV at 8 kHz.
        val samples = 2 * 8000 * 2
        // Header of a 44-byte PCM WAV: RIFF size 36 + 32000, a 16-byte fmt chunk, format 1, one
        // channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and 16 bits. Then comes a
        // data chunk of 32000 bytes, which the player shows as 0:02.
        val wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(8000); putInt(16000); putShort(2); putShort(16); put("data".toByteArray()); putInt(samples)
        }.array()
        backend.addCall(7, 3, 1, "15551234", "inbound", recording = wav)
        backend.addCall(7, 3, 2, "15559999", "inbound")
        val activity = start()
        val call = { text: String -> text.filter(Char::isDigit).endsWith("5551234") }
        waitFor { activity.screenTexts().any(call) }
        activity.tapInUnfoldedRow(call, "Recording")
        activity.waitForText("Recording transcript")
        assertTrue(activity.screenTexts().containsAll(listOf("AI summary", "inbound · 0 min 0 sec")))
        assertTrue(activity.descriptions().contains("Share"))
        // The player bar, once the recording is loaded: its length, play and mute.
        activity.waitForText("0:00/0:02")
        activity.clickDescribed("Play")
        waitFor { activity.descriptions().contains("Pause") }
        activity.clickDescribed("Mute")
        waitFor { activity.descriptions().contains("Unmute") }

        activity.clickText("Recording transcript")
        // The transcript opens in its own activity, so the started intent is taken from the shadow
        // and that activity is launched by hand.
        val transcript = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(app.ui.screens.RecordingTranscriptActivity::class.java.name, transcript.component?.className)
        val opened = org.robolectric.Robolectric.buildActivity(app.ui.screens.RecordingTranscriptActivity::class.java, transcript).setup().get()
        opened.waitForText("calls/recording/1")
        // The transcript activity shows the recording's URL on the backend for call 1.
        assertEquals(listOf("Recording transcript", "1", "${backend.baseUrl}calls/recording/1"), opened.screenTexts())
    }

    /** The custom data of the SDK server's next knock (a placed call): to, from and the callee's country. */
    private fun nextKnockTo(): List<String> {
        var knock: com.solvidor.server.SdkServerStandIn.Request? = null
        // Requests are taken from the SDK server one by one, and any not on the knocking path are
        // dropped, until a knocking request is found.
        waitFor { knock = generateSequence { backend.sdk.nextRequest(0) }.firstOrNull { it.path.startsWith("/v0.3/knocking") }; knock != null }
        // The JSON body's properties.custom_data holds the call's to, from and toCountryCode.
        val data = org.json.JSONObject(knock!!.body).getJSONObject("properties").getJSONObject("custom_data")
        return listOf(data.getString("to"), data.getString("from"), data.getString("toCountryCode"))
    }

    @Test
    fun aCallBackFromTheLogWithoutAVoiceSessionOpensOneAndThenDials() {
        backend.addCall(7, 3, 1, "201001234567", "inbound")
        // A user with one number: Home opens no voice session for it.
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), secondNumber = false)
        val call = { text: String -> text.filter(Char::isDigit).endsWith("01234567") }
        waitFor { activity.screenTexts().any(call) }
        // There is no session yet, so the call below must open one before it dials.
        assertEquals(null, activity.model.voiceViewModel.session.value)

        activity.tapInUnfoldedRow(call, "Call")

        // Dialed from the default number 3 to the call's number, with Egypt as the callee's
        // country.
        assertEquals(listOf("201001234567", "+15550003", "EG"), nextKnockTo())
        assertTrue(activity.model.voiceViewModel.session.value != null)
    }

    @Test
    fun aTypedNumberCalledWithoutAVoiceSessionOpensOneAndThenDials() {
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), secondNumber = false)
        activity.clickText("Call")
        waitFor { activity.navController().currentDestination?.route == "SecondNumQuickCall/{actionType}/{isRecording}" }
        val numbers = activity.model.secondNumberViewModel
        // The quick call's Call does nothing while its contacts load, so the load is awaited
        // first.
        waitFor { numbers.conversation.value != null && !numbers.isLoading.value }
        assertEquals(null, activity.model.voiceViewModel.session.value)
        // Ten national digits; Egypt's 20 is prefixed to give the dialed 201001234567.
        activity.typeText("1001234567")
        waitFor { true }

        activity.clickText("Call")

        assertEquals(listOf("201001234567", "+15550003", "EG"), nextKnockTo())
    }

    @Test
    fun aContactTappedInTheQuickCallWithoutAVoiceSessionOpensOneAndThenDials() {
        backend.addNumberContact(7, 5, "Tom", "Lee", "+201001234567")
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), secondNumber = false)
        activity.clickText("Call a contact")
        activity.waitForText("Tom Lee")
        // Call a contact opens the quick call with actionType 0, for calling.
        assertEquals("0", activity.navController().currentBackStackEntry!!.arguments!!.get("actionType").toString())
        assertEquals(null, activity.model.voiceViewModel.session.value)

        activity.clickText("Tom Lee")

        assertEquals(listOf("201001234567", "+15550003", "EG"), nextKnockTo())
        // After dialing a contact, the app goes back to Home.
        waitFor { activity.navController().currentDestination?.route == "HomeScreen" }
        assertEquals("HomeScreen", activity.navController().currentDestination?.route)
    }

    @Test
    fun aCallBackFromANumberNoLongerActiveAsksToSubscribeAndOffersANewNumber() {
        backend.useAsAppBackend()
        // active = 0 makes the user's only number no longer active.
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"), active = 0)
        backend.addCall(7, 3, 1, "15551234", "inbound")
        val activity = startApp(signedInUser())
        waitFor { activity.descriptions().contains("SecondNumberScreen") }
        waitFor { activity.model.secondNumberViewModel.getNumberById(3) != null }
        activity.clickDescribed("SecondNumberScreen")
        val call = { text: String -> text.filter(Char::isDigit).endsWith("5551234") }
        waitFor { activity.screenTexts().any(call) }
        activity.tapInUnfoldedRow(call, "Call")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Please subscribe to continue", ShadowToast.getTextOfLatestToast())
        assertEquals("GetNewNumberScreen", activity.navController().currentDestination?.route)
        // No call was placed: the SDK server received no knocking request.
        assertTrue(generateSequence { backend.sdk.nextRequest(0) }.none { it.path.startsWith("/v0.3/knocking") })
    }

    @Test
    fun aContactsCallsLogFromItsProfileListsItsCallsOnTheDefaultNumberOnly() {
        // Calls 1 and 4 are the contact's on number 3; call 2 is another person's and call 3 is on
        // number 4.
        backend.addNumberContact(7, 5, "Tom", "Lee", "+201001234567")
        backend.addCall(7, 3, 1, "201001234567", "inbound")
        backend.addCall(7, 3, 2, "201112223334", "outbound")
        backend.addCall(7, 4, 3, "201001234567", "outbound")
        backend.addCall(7, 3, 4, "201001234567", "outbound")
        val activity = start()
        activity.openProfileFromCall("010 01234567", "Tom Lee")

        activity.clickText("Calls")
        waitFor { activity.navController().currentDestination?.route == "ProfileCallLogScreen/{contactNumber}" }
        waitFor { activity.model.secondNumberViewModel.contactSaveResult.value?.calls?.size == 2 && !activity.model.secondNumberViewModel.isLoading.value }
        // Only calls 1 and 4 match both the contact's number and the default number.
        assertEquals(listOf(1, 4), activity.model.secondNumberViewModel.contactSaveResult.value!!.calls!!.map { it.id })
        // Each row shows the contact's name in place of the number, then its direction and a
        // Delete.
        waitFor { activity.screenTexts() == listOf("Calls", "Tom Lee", "inbound", "Delete", "Tom Lee", "outbound", "Delete") }
    }

    @Test
    fun aContactCalledFromItsProfileWithoutAVoiceSessionOpensOneAndThenDials() {
        backend.addNumberContact(7, 5, "Tom", "Lee", "+201001234567")
        backend.addCall(7, 3, 1, "201001234567", "inbound")
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), secondNumber = false)
        activity.openProfileFromCall("010 01234567", "Tom Lee")
        assertEquals(null, activity.model.voiceViewModel.session.value)

        activity.clickText("Call")

        assertEquals(listOf("201001234567", "+15550003", "EG"), nextKnockTo())
        assertTrue(activity.model.voiceViewModel.session.value != null)
    }

    @Test
    fun aContactCalledFromItsProfileWithNoActiveNumberAsksToUpgradeAndOffersANewNumber() {
        backend.useAsAppBackend()
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"), active = 0)
        backend.addNumberContact(7, 5, "Tom", "Lee", "+201001234567")
        backend.addCall(7, 3, 1, "201001234567", "inbound")
        val activity = startApp(signedInUser())
        waitFor { activity.descriptions().contains("SecondNumberScreen") }
        waitFor { activity.model.secondNumberViewModel.getNumberById(3) != null }
        activity.clickDescribed("SecondNumberScreen")
        activity.openProfileFromCall("010 01234567", "Tom Lee")

        activity.clickText("Call")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // Unlike the call back from the log, the profile's Call shows the upgrade message.
        assertEquals("Upgrade to get more numbers", ShadowToast.getTextOfLatestToast())
        waitFor { activity.navController().currentDestination?.route == "GetNewNumberScreen" }
        assertTrue(generateSequence { backend.sdk.nextRequest(0) }.none { it.path.startsWith("/v0.3/knocking") })
    }

    @Test
    fun aContactsProfileOpensItsCallLogWhereACallIsDeleted() {
        backend.addNumberContact(7, 5, "Tom", "Lee", "+15551234")
        backend.addCall(7, 3, 1, "+15551234", "inbound")
        backend.addCall(7, 3, 2, "+15559999", "outbound")
        val activity = start()
        // Opened by route with contact 5, its number, and null as the local contact id.
        activity.open("ContactProfileScreen/5/+15551234/null")
        activity.waitForText("Tom Lee")
        assertTrue(activity.screenTexts().contains("+15551234"))

        activity.clickText("Calls")
        // The calls the page loaded show first; the screen's own load of the contact's calls is done.
        // A call from a saved contact shows the contact's name.
        waitFor { activity.screenTexts() == listOf("Calls", "Tom Lee", "inbound", "Delete") && !activity.model.secondNumberViewModel.isLoading.value }

        assertEquals("ProfileCallLogScreen/{contactNumber}", activity.navController().currentDestination?.route)
        assertEquals(listOf("Calls", "Tom Lee", "inbound", "Delete"), activity.screenTexts())

        activity.clickText("Delete")
        // After the delete only the header is left and the backend keeps call 2.
        waitFor { activity.screenTexts() == listOf("Calls") }
        assertEquals(listOf(2), backend.calls["7"]!!.map { it["id"] })
    }

    @Test
    fun contactsAreCreatedListedEditedAndDeletedAndOneAlreadyGoneIsNotDeleted() {
        backend.addCall(7, 3, 1, "201001234567", "inbound")
        backend.addCall(7, 3, 2, "201112223334", "outbound")
        val activity = start()
        // Two new contacts; the typed national numbers get the code of the user's country (Egypt).
        for ((first, last, digits) in listOf(Triple("Tom", "Lee", "1001234567"), Triple("Ann", "Kim", "1112223334"))) {
            activity.clickText("New contact")
            activity.waitForText("Save")
            activity.typeText(first, 0)
            // Field indexes: 0 is the first name, 1 the last name and 2 the number.
            activity.typeText(digits, 2)
            waitFor { true }
            // Without its last name the contact is refused: Save takes no tap.
            val save = activity.semanticsNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Save" } == true }
            // Save's enabled state is read from its nearest clickable ancestor, since the text
            // node itself has no click action.
            assertFalse(app.callerid.ui.enabled(generateSequence(save) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }))
            activity.typeText(last, 1)
            waitFor { true }
            activity.clickText("Save")
            waitFor { "Save" !in activity.screenTexts() }
        }
        // Both numbers are stored with Egypt's +20 before the typed digits.
        assertEquals(listOf("Tom Lee" to "+201001234567", "Ann Kim" to "+201112223334"),
            backend.numberContacts["7"]!!.map { it["name"] to it["number"] })
        // No error text containing 404 shows after the saves.
        assertFalse(activity.screenTexts().any { it.contains("404") })

        // The quick call lists them.
        activity.clickText("Call")
        activity.waitForText("Ann Kim")
        assertTrue(activity.screenTexts().containsAll(listOf("Tom Lee", "+201001234567", "Ann Kim", "+201112223334")))
        activity.onBackPressedDispatcher.onBackPressed()

        // Tom's call, its details, his profile: edited.
        activity.openProfileFromCall("010 01234567", "Tom Lee")
        activity.clickText("Edit")
        activity.waitForText("Edit contact")
        activity.typeText("Lane", 1)
        waitFor { true }
        activity.clickText("Save")
        activity.waitForText("Tom Lane")
        assertEquals(listOf("Tom Lane" to "+201001234567", "Ann Kim" to "+201112223334"),
            backend.numberContacts["7"]!!.map { it["name"] to it["number"] })

        // Removed meanwhile (from another device): the delete fails and says so.
        backend.numberContacts["7"]!!.removeAll { it["name"] == "Tom Lane" }
        activity.clickText("Delete")
        activity.waitForText("Failed to delete contact")
        assertEquals("ContactProfileScreen/{contactId}/{fullNumber}/{localContactId}", activity.navController().currentDestination?.route)

        // Ann's profile: deleted.
        activity.onBackPressedDispatcher.onBackPressed()
        // The number is looked for as the calls log shows it, with a leading 0 and a space.
        activity.openProfileFromCall("011 12223334", "Ann Kim")
        activity.clickText("Delete")
        waitFor { activity.navController().currentDestination?.route != "ContactProfileScreen/{contactId}/{fullNumber}/{localContactId}" }
        assertEquals(emptyList<Any>(), backend.numberContacts["7"]!!)

        // Her call is a stranger's now: its profile shows the number, not the contact shown before.
        activity.openProfileFromCall("011 12223334", "+201112223334")
        // The row may still have held her as it was tapped: the profile's own load decides.
        waitFor { "Ann Kim" !in activity.screenTexts() }
        // No Edit: the profile is of a bare number, not of a saved contact.
        assertFalse(activity.screenTexts().contains("Edit"))
    }

    /** The new-contact form's avatar, tapped: the photo options. */
    private fun MainActivity.openNewContactsPhotoOptions() {
        clickText("New contact")
        waitForText("Save")
        clickDescribed("person")
        waitFor { "Gallery" in windowTexts() }
    }

    @Test
    fun aNewContactsPhotoIsPickedFromTheGalleryAndSavedWithIt() {
        val activity = start()
        activity.openNewContactsPhotoOptions()
        // A new contact has no photo to delete.
        assertFalse("Delete photo" in windowTexts())
        clickInWindows("Gallery")
        waitFor { "Gallery" !in windowTexts() }
        // The gallery pick is an activity started for a result, so its intent is read from the
        // shadow and answered below.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = Uri.parse("content://media/photos/1")
        // A 4×4 PNG registered under the picked URI lets the app read real image bytes through the
        // content resolver.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The avatar's description changes from person to contact image once the photo is set.
        waitFor { activity.descriptions().contains("contact image") }

        activity.typeText("Tom", 0)
        activity.typeText("Lee", 1)
        activity.typeText("1001234567", 2)
        waitFor { true }
        activity.clickText("Save")
        waitFor { "Save" !in activity.screenTexts() }
        // The photo is uploaded under user 7 and contact 1, and the contact keeps its URL on the
        // backend.
        assertEquals("${backend.baseUrl}caller/contacts/photo/7/1", backend.numberContacts["7"]!!.single()["image"])
        assertTrue(backend.contactPhotos["7/1"]!!.isNotEmpty())
    }

    @Test
    fun aNewContactsPhotoIsTakenWithTheCameraOnceItsPermissionIsGranted() {
        val activity = start()
        activity.openNewContactsPhotoOptions()
        // Without the permission, Camera asks for it.
        clickInWindows("Camera")
        waitFor { "Camera" !in windowTexts() }
        // Without the grant, Camera requests the permission, which Robolectric records as an
        // activity started for the permissions-request action.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action)

        // The permission is granted on the application's shadow, then the photo options are opened
        // again from the avatar.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.clickDescribed("person")
        clickInWindows("Camera")
        waitFor { "Camera" !in windowTexts() }
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera's result carries a thumbnail bitmap in the data extra.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        waitFor { activity.descriptions().contains("contact image") }
        assertFalse(activity.descriptions().contains("person"))
    }

    @Test
    fun aSavedContactsPhotoIsDeletedFromItsEditForm() {
        backend.addCall(7, 3, 1, "201001234567", "inbound")
        backend.addNumberContact(7, 5, "Tom", "Lee", "+201001234567", "${backend.baseUrl}caller/contacts/photo/7/5")
        val activity = start()
        activity.openProfileFromCall("010 01234567", "Tom Lee")
        // The profile shows his photo.
        waitFor { activity.descriptions().contains("contact image") }
        activity.clickText("Edit")
        activity.waitForText("Edit contact")
        activity.clickDescribed("contact image")
        waitFor { "Delete photo" in windowTexts() }
        clickInWindows("Delete photo")
        // The photo counts as deleted once the image key is gone from the contact's map on the
        // backend.
        waitFor { "Delete photo" !in windowTexts() && backend.numberContacts["7"]!!.single()["image"] == null }

        // The contact's other fields stay as they were; only image is gone.
        assertEquals(mapOf("id" to 5, "name" to "Tom Lee", "f_name" to "Tom", "l_name" to "Lee", "number" to "+201001234567"),
            backend.numberContacts["7"]!!.single())
    }

    @Test
    fun aContactTappedInTheQuickCallOpensItsConversationInPlaceOfTheList() {
        backend.addNumberContact(7, 5, "Tom", "Lee", "+201001234567")
        backend.addNumberContact(7, 6, "Ann", "Kim", "+201112223334")
        val activity = start()
        // The page's entry opens the quick call for messaging (actionType 1).
        activity.clickText("Call")
        activity.waitForText("Ann Kim")
        assertTrue(activity.screenTexts().containsAll(listOf("Tom Lee", "+201001234567", "Ann Kim", "+201112223334")))
        // In messaging mode, tapping a contact opens its conversation with its name and number as
        // route arguments.
        activity.clickText("Ann Kim")
        waitFor { activity.navController().currentDestination?.route == "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}" }
        val arguments = activity.navController().currentBackStackEntry!!.arguments!!
        assertEquals(listOf("Ann Kim", "+201112223334"), listOf(arguments.getString("personName"), arguments.getString("personNumber")))

        // The conversation took the list's place: back goes to the page.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.navController().currentDestination?.route != "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}" }
        // Back lands on HomeScreen and not on the quick call, so the conversation replaced the
        // list on the back stack.
        assertEquals("HomeScreen", activity.navController().currentDestination?.route)
    }

    @Test
    fun aTypedNumbersRowInCallAContactDialsItAndRefusesAMistypedOne() {
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), session = true)
        activity.clickText("Call a contact")
        waitFor { activity.navController().currentDestination?.route == "SecondNumQuickCall/{actionType}/{isRecording}" }
        val numbers = activity.model.secondNumberViewModel
        waitFor { numbers.conversation.value != null && !numbers.isLoading.value }
        // Five digits are not a valid number: the look-up row shows the invalid-number error.
        activity.typeText("12345")
        activity.waitForText("Look up 12345")
        activity.clickText("Look up 12345")
        activity.waitForText("Invalid phone number")

        activity.typeText("1001234567")
        activity.waitForText("Look up 1001234567")
        activity.clickText("Look up 1001234567")

        // A number typed into this row is dialed with a leading 0 instead of the country code,
        // unlike the quick call's Call button.
        assertEquals(listOf("01001234567", "+15550003", "EG"), nextKnockTo())
    }

    @Test
    fun aTypedNumbersRowWithoutAVoiceSessionOpensOneAndThenDials() {
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), secondNumber = false)
        activity.clickText("Call a contact")
        waitFor { activity.navController().currentDestination?.route == "SecondNumQuickCall/{actionType}/{isRecording}" }
        assertEquals(null, activity.model.voiceViewModel.session.value)
        // A number typed with + is dialed as its digits alone.
        activity.typeText("+201001234567")
        activity.waitForText("Look up +201001234567")

        activity.clickText("Look up +201001234567")

        assertEquals(listOf("201001234567", "+15550003", "EG"), nextKnockTo())
        waitFor { activity.navController().currentDestination?.route == "HomeScreen" }
    }

    @Test
    fun aTypedNumbersRowInTheMessagingQuickCallOpensItsConversation() {
        val activity = start()
        activity.clickText("Call")
        waitFor { activity.navController().currentDestination?.route == "SecondNumQuickCall/{actionType}/{isRecording}" }
        activity.typeText("1001234567")
        activity.waitForText("Look up 1001234567")
        activity.clickText("Look up 1001234567")

        waitFor { activity.navController().currentDestination?.route == "SecondNumConversationScreen/{conversationId}/{personName}/{personNumber}" }
        // In messaging mode the typed number opens a conversation, with the digits as typed in
        // personNumber.
        assertEquals("1001234567", activity.navController().currentBackStackEntry!!.arguments!!.getString("personNumber"))
    }

    /**
     * Taps the calls log's first row that [row] matches, then what the unfolded row describes as [description]. The log may load again
     * while the page settles and fold a row a tap unfolded: it is unfolded again until its Person shows. A row is
     * tapped only while [rows] rows match, so that a row further down (a conversation) is not taken for it.
     */
    private fun MainActivity.tapInUnfoldedRow(row: (String) -> Boolean, description: String, rows: Int = 1) {
        // tapped latches once the unfolded row's action is tapped, so later passes of the wait
        // only return true.
        var tapped = false
        waitFor {
            if (!tapped) {
                if (descriptions().contains("Person")) { clickDescribed(description); tapped = true }
                else screenTexts().filter(row).takeIf { it.size >= rows }?.first()?.let { clickText(it) }
            }
            tapped
        }
    }

    /** From the page's calls log: the row of [number], its details, then the profile of its contact [name]. */
    private fun MainActivity.openProfileFromCall(number: String, name: String) {
        waitForText(number)
        // The calls log may load again while the page settles, folding the row a tap unfolded: unfold it
        // until its Person shows, then tap that.
        val profile = "ContactProfileScreen/{contactId}/{fullNumber}/{localContactId}"
        waitFor {
            when {
                // Reaching the profile ends the wait; every other pass taps either the row or its
                // Person and returns false to try again.
                navController().currentDestination?.route == profile -> true
                descriptions().contains("Person") -> { clickDescribed("Person"); false }
                else -> { clickText(number); false }
            }
        }
        waitForText(name)
    }

    @Test
    fun thePushTokenIsRegisteredAtTheFirstStartAndNotAgainAtTheNext() {
        backend.useAsAppBackend()
        backend.addMyNumber(7, 3, "+15550003", listOf("sms", "calls"))
        backend.addMyNumber(7, 4, "+15550004", listOf("calls"))
        val user = signedInUser().copy(solvidor_username = "sara7")
        // The session's push token and device id are read from this preferences file.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("solvidor_prefs", 0)
        startApp(user)
        // Home finds the push token unregistered: a session token is issued, the session opens
        // and registers this install's token, and the token and its device id are kept.
        waitFor { prefs.getString("deviceId", null) != null }
        // The device registration is a PUT to a path ending with the device id, with the push
        // token in its body.
        val device = generateSequence { backend.sdk.nextRequest() }.first { it.method == "PUT" && it.path.startsWith("/v0.3/devices/") }
        assertEquals(prefs.getString("deviceId", null), device.path.substringAfterLast('/'))
        val fcmToken = prefs.getString("firebasePushToken", null)!!
        assertTrue(fcmToken in device.body)
        // The JWT issued at the first start is kept to show the second start asks for none.
        val issued = backend.issuedJwts["sara7"]

        val next = startApp(user)
        waitFor { next.model.secondNumberViewModel.getNumberById(4) != null }
        waitFor { true }
        // The unchanged JWT and push token show the second start registered nothing again.
        assertEquals(issued, backend.issuedJwts["sara7"])
        assertEquals(fcmToken, prefs.getString("firebasePushToken", null))
    }

    @Test
    fun aCallPlacedFromThePageShowsInTheCallsLogWithItsDetails() {
        // The SDK server's next knock, waited for while the app's main looper runs (the call starts there).
        fun nextKnock(): com.solvidor.server.SdkServerStandIn.Request {
            // Same wait as nextKnockTo, but the whole request is returned for its body.
            var knock: com.solvidor.server.SdkServerStandIn.Request? = null
            waitFor { knock = generateSequence { backend.sdk.nextRequest(0) }.firstOrNull { it.path.startsWith("/v0.3/knocking") }; knock != null }
            return knock!!
        }
        // The seeded call is on number 4, not the default, so it must not show in the page's log.
        backend.addCall(7, 4, 1, "15550001111", "inbound")
        // A Solvidor user: Home opens a voice session for it as it starts.
        val activity = start(signedInUser().copy(solvidor_username = "sara7"), session = true)
        activity.clickText("Call")
        waitFor { activity.navController().currentDestination?.route == "SecondNumQuickCall/{actionType}/{isRecording}" }
        // The quick call loads its contacts first; its Call does nothing while that load runs.
        val numbers = activity.model.secondNumberViewModel
        waitFor { numbers.conversation.value != null && !numbers.isLoading.value }
        // Five digits fail validation before anything is dialed.
        activity.typeText("12345")
        waitFor { true }
        activity.clickText("Call")
        activity.waitForText("Invalid phone number")
        // A mobile number of the user's country (Egypt), as a person types it there.
        activity.typeText("1001234567")
        waitFor { true }
        activity.clickText("Call")
        val knock = nextKnock()
        val data = org.json.JSONObject(knock.body).getJSONObject("properties").getJSONObject("custom_data")
        assertEquals(listOf("201001234567", "+15550003", "EG"), listOf(data.getString("to"), data.getString("from"), data.getString("toCountryCode")))
        // The SDK sees its own leg join: the call is connected (not ended by a media time-out).
        waitFor { activity.model.voiceViewModel.callStatus.value == app.call.CallState.CALL_IN_PROGRESS }

        activity.onBackPressedDispatcher.onBackPressed()
        // The placed call now shows in the log, found by the last digits of its number.
        activity.waitForText("01234567")
        // The page lists the calls of its first number (3) only.
        assertFalse(activity.screenTexts().any { it.contains("555-1111") })
        // The log loads again on the way back and may fold the row a tap unfolded: unfold it until its Person shows.
        waitFor { activity.descriptions().contains("Person").also { shown -> if (!shown) activity.screenTexts().firstOrNull { it.contains("01234567") }?.let { activity.clickText(it) } } }
        activity.waitForText("Egypt")
        // The details give the country, the outcome with its length, and the points it cost.
        assertTrue(activity.screenTexts().containsAll(listOf("Outgoing call, no answer · 0 min 0 sec", "0 points")))
        // The details' call-back dials the number again from the page's number.
        activity.clickDescribed("Call")
        val again = nextKnock()
        val callBack = org.json.JSONObject(again.body).getJSONObject("properties").getJSONObject("custom_data")
        assertEquals(listOf("201001234567", "+15550003", "EG"), listOf(callBack.getString("to"), callBack.getString("from"), callBack.getString("toCountryCode")))
        // The caller's profile, from the details.
        activity.clickDescribed("Person")
        waitFor { activity.navController().currentDestination?.route == "ContactProfileScreen/{contactId}/{fullNumber}/{localContactId}" }
        activity.waitForText("Calls")
        assertTrue(activity.screenTexts().contains("+201001234567"))
        // Both calls placed from number 3 are recorded as outbound to the dialed number, as ids 3
        // and 2 in the backend's order; call 1 is number 4's.
        assertEquals(listOf(3, 2).map { mapOf("id" to it, "contact_number" to "201001234567", "direction" to "outbound") },
            backend.calls["7"]!!.filter { it["number_id"] == 3 }.map { it.filterKeys { key -> key in setOf("id", "contact_number", "direction") } })
    }
}
