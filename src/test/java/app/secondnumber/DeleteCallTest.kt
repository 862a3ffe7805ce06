/*
 * Checks that SecondNumberViewModel.deleteCall removes one call on the backend and that a reload
 * of the calls log lists only the other. Calls 5 and 6 are seeded for user 7 and number 1, the log
 * is loaded, and call 5 is deleted. sendMessage is then called with the same arguments as the
 * load; contactSaveResult must hold only call 6 and successMessage the log-loaded text.
 */
package app.secondnumber

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import backend.CallerIdBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteCallTest {
    @Test
    fun deletedCallLeavesTheCallsLog() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.addCall(7, 1, 5, "+201001234567", "inbound")
        backend.addCall(7, 1, 6, "+201009999999", "outbound")
        backend.useAsAppBackend()
        val viewModel = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        loadCallsLog(viewModel, 7, "key-7", "device-7", "1.0", "android", null, "1", null)

        viewModel.deleteCall(7, "key-7", "device-7", "android", 1, 5)
        viewModel.sendMessage(7, "key-7", "device-7", "1.0", "android", null, "1", null)
        backend.stop()

        assertEquals(listOf(6), viewModel.contactSaveResult.value!!.calls!!.map { it.id })
        assertEquals("Calls log loaded", viewModel.successMessage.value)
    }
}
