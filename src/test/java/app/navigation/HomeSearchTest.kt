package app.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.callerid.ui.click
import app.callerid.ui.signedInUser
import app.callerid.ui.type
import app.callerid.ui.waitForText
import backend.CallerIdBackend
import com.gartenia.callerid.R
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import com.solvidor.voice.utils.ShadowMediaUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaUtils::class], instrumentedPackages = ["com.solvidor.voice.utils"])
class HomeSearchTest {
    private val backend = CallerIdBackend()

    @Before
    fun startBackend() {
        backend.start()
        backend.useAsAppBackend()
        backend.addContact("1001234567", "20", listOf("Mona Adel"), "Vodafone")
        backend.addContact("501234567", "966", listOf("Omar Saleh"))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun searchCopiedNumberLooksUpTheClipboardsNumber() {
        val context = RuntimeEnvironment.getApplication()
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("n", "01001234567"))
        val activity = startApp(signedInUser())
        activity.waitForText(activity.getString(R.string.helpers_menu_search))
        activity.click(activity.getString(R.string.helpers_menu_search))
        activity.waitForText("Mona Adel")
        assertTrue(activity.screenTexts().contains("Vodafone"))
    }

    @Test
    fun aTypedNumberIsSearchedFromTheCopiedNumbersScreen() {
        val activity = startApp(signedInUser())
        activity.waitForText(activity.getString(R.string.helpers_menu_search))
        activity.click(activity.getString(R.string.helpers_menu_search))
        activity.type("+966501234567")
        activity.click("search")
        activity.waitForText("Omar Saleh")
        assertTrue(activity.screenTexts().contains("Omar Saleh"))
    }

    @Test
    fun textHandedOverByProcessTextOpensItsSearch() {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "01001234567")
        val activity = startApp(signedInUser(), intent)
        activity.waitForText("Mona Adel")
        assertTrue(activity.screenTexts().contains("Vodafone"))
    }
}
