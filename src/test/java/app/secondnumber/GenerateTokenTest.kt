/*
 * Checks that SecondNumberViewModel.generateToken fetches a token the backend issues for the given
 * username. The same string must reach both the callback and callForwardResult. The backend
 * records each token it issues in issuedJwts under the username, so the received value is compared
 * against the recorded one rather than a fixed string; assertNotNull first rules out two nulls
 * passing as equal.
 */
package app.secondnumber

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import backend.CallerIdBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GenerateTokenTest {
    @Test
    fun backendIssuesTheSolvidorTokenForTheUser() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val viewModel = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        var token = ""

        viewModel.generateToken(7, "key-7", "device-7", "1.0", "android", "alice") { token = it }
        backend.stop()

        assertNotNull(backend.issuedJwts["alice"])
        assertEquals(backend.issuedJwts["alice"], token)
        assertEquals(token, viewModel.callForwardResult.value)
    }
}
