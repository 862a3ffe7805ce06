/*
 * Checks the reward page when the server refuses a conversion. The points are converted behind the
 * page's back, so tapping convert shows the app's generic error, and a later successful conversion
 * replaces that error. A local CallerIdBackend holds the points; it is set as the app's backend
 * before each test and stopped after it. The app is started signed in as signedInUser.
 */
package app.callerid.ui

import app.bellalia.ShareRewardRepository
import backend.CallerIdBackend
import com.gartenia.callerid.R
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserResponse

/**
 * User id 7, key-7 and device-7 are the values the direct conversion call passes, so the page and
 * that call act for the same account.
 */
fun signedInUser() = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
    "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)

@RunWith(RobolectricTestRunner::class)
class ShareScreenTest {
    private val backend = CallerIdBackend().start()

    @Before
    fun serve() = backend.useAsAppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aConversionTheServerRefusesShowsTheAppsErrorText() {
        backend.addRewardPoints("7", 30)
        val activity = startApp(signedInUser())
        activity.clickDescribed("SettingsScreen")
        activity.click(activity.getString(R.string.gift_banner_text))
        activity.waitForText(activity.getString(R.string.reward_points, 30))

        // The points are converted from the user's other device while this page still shows them.
        runBlocking {
            (appComponent(activity).shareRewardRepository.get() as ShareRewardRepository)
                .convertRewardPoints(7, "key-7", "device-7", "1.0")
        }
        activity.click(activity.getString(R.string.convert_points))
        activity.waitForText(activity.getString(R.string.something_went_wrong))

        // The error shown is the app's own text: neither the repository's name nor the server's
        // 422 status reaches the screen.
        assertTrue(activity.screenTexts().none { "Share Reward Repository" in it || "422" in it })

        // Points earned since are converted: the page shows that conversion's outcome only.
        backend.addRewardPoints("7", 20)
        activity.click(activity.getString(R.string.convert_points))
        activity.waitForText("Points converted")
        assertTrue(activity.getString(R.string.something_went_wrong) !in activity.screenTexts())
    }
}
