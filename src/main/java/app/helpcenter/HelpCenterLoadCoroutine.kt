package app.helpcenter

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.data.Resource

class HelpCenterLoadCoroutine(
    private val viewModel: HelpCenterViewModel,
    private val compatibility: Int,
    private val version: String,
    private val locale: String,
    private val region: String
) {
    suspend fun load() {
        val error = viewModel.errorLiveData
        val loading = viewModel.loadingLiveData
        val data = viewModel.dataLiveData

        // loading is reset in finally, so it ends false after success, error or an exception
        // other than cancellation.
        loading.value = true
        var cancelled = false
        try {
                // A result that is not a Resource throws here and is reported through the catch
                // below.
                val result = viewModel.repository.getHelpAndSupportCategory(
                    compatibility, version, locale, region
                ) as Resource<*>
                if (result is ResourceSuccess) {
                    if (result.data != null) {
                        data.value = result.data
                    } else {
                        // Null success data becomes an empty list, replacing any earlier value.
                        data.value = emptyList<Any?>()
                    }
                } else if (result is ResourceError) {
                    error.value = result.message
                } else {
                    error.value = "Unexpected error occurred !!"
                }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // A load cancelled by a newer one is no error: the newer load reports.
            cancelled = true
            throw e
        } catch (e: Exception) {
            // e.message may be null.
            error.value = e.message
        } finally {
            if (!cancelled) loading.value = false
        }
    }
}
