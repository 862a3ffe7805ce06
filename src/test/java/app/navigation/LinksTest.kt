package app.navigation

import android.content.Intent
import android.net.Uri
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import backend.CallerIdBackend
import com.gartenia.callerid.navController
import com.gartenia.callerid.startApp
import org.junit.Assert.assertEquals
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
            assertEquals(link, 1, activity.navController().currentBackStack.value.count { it.destination.route == route })
        }
        backend.stop()
    }
}
