/*
 * Fetches a further page of transactions with the same request as LoadTransactionsAction but
 * appends its entries to the list already in deleteResult instead of replacing it. The other
 * fields of the held value are kept as they were.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class MergeTransactionsAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val secret: String,
    private val page: Int?,
    private val pageSize: Int?,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.getTransactions(
                slot,
                accountId,
                deviceId,
                token,
                secret,
                page,
                pageSize
            )) {
            is ResourceSuccess -> {
                // Appends the newly loaded page to the transactions already held.
                viewModel.deleteResult.value = viewModel.deleteResult.value?.copy(
                    transactions = viewModel.deleteResult.value?.transactions?.plus(
                        resource.data?.transactions ?: emptyList()
                    )
                )
                // Success is reported even when nothing was appended. If deleteResult was null it
                // stays null, and if its list was null the copy keeps a null list. For example, 20
                // held transactions plus a page of 20 give 40, while a null page body adds none.
                viewModel.successMessage.value = "Transactions loaded"
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isLoading.value = false
    }
}
