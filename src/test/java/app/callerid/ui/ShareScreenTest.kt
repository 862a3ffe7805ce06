package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.compose.rememberNavController
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UserResponse

@RunWith(RobolectricTestRunner::class)
class ShareScreenTest {
    @Test
    fun pointsEarnedBySharingAreShownAndConverted() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addRewardPoints("7", 30)
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        users.saveUser(signedInUser())
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ShareScreen(rememberNavController(), PaddingValues(), users) }
        activity.waitForText("Your points: 30")

        activity.click("Convert points")
        activity.waitForText("Points converted")
        activity.waitForText("Your points: 0")
        backend.stop()

        assertTrue(activity.screenTexts().containsAll(listOf("Points converted", "Your points: 0")))
    }
}

fun signedInUser() = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
    "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)
