/*
 * Drives SearchSubmitAction outside any UI, using plain Compose state holders, and checks that it
 * looks up the typed number and moves the page counter. A local backend holds one contact under
 * dialling code 20, and the search view model comes from the app component's repository. The
 * action receives the Egypt country entry, the query text with spaces, ten existing result rows
 * and a page counter at 0. The lookup finishes asynchronously, so the test pumps the main looper
 * until the details carry a primary name or 30 seconds pass.
 */
package app.callerid.contact

import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.di2.AppComponent
import app.search.SearchRepository
import app.search.SearchViewModel
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserResponse
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SearchSubmitActionTest {
    @Test
    fun aTypedNumberIsLookedUpAndItsCallerShown() {
        val backend = CallerIdBackend().start()
        backend.addContact("1001234567", "20", listOf("Mona Adel"), "Vodafone")
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val viewModel = SearchViewModel(component.searchRepository.get() as SearchRepository)
        val user = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
            "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)
        // Ten placeholder contacts, Name 0 to Name 9, fill the current result list before the
        // submit.
        val shown = List(10) { Contact(null, "$it", null, null, null, null, null, null, "Name $it", null, null, null, 1) }
        val page = mutableIntStateOf(0)

        // The query "010 0123 4567" holds spaces and a leading zero, and the assertion shows it
        // reaches the contact stored as 1001234567.
        SearchSubmitAction(
            viewModel, mutableStateOf(Country("Egypt", "مصر", "EG", "20")), Locale("en"), mutableStateOf(false),
            mutableIntStateOf(0), UserViewModel(component.userRepository.get() as UserRepository), mutableStateOf(false),
            mutableStateOf(TextFieldValue("010 0123 4567")), mutableStateOf(shown), mutableStateOf(true), page,
            mutableStateOf(user)
        ).invoke()
        // Each pass runs pending main-looper work and then sleeps 20 ms, so about 1500 passes fit
        // before the 30 second deadline ends the wait.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (viewModel.details.value.primary_name.isNullOrEmpty() && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        backend.stop()

        assertEquals("Mona Adel", viewModel.details.value.primary_name)
        // The page counter goes from 0 to 1 after the submit.
        assertEquals(1, page.intValue)
    }
}
