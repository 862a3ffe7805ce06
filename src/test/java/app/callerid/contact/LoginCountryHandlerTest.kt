/*
 * Checks that pressing the keyboard's action key on the search screen looks up the typed number
 * and shows its caller. A local backend holds one contact under dialling code 20, a model built
 * from the app component supplies the view models, and the screen is composed in a bare activity.
 * The number is typed in national form with a leading zero, 01223334445, while the contact is
 * stored as 1223334445, so the test passes only if that typed form finds the stored one.
 */
package app.callerid.contact

import app.api.ConfigRepository
import app.ui.numbers.RemoteConfigViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.compose.rememberNavController
import app.callerid.ui.SearchScreen
import app.callerid.ui.pressImeAction
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.signedInUser
import app.callerid.ui.type
import app.callerid.ui.waitForText
import app.di2.AppComponent
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import model.CallerIdModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginCountryHandlerTest {
    @Test
    fun theKeyboardsSearchKeyLooksUpTheTypedNumber() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addContact("1223334445", "20", listOf("Laila Fawzy"))
        val model = CallerIdModel((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
        model.userViewModel.saveUser(signedInUser())
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            with(model) {
                SearchScreen(rememberNavController(), PaddingValues(), categoriesViewModel, userViewModel, searchViewModel,
                    subscriptionViewModel, secondNumberViewModel, voiceViewModel, null, RemoteConfigViewModel(ConfigRepository()))
            }
        }
        activity.type("01223334445")
        // The IME action is the only submit step the test performs, so the lookup has to be
        // started from it.
        activity.pressImeAction()
        activity.waitForText("Laila Fawzy")
        // Stopped after the name shows, so the lookup request has already been answered.
        backend.stop()

        assertTrue(activity.screenTexts().contains("Laila Fawzy"))
    }
}
