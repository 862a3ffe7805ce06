/*
 * Creates a contact through the repository, optionally with a Bitmap, and on success refreshes
 * pricing through the view model. It is a suspend function of a CoroutineScope that ignores the
 * scope, and its trailing completion parameter goes unused. Steps run in order: loading on, both
 * messages cleared, one request, result posted, loading off.
 */
package app.secondnumber

import android.graphics.Bitmap
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CreateContactContinuation(
    private val viewModel: SecondNumberViewModel,
    private val accountId: Int,
    private val authToken: String,
    private val deviceId: String,
    private val readOnly: String,
    private val flags: String,
    private val priceCode: String,
    private val value: String,
    private val autoRenewal: String,
    private val into: Bitmap?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The local named region holds the view model's settingsError, which here carries the
        // success text.
        val region = viewModel.settingsError
        viewModel.isLoading.updateState(null, true)
        viewModel.errorMessage.setValue(null)
        region.setValue(null)
        val repository = viewModel.repository
        when (val result = repository.createContact(accountId, authToken, deviceId, readOnly, flags, priceCode, value, autoRenewal, into)) {
            is ResourceSuccess -> {
                result.data?.let {
                    if (it.response == 0) {
                        region.updateState(null, "Contact created")
                        // The pricing refresh reuses accountId, authToken, deviceId, readOnly and
                        // flags from the create request.
                        viewModel.fetchPricing(accountId, authToken, deviceId, readOnly, flags)
                    } else {
                        viewModel.errorMessage.updateState(null, "Failed to create contact")
                    }
                }
            }
            is ResourceError -> viewModel.errorMessage.setValue(result.message)
        }
        viewModel.isLoading.updateState(null, false)
    }
}
