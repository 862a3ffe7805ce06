/*
 * Checks that PurchaseConfirmAction stores the confirmed security code and sends it with the
 * default number's settings. Number 3 is loaded into the view-model first. The preferences mark it
 * as the default with auto recording on. The same four-digit entry is then given as both the code
 * and its confirmation.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import app.di2.AppComponent
import app.secondnumber.LoadMyNumbersAction
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PurchaseConfirmActionTest {
    @Test
    fun aConfirmedSecurityCodeIsKeptAndSentWithTheNumbersSettings() {
        val backend = CallerIdBackend().start()
        backend.addMyNumber(7, 3, "+15550003", listOf("calls"))
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        userRepository.preferences.edit().putInt("2nd_number_default_num_id", 3).putInt("2nd_number_auto_recording", 1).commit()
        val viewModel = secondNumberViewModel()
        runBlocking { LoadMyNumbersAction(viewModel, 7, "key-7", "device-7", "en", "device-7") {}() }
        // The digits mix Arabic-Indic and ASCII forms. The expected pin and stored code are
        // "1234", so the action must turn them all into ASCII digits.
        val code = listOf("١", "٢", "3", "٤")
        val completed = mutableStateOf(false)

        PurchaseConfirmAction(mutableStateOf(code), mutableStateOf(code), UserViewModel(userRepository), mutableStateOf(emptyList()),
            mutableStateOf(true), mutableStateOf(user7), viewModel, Locale("en"), completed, mutableStateOf(true)).invoke()
        // The settings post is asynchronous; waiting for number 3's entry keeps the backend
        // running until it arrives.
        idleUntil { backend.numberSettings["3"] != null }
        backend.stop()

        // auto_recording follows the preference set to 1 above.
        assertEquals(mapOf("auto_recording" to "1", "silent" to "0", "pin" to "1234"), backend.numberSettings["3"])
        assertEquals("1234", userRepository.preferences.getString("2nd_number_security_code", null))
        assertTrue(completed.value)
    }
}
