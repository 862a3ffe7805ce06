/*
 * Checks that SearchViewModel.searchWithFilters, given a name fragment, fills resultsDetail with
 * only the matching backend contacts. Both view models come from OverlayViewModelFactory over the
 * component's repositories. The search runs asynchronously, so the main looper is pumped in a
 * do-while until results appear or 30 seconds pass, and once more afterwards to deliver any update
 * posted late. The lowercase query must match only the contact whose name contains it, and
 * isBlocked must stay false.
 */
package app.search

import android.os.Looper
import app.di2.AppComponent
import app.overlay.OverlayViewModelFactory
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.search.Contact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    @Test
    fun searchByNameShowsTheMatchingContacts() {
        val backend = CallerIdBackend().start()
        backend.addContact("+201001234567", "EG", listOf("Mona Adel"), "Vodafone")
        backend.addContact("+201009999999", "EG", listOf("Karim Said"))
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val viewModel = OverlayViewModelFactory(component.searchRepository.get() as SearchRepository)
            .create(SearchViewModel::class.java)
        val userViewModel = OverlayViewModelFactory(component.userRepository.get() as UserRepository)
            .create(UserViewModel::class.java)

        viewModel.searchWithFilters("mona", "EG", 10, 0, 7, "", "device-7", "", userViewModel, false)
        val deadline = java.time.Instant.now().plusSeconds(30)
        // A do-while idles the looper at least once before the first check of resultsDetail.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (viewModel.resultsDetail.value.isEmpty() && java.time.Instant.now().isBefore(deadline))
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()

        assertEquals(listOf("Mona Adel"), viewModel.resultsDetail.value.map { (it as Contact).primary_name })
        assertFalse(viewModel.isBlocked.value)
    }
}
