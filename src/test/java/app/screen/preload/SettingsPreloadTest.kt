/*
 * Checks that SettingsPreload turns a Compose pager to the page named SettingsScreen. A bare
 * activity hosts a HorizontalPager with one page per entry of ScreenNames.names, so page indexes
 * and names line up. The main looper is idled so that composition assigns the pager, and the
 * preload runs under a five-second timeout before the current page's name is compared.
 */
package app.screen.preload

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import app.di2.ScreenNames
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsPreloadTest {
    @Test
    fun openingSettingsTurnsThePagerToTheSettingsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var pager: PagerState
        activity.setContent {
            pager = rememberPagerState { ScreenNames.names.size }
            HorizontalPager(pager) { Text(ScreenNames.names[it]) }
        }
        // Until the content is composed the lateinit pager is unassigned and reading it would
        // throw.
        ShadowLooper.idleMainLooper()
        runBlocking { withTimeout(5000) { SettingsPreload(pager).invoke(this) } }
        assertEquals("SettingsScreen", ScreenNames.names[pager.currentPage])
    }
}
