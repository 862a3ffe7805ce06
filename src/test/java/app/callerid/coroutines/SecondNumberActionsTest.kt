/*
 * Checks that SecondNumberActions, for a number the user copied, opens the search screen for it,
 * turns the copied flag off and empties the clipboard. A bare ComponentActivity hosts a NavHost
 * with home and search routes. The clipboard is primed with the same number the action receives.
 * The main looper is idled after composition and again after the action, so the navigation is
 * applied before the assertions read the back stack.
 */
package app.callerid.coroutines

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SecondNumberActionsTest {
    @Test
    fun aCopiedNumberIsSearchedAndTheClipboardCleared() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("SearchScreen/{phoneNumber}") { Text("search") }
            }
        }
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "+20 100 123 4567"))
        val showCopied = mutableStateOf<Any?>(true)

        SecondNumberActions(nav, showCopied, mutableStateOf("+20 100 123 4567"), activity).invoke()
        ShadowLooper.idleMainLooper()

        assertEquals("+20 100 123 4567", nav.currentBackStackEntry!!.arguments!!.getString("phoneNumber"))
        assertEquals(false, showCopied.value)
        // Emptying shows up as a primary clip whose text is empty, not as a missing clip, since
        // primaryClip is read without a null fallback beyond the assertion.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
