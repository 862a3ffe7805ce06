/*
 * Starts the app from view intents carrying links and checks where navigation lands, with a
 * CallerIdBackend fake set as the app's backend. With a signed-in user, each link must reach its
 * route and sit on the back stack exactly once. With no user stored, the app must end on the login
 * route with the select-number text shown, and no Search route may remain on the stack.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import backend.CallerIdBackend
import com.gartenia.callerid.R
import com.gartenia.callerid.navController
import com.gartenia.callerid.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinksTest {
    @Test
    fun aLinkOpensItsScreenOnce() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        for ((link, route) in listOf("https://links.example/profile" to "SettingsScreen", "https://links.example/search" to "SearchScreen/{phoneNumber}")) {
            val activity = startApp(signedInUser(), Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            waitFor { activity.navController().currentDestination?.route == route }
            // Counting matching entries, not just reading the top, catches a link handled twice
            // that stacks the same screen two times.
            assertEquals(link, 1, activity.navController().currentBackStack.value.count { it.destination.route == route })
        }
        backend.stop()
    }

    @Test
    fun aLinkWithNoUserStoredGoesBackToTheSplashAndOnToTheSignIn() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        for (link in listOf("https://links.example/search", "https://links.example/searchWithCopied")) {
            val activity = startApp(null, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            activity.waitForText(activity.getString(R.string.select_phone_number))
            val routes = activity.navController().currentBackStack.value.map { it.destination.route }
            assertTrue("$link: $routes", routes.last() == "LoginScreen/{accountDeleted}" && routes.none { it?.startsWith("Search") == true })
            // Finishing each activity keeps the next link's start from landing in the previous
            // one.
            activity.finish()
        }
        backend.stop()
    }
}
