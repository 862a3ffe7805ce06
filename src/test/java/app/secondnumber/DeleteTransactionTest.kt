/*
 * Checks that SecondNumberViewModel.deleteTransaction deletes a transaction on the backend and
 * leaves in deleteResult the wallet reloaded without it. Transactions 1 and 2 are seeded for user
 * 7, and after deleting 2 only id 1 may remain.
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
class DeleteTransactionTest {
    @Test
    fun deletedTransactionLeavesTheReloadedWallet() = runBlocking {
        val backend = CallerIdBackend().start()
        // Amounts and types are plain seed values; only the ids are asserted.
        backend.addTransaction(7, 1, 100, "purchase")
        backend.addTransaction(7, 2, -20, "call")
        backend.useAsAppBackend()
        val viewModel = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )

        viewModel.deleteTransaction(7, "key-7", "device-7", "1.0", "android", 2)
        backend.stop()

        assertEquals(listOf(1), viewModel.deleteResult.value!!.transactions!!.map { it.id })
    }
}
