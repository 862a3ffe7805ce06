package callerid.verification

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckUserViewModelTest {
    @Test
    fun theCodeSentByTheBackendVerifiesAndStoresTheUser() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val loginService = component.loginServiceRepository.get() as LoginServiceRepository
        val viewModel = CheckUserViewModel(
            CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository
        )
        val phone = "+201001234567"

        loginService.sendVerificationCode(phone, "en", "EG", "fcm-token")
        viewModel.saveVerifiedUser(phone, "", "0000")
        assertNull(userRepository.getUserData())

        loginService.sendVerificationCode(phone, "en", "EG", "fcm-token")
        viewModel.saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        backend.stop()

        assertEquals(phone, userRepository.getUserData()!!.primary_phone)
        assertFalse(viewModel.state.value)
    }
}
