package app.signup

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.user.VerifySuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NonNullPairActionTest {
    @Test
    fun pollingForAnUnverifiedUserBringsNoUser() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val userRepository = (app.generatedComponent() as AppComponent).userRepository.get() as UserRepository
        val viewModel = CheckUserViewModel(CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository)
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }

        NonNullPairAction("7", "device-token", viewModel, 0).invoke()
        while (!event.isCompleted) {
            ShadowLooper.idleMainLooper()
            delay(20)
        }
        backend.stop()

        assertFalse(event.await() is VerifySuccess)
    }
}
