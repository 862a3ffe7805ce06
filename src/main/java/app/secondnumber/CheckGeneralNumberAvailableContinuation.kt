/*
 * Asks the repository whether the general number is available and turns the answer into view-model
 * state: isLoading is set around the call, errorMessage takes the failure text, isRefreshing is
 * set on a negative answer, and onAvailable runs on a positive one.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.secondnumber.IsGeneralNumberAvailable

suspend fun checkGeneralNumberAvailable(
    viewModel: SecondNumberViewModel,
    accountId: Int,
    apiKey: String,
    phoneNumber: String,
    countryCode: String,
    onAvailable: () -> Unit
) {
    viewModel.isLoading.value = true
    viewModel.errorMessage.value = null

    val result = viewModel.repository.getGeneralNumAvailable(accountId, apiKey, phoneNumber, "en", countryCode)
    when (result) {
        is ResourceSuccess -> {
            val responseData: IsGeneralNumberAvailable? = result.data
            if (responseData != null) {
                if (responseData.response == 0) {
                    // Because available is compared with true, a null value counts as not
                    // available; onAvailable runs while isLoading is still true.
                    if (responseData.available == true) {
                        onAvailable()
                    } else {
                        viewModel.isRefreshing.value = true
                    }
                } else {
                    viewModel.isRefreshing.value = true
                }
            }
        }
        is ResourceError -> {
            viewModel.errorMessage.value = result.message
        }
        else -> {}
    }
    viewModel.isLoading.value = false
}
