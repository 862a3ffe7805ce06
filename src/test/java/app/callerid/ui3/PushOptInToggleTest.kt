/*
 * Flips the push opt-in toggle on and then off. After each flip it runs the splash user loader
 * with a fixed user and checks that the loader's opted-in state matches the last choice. Both
 * coroutine lambdas are invoked directly with GlobalScope and a continuation that does nothing.
 * The assertions read the state right after each invoke, so they hold only if each call completes
 * without suspending.
 */
package app.callerid.ui3

import androidx.compose.runtime.mutableStateOf
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UserResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class PushOptInToggleTest {
    @Test
    fun theSplashLoaderShowsThePushOptInTheUserChose() {
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        // The user record is built positionally. The same record is passed to both loader runs, so
        // different results can only come from the toggle.
        val user = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
            "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)
        val optedIn = mutableStateOf<Any?>(null)
        val done = Continuation<Any?>(EmptyCoroutineContext) {}

        PushOptInToggle(true, null).invoke(GlobalScope, done)
        SplashUserLoader(null, users, null, optedIn, mutableStateOf<Any?>(user)).invoke(GlobalScope, done)
        assertEquals(true, optedIn.value)

        // The second round turns the choice off, which shows that the loader reads the current
        // setting instead of keeping the first value.
        PushOptInToggle(false, null).invoke(GlobalScope, done)
        SplashUserLoader(null, users, null, optedIn, mutableStateOf<Any?>(user)).invoke(GlobalScope, done)
        assertEquals(false, optedIn.value)
    }
}
