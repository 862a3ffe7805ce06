/*
 * Checks that the search screen, opened with nothing typed, lists the signed-in user's own earlier
 * searches. A local CallerIdBackend is installed as the app backend and seeded with one contact
 * under dialling code 20. The model's search repository then looks that number up once, giving the
 * user one search in history. The screen is composed in a bare activity with the model's view
 * models, and the test waits for the contact's name before checking that the number is shown too.
 */
package app.callerid.contact

import app.api.ConfigRepository
import app.ui.numbers.RemoteConfigViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.compose.rememberNavController
import app.callerid.ui.SearchScreen
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.signedInUser
import app.callerid.ui.waitForText
import app.di2.AppComponent
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.screenTexts
import kotlinx.coroutines.runBlocking
import model.CallerIdModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeSyncJobTest {
    @Test
    fun withNothingTypedTheSearchListsTheUsersOwnSearches() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addContact("1112223334", "20", listOf("Hany Said"), "Orange")
        val model = CallerIdModel((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
        model.userViewModel.saveUser(signedInUser())
        // The lookup runs on the test thread inside runBlocking, so the search has finished before
        // the screen is composed.
        runBlocking { model.searchViewModel.searchRepository.searchByNumber(7, "1112223334", "20", "key-7", "device-7", "") }
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            with(model) {
                SearchScreen(rememberNavController(), PaddingValues(), categoriesViewModel, userViewModel, searchViewModel,
                    subscriptionViewModel, secondNumberViewModel, voiceViewModel, null, RemoteConfigViewModel(ConfigRepository()))
            }
        }
        // The backend is stopped only after the name appears, so it can still answer the screen's
        // loading requests.
        activity.waitForText("Hany Said")
        backend.stop()

        assertTrue(activity.screenTexts().any { it.contains("1112223334") })
    }
}
