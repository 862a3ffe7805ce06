/*
 * Fetches a page of available numbers for the given country, area code and region filter, with
 * pageSize passed as the repository's second argument.
 */
package app.secondnumber

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

suspend fun SecondNumberViewModel.loadAvailableNumbers(
    numberId: Int,
    authToken: String,
    deviceId: String,
    secondNumber: String,
    countryCode: String,
    areaCode: String,
    regionFilter: String,
    pageSize: Int
) {
    isLoading.value = true
    errorMessage.value = null
    when (val result = repository.getAvailableNumbers(
        numberId, pageSize, authToken, deviceId, secondNumber, countryCode, areaCode, regionFilter
    )) {
        is ResourceSuccess -> {
            // Unlike the delete calls, no response code is checked here: any ResourceSuccess is
            // stored, null data included, and reported as loaded.
            contactResult.value = result.data
            successMessage.value = "Available numbers loaded"
        }
        is ResourceError -> {
            errorMessage.value = result.message
        }
    }
    isLoading.value = false
}
