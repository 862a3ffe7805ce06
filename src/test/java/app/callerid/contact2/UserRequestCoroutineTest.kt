/*
 * Checks that UserRequestCoroutine fetches one contact from the server and publishes it on the
 * second-number view model. The local backend registers contact 12 for user 7, and the coroutine
 * runs for id 12 with a user state whose id is 7. The result is read from messageError, whose
 * value holds the contact's first name and number. The fetch completes asynchronously, so the test
 * pumps the main looper every 20 ms until that value is non-null or 30 seconds pass.
 */
package app.callerid.contact2

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.secondnumber.SecondNumberRepository
import app.secondnumber.SecondNumberViewModel
import backend.CallerIdBackend
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserResponse
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class UserRequestCoroutineTest {
    @Test
    fun aChosenContactIsLoadedFromTheServer() {
        val backend = CallerIdBackend().start()
        backend.addNumberContact(7, 12, "Omar", "Nabil", "+201001112223")
        backend.useAsAppBackend()
        val viewModel = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        val user = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
            "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)

        // The arguments are the user state, contact id 12 to match the seed, the view model and an
        // English locale.
        UserRequestCoroutine(mutableStateOf(user), 12, viewModel, Locale("en"), null)
            .invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (viewModel.messageError.value == null && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Stopped only after polling ends, so requests still in flight can be answered.
        backend.stop()

        assertEquals("Omar", viewModel.messageError.value!!.f_name)
        assertEquals("+201001112223", viewModel.messageError.value!!.number)
    }
}
