/*
 * Fetches one page of categories from the view model's repository and writes the result into the
 * view model's state flows. Observers see loading, then either a list or an error message.
 */
package app.lorvitec.data

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.lorviTec.CategoriesResponse

suspend fun loadCategoriesCoroutine(viewModel: LorviTecViewModel, limit: String, page: Int, locale: String, appKey: String, versionId: String) {
        viewModel.loading.value = true
        // Clearing the previous message first keeps a stale error from an earlier call from
        // showing while this fetch runs.
        viewModel.error.value = null
        try {
            when (val result = viewModel.repository.getCategories(page, limit, locale, appKey, versionId)) {
                is ResourceSuccess -> {
                    // If the data object has another type, this cast throws and the catch below
                    // handles it. A null body gives an empty list with no error.
                    val response = result.data as CategoriesResponse?
                    viewModel.categories.value = response?.result ?: emptyList()
                }
                is ResourceError -> {
                    viewModel.categories.value = emptyList()
                    viewModel.error.value = result.message
                }
                else -> {
                    viewModel.categories.value = emptyList()
                    viewModel.error.value = "Unexpected error occurred !!"
                }
            }
        } catch (e: Exception) {
            viewModel.categories.value = emptyList()
            viewModel.error.value = e.message
        } finally {
            // This runs on success, failure and exception alike, so loading does not stay true
            // after the call ends.
            viewModel.loading.value = false
        }
}
