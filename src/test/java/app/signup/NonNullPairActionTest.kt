/*
 * Runs phone verification against a local CallerIdBackend, then polls with NonNullPairAction. A
 * code is requested for the number, and the code the backend recorded is submitted so that a user
 * is stored. The action is then invoked with that user's id and the same FCM token. The test waits
 * for the first event from the view model's events flow and expects a VerifySuccess carrying that
 * same user id.
 */
package app.signup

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
import com.gartenia.callerid.model.user.VerifySuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NonNullPairActionTest {
    @Test
    fun pollingFromTheRequestingDeviceBringsTheVerifiedUser() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val viewModel = CheckUserViewModel(CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository)
        val phone = "+201001234570"
        (component.loginServiceRepository.get() as LoginServiceRepository).sendVerificationCode(phone, "en", "EG", "fcm-token")
        // The code is read back from backend.sentCodes, so the submission passes and getUserData
        // on the next line returns a user.
        viewModel.saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        val userId = userRepository.getUserData()!!.user_id.toString()
        // Starting undispatched subscribes the collector before the action runs, so an event
        // emitted at once is not missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }

        // Invoked directly with a last argument of 0.
        NonNullPairAction(userId, "fcm-token", viewModel, 0).invoke()
        // Drains main-looper work every 20 ms until the event arrives. The loop has no time limit
        // of its own.
        while (!event.isCompleted) {
            ShadowLooper.idleMainLooper()
            delay(20)
        }
        backend.stop()

        assertEquals(userId, (event.await() as VerifySuccess).user.user_id.toString())
    }
}
