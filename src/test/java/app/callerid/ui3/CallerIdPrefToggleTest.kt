/*
 * Calls the caller-id preference toggle for two switches and checks that both the Compose state
 * and the repository's shared preferences take the new value. The repository comes from the
 * application's generated component, so the test writes to the same preferences the app reads.
 */
package app.callerid.ui3

import androidx.compose.runtime.mutableStateOf
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallerIdPrefToggleTest {
    @Test
    fun callerIdSwitchesAreShownAndKept() {
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val viewModel = UserViewModel(userRepository)
        val incoming = mutableStateOf(false)
        val closeOverlay = mutableStateOf(true)

        // Index 0 writes the incoming-call key and index 3 the close-overlay key, as the
        // assertions below show. Each state starts opposite to the value passed, so a missing
        // write is visible.
        CallerIdPrefToggle(viewModel, incoming, 0).invoke(true)
        CallerIdPrefToggle(viewModel, closeOverlay, 3).invoke(false)

        assertEquals(true, incoming.value)
        assertEquals(false, closeOverlay.value)
        // The default given to getBoolean is the opposite of the expected value, so a key that was
        // never written fails the assertion.
        assertEquals(true, userRepository.preferences.getBoolean("caller_id_inc_call_enabled", false))
        assertEquals(false, userRepository.preferences.getBoolean("close_overlay_after_click", true))
    }
}
