/*
 * Fetches one page of transactions and replaces whatever deleteResult held, so the state shows
 * just that page. page and pageSize are nullable and are passed to the repository unchanged. A
 * success text is set on success, and on error deleteResult keeps its previous value.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class LoadTransactionsAction(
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
                // Plain assignment replaces the held value, unlike MergeTransactionsAction, which
                // appends to the held list.
                viewModel.deleteResult.value = resource.data
                viewModel.successMessage.value = "Transactions loaded"
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isLoading.value = false
    }
}
