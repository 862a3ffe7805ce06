/*
 * Checks that SelectNumberCoroutine, for a number with the sms feature, selects it and loads its
 * conversations from a local CallerIdBackend into the view model's dialog message. It then checks
 * that SendMessageCoroutine, for a number without sms, clears that message. The repository is
 * built against the backend set as the app's backend, and the result is polled on the main looper.
 * The backend is stopped before the second part, which needs no network.
 */
package app.callerid.ui2

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.secondnumber.SecondNumberRepository
import app.secondnumber.SecondNumberViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class SelectNumberCoroutineTest {
    /**
     * Builds a GB number with the given features whose phone ends in its id; for example, id 3
     * gives +44207000003.
     */
    private fun number(id: Int, features: List<String>) =
        Number(id, "Work", "+4420700000$id", "GB", features, null, null, 1, 0, null, null, null, null)

    @Test
    fun aNumberThatCanMessageLoadsItsConversationsAndOneThatCannotClearsThem() {
        val backend = CallerIdBackend().start()
        // Two conversations for user 7; only the one added with 3, the id to be selected, is
        // expected back.
        backend.addConversation(7, 3, 41, "+201001234567")
        backend.addConversation(7, 4, 42, "+201009999999")
        backend.useAsAppBackend()
        val viewModel = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        val numbers = MyNumbersResponse(0, listOf(number(3, listOf("calls", "sms")), number(5, listOf("calls"))), 0, 0, false, 160)
        viewModel.pendingNumber.value = numbers
        val user = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
            "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)
        val selected = mutableStateOf<Number?>(null)
        val done = Continuation<Any?>(EmptyCoroutineContext) {}

        SelectNumberCoroutine(viewModel, selected, mutableStateOf(numbers), mutableStateOf(3), mutableStateOf(user), Locale("en"), null)
            .invoke(GlobalScope, done)
        val deadline = java.time.Instant.now().plusSeconds(30)
        // Polls until the conversations land in dialogMessage or 30 seconds of wall clock pass,
        // draining the main looper each time.
        while (viewModel.dialogMessage.value == null && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        backend.stop()

        assertEquals(3, selected.value!!.id)
        assertEquals(listOf(41), viewModel.dialogMessage.value!!.conversations!!.map { it.id })

        selected.value = number(5, listOf("calls"))
        SendMessageCoroutine(viewModel, null, selected, mutableStateOf(user), Locale("en")).invoke(GlobalScope, done)
        // Checked right after the call without idling, so the clearing happens before invoke
        // returns.
        assertNull(viewModel.dialogMessage.value)
    }
}
