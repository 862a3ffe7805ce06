package app.bellalia

import com.gartenia.callerid.data.ResourceError as Failure
import com.gartenia.callerid.data.ResourceSuccess as Success
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.bellaLia.BellaLiaConvertResponse

/** Converts reward points through the repository and publishes the outcome to [UiState]. */
class ConvertRewardsCoroutine(
    private val state: UiState,
    private val label: Int,
    private val token: String,
    private val phone: String,
    private val code: String,
) {


    suspend fun invokeSuspend() {
        state.run {
            val error = this.errorMessage
            val isLoading = this.isLoading
            val mutableResponse = this.convertMessage
            val mutableConvertedPoints = this.convertedPoints
            // Loading is set before the request and cleared in finally, so it resets after
            // success, failure or exception; the last conversion's outcome is cleared.
            isLoading.value = true
            error.value = null
            mutableResponse.value = ""
            try {
                val response = this.repository.convertRewardPoints(
                    label,
                    token,
                    phone,
                    code
                ) as Resource<*>?
                if (response is Success<*>) {
                    response.run {
                        // A success without data shows no message and leaves the points unchanged.
                        if (data != null) {
                            // A missing message becomes "" and missing points become 0.
                            mutableResponse.value = ((data) as BellaLiaConvertResponse).message ?: ""
                            mutableConvertedPoints.value = (
                                    (data as BellaLiaConvertResponse).points?.toInt() ?: 0
                                    )
                        }
                    }

                } else if (response is Failure<*>) {
                    response.run {
                        error.value = this.message
                    }
                } else {
                    // Any other result, including null from the cast, is reported with a fixed
                    // message.
                    error.value = "Unexpected error occurred !!"
                }
            } catch (e: Exception) {
                // The exception message may be null, so the error value may be null too.
                error.value = e.message
            } finally {
                isLoading.value = false
            }
        }

    }

}
