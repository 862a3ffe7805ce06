/*
 * Renders the caller-id fade content inside an AnimatedVisibility that is always visible, hosted
 * in a Robolectric activity. It checks that the only text on screen is the preference warning
 * string. The main looper is drained before the texts are read, so that composition and the enter
 * transition have run.
 */
package app.callerid.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import app.callerid.ui3.CallerIdFadeContent.Content
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallerIdFadeContentTest {
    @Test
    fun callerIdSettingsWarnWhenAPreferenceIsOff() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Content is called inside with(CallerIdFadeContent), so the object is in scope as a
            // receiver while the AnimatedVisibility scope is also available.
            AnimatedVisibility(visible = true) { with(CallerIdFadeContent) { Content() } }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf(activity.getString(com.gartenia.callerid.R.string.callerid_pref_warn)), activity.screenTexts())
    }
}
