/*
 * Loads call restrictions through the repository into renameResult, with isLinking rather than
 * isLoading set during the call, and wraps that load in a class that a coroutine launch can run as
 * its block. The class keeps its arguments as fields and passes them on by position when invoked,
 * and it does not use the scope it receives.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.CoroutineScope

suspend fun loadCallRestrictions(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String,
    type: String?,
    page: Int
) {
    viewModel.isLinking.value = true
    viewModel.errorMessage.value = null
    val result =
        viewModel.repository.getCallRestrictions(accountId, apiKey, phoneNumber, countryCode, language, type, page) { }
    when (result) {
        is ResourceSuccess -> {
            viewModel.renameResult.value = result.data
            viewModel.successMessage.value = "Call restrictions loaded"
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLinking.value = false
}

/** loadCallRestrictions as the block a launch runs: the restrictions on calling [toNumber] from number [numberId]. */
class LoadCallRestrictionsContinuation(
    private val accountId: Int,
    private val numberId: Int,
    private val viewModel: SecondNumberViewModel,
    private val apiKey: String,
    private val deviceId: String,
    private val language: String,
    private val os: String,
    private val toNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        loadCallRestrictions(viewModel, accountId, apiKey, deviceId, language, os, toNumber, numberId)
}
