/*
 * Covers phone verification in CheckUserViewModel and the offline error body
 * TimeoutErrorInterceptor writes. The first test uses a local CallerIdBackend: a refused code
 * leaves no stored user. A code the backend recorded stores the user and leaves the view model's
 * state false. The second test forces every DNS lookup to fail and parses the reply as JSON.
 */
package callerid.verification

import api.TimeoutErrorInterceptor
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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
        // The code 0000 is expected to be refused, so nothing is stored.
        viewModel.saveVerifiedUser(phone, "", "0000")
        assertNull(userRepository.getUserData())

        // A second request makes the backend record a new code, which is read back and submitted.
        loginService.sendVerificationCode(phone, "en", "EG", "fcm-token")
        viewModel.saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        backend.stop()

        assertEquals(phone, userRepository.getUserData()!!.primary_phone)
        assertFalse(viewModel.state.value)
    }

    @Test
    fun theOfflineReplyStaysJsonWhenTheLookupQuotesTheHost() {
        // The message contains double quotes, so JSONObject below parses the body only if the
        // interceptor escaped them.
        val message = "Unable to resolve host \"api.example.com\": No address associated with hostname"
        // Every lookup throws, so the call fails before any connection is made, and the body read
        // below comes from the interceptor.
        val client = OkHttpClient.Builder().addInterceptor(TimeoutErrorInterceptor(0)).dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(message)
        }).build()
        val body = client.newCall(Request.Builder().url("https://api.example.com/").build()).execute().body!!.string()
        assertEquals("UnknownHostException: $message", JSONObject(body).getString("error"))
    }
}
