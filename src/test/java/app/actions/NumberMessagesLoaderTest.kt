/*
 * Checks that NumberMessagesLoader picks the user's stored default number and loads only that
 * number's conversations. The local backend holds two numbers for user 7, each with one
 * conversation. LoadMyNumbersAction fills the view-model first, and the loader then gets that
 * result as its pending-number state, so these two steps must run in this order.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import app.di2.AppComponent
import app.overlay.OverlayViewModelFactory
import app.secondnumber.LoadMyNumbersAction
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberMessagesLoaderTest {
    @Test
    fun theDefaultNumberIsSelectedAndItsConversationsLoad() {
        val backend = CallerIdBackend().start()
        backend.addMyNumber(7, 2, "+15550002", listOf("calls"))
        backend.addMyNumber(7, 3, "+15550003", listOf("calls", "sms"))
        backend.addConversation(7, 3, 11, "+15551234", listOf("hello"))
        backend.addConversation(7, 2, 12, "+15559999", listOf("other"))
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        // The stored default id 3 matches the number +15550003 added above, so the loader is
        // expected to choose it over number 2.
        userRepository.preferences.edit().putInt("2nd_number_default_num_id", 3).commit()
        val userViewModel = OverlayViewModelFactory(userRepository).create(UserViewModel::class.java)
        val viewModel = secondNumberViewModel()
        runBlocking { LoadMyNumbersAction(viewModel, 7, "key-7", "device-7", "en", "device-7") {}() }
        val selected = mutableStateOf<Number?>(null)

        NumberMessagesLoader(viewModel, userViewModel, selected, mutableStateOf(viewModel.pendingNumber.value),
            mutableStateOf(3), mutableStateOf(user7), "en", null).invoke(GlobalScope, null)
        // The loader answers asynchronously. Waiting for dialogMessage to be set means the
        // conversations have arrived before the backend is stopped.
        idleUntil { viewModel.dialogMessage.value != null }
        backend.stop()

        assertEquals("+15550003", selected.value!!.number)
        // Conversation 11 belongs to number 3 and conversation 12 to number 2, so only +15551234
        // may appear.
        assertEquals(listOf("+15551234"), viewModel.dialogMessage.value!!.conversations!!.map { it.contact_number })
    }
}
