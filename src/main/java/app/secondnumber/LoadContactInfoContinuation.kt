/*
 * Loads the contact info for one call id into messageError and packages that load as a block that
 * a coroutine launch can run. The function sets isLoading around the repository call and clears
 * errorMessage before it; a success stores the data with a success message, and an error stores
 * the failure text. The class keeps its arguments and forwards them unchanged, and it ignores both
 * its scope and its completion argument.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadContactInfo(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String?,
    language: String,
    callId: Int
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null
    val result = viewModel.repository.getContactInfo(accountId, callId, apiKey, phoneNumber, countryCode, language)
    when (result) {
        is ResourceSuccess -> {
            // A success with null data leaves messageError and successMessage untouched, so
            // whatever contact was stored before stays.
            result.data?.let {
                viewModel.messageError.value = it
                viewModel.successMessage.value = "Contact info loaded"
            }
        }
        is ResourceError -> {
            // A contact the server no longer has leaves no earlier contact on show.
            viewModel.messageError.value = null
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLoading.value = false
}

/** loadContactInfo as the block a launch runs (the completion is the launch's own). */
class LoadContactInfoContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val apiKey: String,
    private val phoneNumber: String,
    private val countryCode: String?,
    private val language: String,
    private val callId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        loadContactInfo(viewModel, accountId, apiKey, phoneNumber, countryCode, language, callId)
}
