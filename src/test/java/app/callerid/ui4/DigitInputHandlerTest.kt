/*
 * Gets a real code from the local backend and types it into four boxes through DigitInputHandler,
 * one digit at a time. It then signs in with the code the handler reports. Before each digit, a
 * two-character input goes to the same box. The following single digit therefore has to leave the
 * right value there for the final code to verify. The user is stored only if the assembled code
 * matches what the backend sent.
 */
package app.callerid.ui4

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import callerid.verification.LoginServiceRepository
import callerid.verification.saveVerifiedUser
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DigitInputHandlerTest {
    @Test
    fun theTextedCodeTypedBoxByBoxVerifiesTheUser() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val viewModel = CheckUserViewModel(
            CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository
        )
        val phone = "+966501234567"
        (component.loginServiceRepository.get() as LoginServiceRepository).sendVerificationCode(phone, "ar", "SA", "fcm-token")
        val code = backend.sentCodes.getValue(phone)

        // Four empty boxes, matching the count of 4 passed to each handler.
        val digits = mutableStateOf(List(4) { "" })
        val focus = mutableIntStateOf(0)
        var entered: String? = null
        // A new handler is built for every keystroke. All of them share the digits and focus
        // states, so the progress lives in those states, not in any handler.
        code.forEachIndexed { index, digit ->
            DigitInputHandler(digits, index, 4, null, { entered = it }, focus)("12")
            DigitInputHandler(digits, index, 4, null, { entered = it }, focus)(digit.toString())
        }
        // After the fourth digit, the focus index is 3, the last box, not a position past the end.
        assertEquals(3, focus.intValue)
        // entered is set only by the completion callback, so !! fails if the handler never
        // reported a full code.
        viewModel.saveVerifiedUser(phone, "", entered!!)
        backend.stop()

        assertEquals(phone, userRepository.getUserData()!!.primary_phone)
    }
}
