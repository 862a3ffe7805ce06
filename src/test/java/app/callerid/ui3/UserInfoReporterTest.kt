/*
 * Starts a local backend and verifies a phone number through the real login and check-user flow,
 * so that a signed-in user is stored. It then runs UserInfoReporter with new profile fields and
 * checks that the repository keeps the new name and gender. The report finishes asynchronously, so
 * the test pumps the main looper until the view model posts a success or an error message, or 30
 * seconds pass. The backend has to be installed as the app backend before any repository call.
 */
package app.callerid.ui3

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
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
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserInfoReporterTest {
    @Test
    fun savingTheProfileSendsItAndKeepsTheAnswer() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val phone = "+971501234567"
        // Sign-in order matters: a code is requested first, then the code the backend recorded for
        // this phone is passed to saveVerifiedUser. getValue throws if no code was sent.
        runBlocking {
            val login = component.loginServiceRepository.get() as LoginServiceRepository
            login.sendVerificationCode(phone, "en", "AE", "fcm-token")
            CheckUserViewModel(CheckUserRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository)
                .saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        }
        val viewModel = UserViewModel(userRepository)
        // refreshUser supplies the stored user that UserInfoReporter receives as its starting
        // profile.
        val user = viewModel.refreshUser()

        UserInfoReporter(
            mutableStateOf(user), "UAE", Locale("en"), viewModel, mutableStateOf("1990-05-01"),
            mutableStateOf("Sara Ali"), mutableStateOf("sara@example.com"), mutableStateOf("female"), 0
        ).invoke()
        // Each pass drains queued main-thread work and then sleeps 20 ms. The loop stops on either
        // message, so an error ends it early instead of running the full 30 seconds.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (viewModel.successMessage.value == null && viewModel.errorMessage.value == null && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The backend is stopped before the assertions, so a failed assertion does not leave the
        // server running.
        backend.stop()

        // The values are read from the stored user rather than the view model, which shows that
        // the result was saved to the repository.
        assertEquals("Sara Ali", userRepository.getUserData()!!.primary_name)
        assertEquals("female", userRepository.getUserData()!!.gender)
    }
}
