/*
 * Runs the whole app against a local backend seeded with two notification cards for user 7 and
 * checks that the home screen shows them and that each opens its page. The backend starts when the
 * test instance is created, is installed and seeded before each test, and is stopped after each.
 * One test clicks the second-number card and waits for SecondNumberScreen to be the selected page.
 * The other clicks the share card and waits for the ShareScreen route.
 */
package app.callerid.coroutines

import app.callerid.ui.click
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import backend.CallerIdBackend
import com.gartenia.callerid.navController
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.selectedPage
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationFeedTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started backend.
     */
    private val backend = CallerIdBackend().start()

    @Before
    fun seed() {
        backend.useAsAppBackend()
        backend.addNotification(7, "Get a second number", "second_number")
        backend.addNotification(7, "Share the app for free", "free_share")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theHomeShowsTheUsersCardsAndASecondNumberCardOpensItsPage() {
        val activity = startApp(signedInUser())
        // Waiting for one card's text gives the feed time to load before both cards are checked.
        activity.waitForText("Share the app for free")
        assertTrue(activity.screenTexts().containsAll(listOf("Get a second number", "Share the app for free")))

        activity.click("Get a second number")
        waitFor { activity.selectedPage() == "SecondNumberScreen" }
        assertEquals("SecondNumberScreen", activity.navController().currentDestination!!.route)
    }

    @Test
    fun aShareCardOpensTheShareScreen() {
        val activity = startApp(signedInUser())
        activity.click("Share the app for free")
        waitFor { activity.navController().currentDestination!!.route == "ShareScreen" }
        assertEquals("ShareScreen", activity.navController().currentDestination!!.route)
    }
}
