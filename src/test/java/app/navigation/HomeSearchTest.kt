/*
 * Exercises the search screen opened from Home's menu, against a local backend with one contact
 * under country code 20 and one under 966. Searches start by typing, pasting, the search button,
 * the keyboard action or ACTION_PROCESS_TEXT. Checks cover found contacts and the user's search
 * log, listed when the field is empty, including paging, deleting and clearing that log. They also
 * cover the intents a found contact starts and the reports sent from a listed search. A log row
 * reads as name, two spaces and the stored number, so filtering texts on two spaces isolates those
 * rows.
 */
package app.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callerid.ui.click
import app.callerid.ui.tap
import app.callerid.ui.pressImeAction
import app.callerid.ui.clickInWindows
import app.callerid.ui.signedInUser
import app.callerid.ui.type
import app.callerid.ui.typeInWindows
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import app.callerid.ui.windowTexts
import backend.CallerIdBackend
import com.gartenia.callerid.MainActivity
import unnamed.UserResponse
import com.gartenia.callerid.R
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.descriptions
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.semanticsNodes
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    /**
     * Started in startBackend and stopped in stopBackend, so each test sees only its own contacts
     * and log.
     */
    private val backend = CallerIdBackend()

    @Before
    fun startBackend() {
        backend.start()
        backend.useAsAppBackend()
        // Contacts are stored as a national number plus a country code. The code 20 contact is
        // found for 01001234567 as well as for +201001234567.
        backend.addContact("1001234567", "20", listOf("Mona Adel"), "Vodafone")
        backend.addContact("501234567", "966", listOf("Omar Saleh"))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Starts the app for [user] and opens Search from Home's menu, as a person does. */
    private fun openSearch(user: UserResponse = signedInUser()): MainActivity {
        val activity = startApp(user)
        activity.click(activity.getString(R.string.helpers_menu_search))
        return activity
    }

    @Test
    fun searchCopiedNumberLooksUpTheClipboardsNumber() {
        val context = RuntimeEnvironment.getApplication()
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("n", "01001234567"))
        val activity = openSearch()
        activity.waitForText("Mona Adel")
        assertTrue(activity.screenTexts().contains("Vodafone"))
    }

    @Test
    fun aTypedNumberIsSearchedFromTheCopiedNumbersScreen() {
        val activity = openSearch()
        activity.type("+966501234567")
        activity.clickDescribed("Search")
        activity.waitForText("Omar Saleh")
        assertTrue(activity.screenTexts().contains("Omar Saleh"))
    }

    @Test
    fun textHandedOverByProcessTextOpensItsSearch() {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "01001234567")
        // Checks that MainActivity is offered for plain-text PROCESS_TEXT. On failure the message
        // lists what was offered.
        val offered = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        assertTrue(offered.toString(), MainActivity::class.java.name in offered)
        // Starting with that intent must run the search for the handed-over text directly.
        val activity = startApp(signedInUser(), intent)
        activity.waitForText("Mona Adel")
        assertTrue(activity.screenTexts().contains("Vodafone"))
    }

    @Test
    fun twoNumbersAndANameAreLookedUpAndAnUnknownNumberIsNotFound() {
        // A third contact, added only here, which is later found by a lowercase part of its name.
        backend.addContact("1112223334", "20", listOf("Hany Said"), "Orange")
        val activity = openSearch()
        activity.type("+966501234567")
        activity.clickDescribed("Search")
        activity.waitForText("Omar Saleh")
        activity.type("01001234567")
        activity.clickDescribed("Search")
        activity.waitForText("Vodafone")
        assertTrue(activity.screenTexts().contains("Mona Adel"))
        activity.type("hany")
        activity.clickDescribed("Search")
        activity.waitForText("Hany Said")
        assertTrue(activity.screenTexts().contains("Orange"))
        activity.type("01009998887")
        activity.clickDescribed("Search")
        // An unknown number shows the no-results text, and the name result from before must be
        // gone.
        activity.waitForText(activity.getString(R.string.no_results))

        assertTrue("Hany Said" !in activity.screenTexts())
    }

    @Test
    fun aNumberIsLookedUpFromTheKeyboardsSearchKey() {
        val activity = openSearch()
        activity.type("+966501234567")
        // The keyboard's IME action runs the same lookup as the search button, and only the typed
        // number's contact shows.
        activity.pressImeAction()
        activity.waitForText("Omar Saleh")
        assertTrue("Mona Adel" !in activity.screenTexts())
    }

    @Test
    fun theFieldsClearButtonEmptiesItAndListsTheUsersSearchesAgain() {
        // One log entry under 7. It is listed as soon as Search opens, before anything is typed.
        backend.addToSearchLog(7, "1001234567", "20")
        val activity = openSearch()
        activity.waitForText("Mona Adel  1001234567")
        activity.type("+966501234567")
        activity.clickDescribed("Search")
        // After a search, the result replaces the log rows.
        waitFor { "Omar Saleh" in activity.screenTexts() && "Mona Adel  1001234567" !in activity.screenTexts() }
        activity.clickDescribed(activity.getString(R.string.clear_search))
        activity.waitForText("Mona Adel  1001234567")
        // Clearing lists the log again, drops the result, and removes the clear button from the
        // content descriptions.
        assertTrue("Omar Saleh" !in activity.screenTexts() && activity.getString(R.string.clear_search) !in activity.descriptions())
    }

    @Test
    fun aFoundContactIsCalledFromItsRowAndSentToWhatsAppOrSavedFromItsCard() {
        val app = RuntimeEnvironment.getApplication()
        // The chat intent's package is expected to be com.whatsapp, so a package of that name is
        // installed in the shadow package manager first.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val activity = openSearch()
        activity.type("+966501234567")
        activity.clickDescribed("Search")
        activity.waitForText("Omar Saleh")
        activity.clickDescribed("Call")
        // nextStartedActivity hands out the started intents in order, so dial, chooser and insert
        // are read as they happen.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only digits are compared, so formatting in the tel: part does not matter.
        assertEquals("966501234567", dial.data!!.schemeSpecificPart.filter { it.isDigit() })

        activity.click("Omar Saleh")
        activity.waitForText(activity.getString(R.string.whatsapp))
        activity.click(activity.getString(R.string.whatsapp))
        val chooser = shadowOf(activity).nextStartedActivity
        // The chat opens through a chooser, and the actual target is the chooser's EXTRA_INTENT.
        val whatsApp = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertTrue(whatsApp.dataString!!.startsWith("https://wa.me/966501234567"))
        activity.click(activity.getString(R.string.save))
        val save = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, save.action)
        assertEquals("Omar Saleh", save.getStringExtra("name"))
    }

    @Test
    fun thePickedContactsCardDialsItsNumber() {
        val activity = openSearch()
        activity.type("+966501234567")
        activity.clickDescribed("Search")
        activity.waitForText("Omar Saleh")
        activity.click("Omar Saleh")
        val whatsApp = activity.getString(R.string.whatsapp)
        activity.waitForText(whatsApp)
        // The card's call button: the one whose holder also shows the card's WhatsApp action.
        fun showsWhatsApp(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == whatsApp } == true || node.children.any(::showsWhatsApp)
        // Steps up to the nearest holder that also shows WhatsApp: the card's button is closest to it.
        fun stepsToCard(node: SemanticsNode): Int = generateSequence(node.parent) { it.parent }.indexOfFirst(::showsWhatsApp)
        // Both the row and the card show a call button. The candidate nearest to a holder showing
        // the chat label is chosen and walked up to its first clickable ancestor, which is tapped.
        // The wait repeats until tap returns non-null.
        waitFor {
            activity.semanticsNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Call") == true }
                .minByOrNull(::stepsToCard)
                ?.let { node -> generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
                ?.let(::tap) != null
        }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("966501234567", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
    }

    @Test
    fun aListedSearchIsDeletedAndTheListCleared() {
        backend.addToSearchLog(7, "501234567", "966")
        backend.addToSearchLog(7, "1001234567", "20")
        val activity = openSearch()
        activity.waitForText("Mona Adel  1001234567")
        activity.clickDescribed("Delete")
        waitFor { "Mona Adel  1001234567" !in activity.screenTexts() }
        // The first Delete removes the 20 entry, leaving only the 966 row on screen.
        assertEquals(listOf("Omar Saleh  501234567"), activity.screenTexts().filter { "  " in it })
        // The deletion reaches the backend after the row goes, hence a separate wait.
        waitFor { backend.searchLogOf(7) == listOf("501234567") }
        assertEquals(listOf("501234567"), backend.searchLogOf(7))

        activity.click(activity.getString(R.string.clear_searches))
        // The confirmation shows in a separate window, so it is read with windowTexts and tapped
        // with clickInWindows.
        waitFor { activity.getString(R.string.clear_searches_question) in windowTexts() }
        clickInWindows(activity.getString(R.string.confirm))
        // Done only once no two-space row remains and the backend log is empty.
        waitFor { activity.screenTexts().none { "  " in it } && backend.searchLogOf(7).isEmpty() }
        assertEquals(emptyList<String>(), backend.searchLogOf(7))
    }

    @Test
    fun theUsersOwnSearchesAreListedWhenNothingIsTyped() {
        backend.addToSearchLog(7, "501234567", "966")
        backend.addToSearchLog(7, "1001234567", "20")
        val activity = openSearch()
        activity.waitForText("Omar Saleh")
        val texts = activity.screenTexts()
        // The 20 entry is listed before the 966 one, although it was logged second.
        assertEquals(listOf("Mona Adel  1001234567", "Omar Saleh  501234567"), texts.filter { "  " in it })
    }

    @Test
    fun scrollingToTheEndOfTheUsersSearchesLoadsTheirNextPage() {
        // Twelve contacts, Person n with number 10000000 followed by n padded to two digits, each
        // logged for 7.
        for (n in 1..12) {
            backend.addContact("10000000%02d".format(n), "20", listOf("Person $n"))
            backend.addToSearchLog(7, "10000000%02d".format(n), "20")
        }
        val activity = openSearch()
        // The first page shows, and the list asks for no more while that page's load is still busy.
        val searches = androidx.lifecycle.ViewModelProvider(activity)[model.CallerIdModel::class.java].searchViewModel
        // Person 12 is on the first page. Persons 1 and 2 are expected only after the next page
        // loads.
        waitFor { "Person 12" in activity.screenTexts().joinToString() && !searches.mutableIsSpam.value }
        // The list scrolls to its last row; the rows of the next page then follow it.
        fun scrollToEnd() = activity.semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.let { list -> list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f) }
        waitFor { scrollToEnd(); "Person 1  1000000001" in activity.screenTexts() }
        assertTrue("Person 2  1000000002" in activity.screenTexts())
    }

    @Test
    fun aReportReasonIsSentFromAListedSearch() {
        backend.addToSearchLog(7, "1001234567", "20")
        val activity = openSearch()
        activity.waitForText("Mona Adel  1001234567")
        activity.click("Mona Adel  1001234567")
        // Tapping a log row opens a sheet of report reasons in its own window.
        waitFor { "Banking scam attempt" in windowTexts() }
        clickInWindows("Banking scam attempt")
        waitFor { backend.reports.isNotEmpty() && "Banking scam attempt" !in windowTexts() }

        assertTrue("Banking scam attempt" !in windowTexts())
        // single() also fails if more than one report was sent.
        val message = backend.reports.single()["message"] as String
        assertTrue(message.contains("Mona Adel") && message.contains("Banking scam attempt"))
    }

    @Test
    fun aReportTypedInTheSheetsFormIsSent() {
        backend.addToSearchLog(7, "1001234567", "20")
        val activity = openSearch()
        activity.waitForText("Mona Adel  1001234567")
        activity.click("Mona Adel  1001234567")
        waitFor { "Banking scam attempt" in windowTexts() }
        // The first Report swaps the reasons for a text form, and the second sends what was typed.
        clickInWindows("Report")
        waitFor { "Banking scam attempt" !in windowTexts() }
        typeInWindows("This is a bakery")
        clickInWindows("Report")
        waitFor { backend.reports.isNotEmpty() && "This is a bakery" !in windowTexts() }

        assertTrue("This is a bakery" !in windowTexts())
        assertTrue((backend.reports.single()["message"] as String).contains("This is a bakery"))
    }

    @Test
    fun aUserWithNoLookupsLeftIsSentToPremiumInsteadOfTheSheet() {
        backend.addToSearchLog(7, "1001234567", "20")
        // Copying the signed-in user with request_limit 0 leaves them no lookups.
        val activity = openSearch(signedInUser().copy(request_limit = 0))
        activity.waitForText("Mona Adel  1001234567")
        activity.click("Mona Adel  1001234567")
        activity.waitForText("Special offers")

        // The premium screen shows, and no reason sheet was opened.
        assertTrue("Special offers" in activity.screenTexts() && "Banking scam attempt" !in windowTexts())
    }
}
