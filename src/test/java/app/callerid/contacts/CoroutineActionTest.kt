/*
 * Checks that CoroutineAction moves a five-page HorizontalPager to page 3. The pager is composed
 * in a bare activity and captured from setContent, then the action runs in a coroutine on the main
 * dispatcher. Robolectric runs the main looper only when told to, so the test idles it every 10 ms
 * until the job completes or 30 seconds pass.
 */
package app.callerid.contacts

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoroutineActionTest {
    @Test
    fun theActionTurnsThePagerToItsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var pager: PagerState
        activity.setContent {
            pager = rememberPagerState { 5 }
            HorizontalPager(pager) { Text("page $it") }
        }
        ShadowLooper.idleMainLooper()

        // withTimeout cancels the action after 5 seconds, so a scroll that never settles still
        // ends the job.
        val job = GlobalScope.launch(Dispatchers.Main) { withTimeout(5_000) { CoroutineAction(pager, 3).invoke(this) } }
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!job.isCompleted && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        // Page 3 is the fourth of the five pages, 0 to 4.
        assertEquals(3, pager.currentPage)
    }
}
