/*
 * Fetches one page of child categories under parentId and publishes the list into the
 * subcategories flow. It shares the loading and error flows with the other loaders.
 */
package app.lorvitec.data

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.lorviTec.CategoriesResponse

suspend fun loadSubcategoriesCoroutine(viewModel: LorviTecViewModel, parentId: Int, limit: String, page: Int, appKey: String, versionId: String, locale: String) {
        viewModel.loading.value = true
        viewModel.error.value = null
        try {
            // The repository takes page before limit, which is the reverse of this function's
            // parameters. The arguments are positional, so their order here matters.
            when (val result = viewModel.repository.getSubCategories(parentId, page, limit, appKey, versionId, locale)) {
                is ResourceSuccess -> {
                    val response = result.data as CategoriesResponse?
                    viewModel.subcategories.value = response?.result ?: emptyList()
                }
                is ResourceError -> {
                    viewModel.subcategories.value = emptyList()
                    viewModel.error.value = result.message
                }
                else -> {
                    viewModel.subcategories.value = emptyList()
                    viewModel.error.value = "Unexpected error occurred !!"
                }
            }
        } catch (e: Exception) {
            // An exception empties the list, so earlier subcategories never stay visible beside
            // the new error.
            viewModel.subcategories.value = emptyList()
            viewModel.error.value = e.message
        } finally {
            viewModel.loading.value = false
        }
}
