/*
 * Fetches one page of entities belonging to the subcategory parentId and publishes them into the
 * subcategoryEntities flow. A failure empties the list and puts a message into the shared error
 * flow.
 */
package app.lorvitec.data

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.lorviTec.SubcategoryEntitiesResponse

suspend fun loadSubcategoryEntitiesCoroutine(viewModel: LorviTecViewModel, parentId: Int, locale: String, limit: String, page: Int, appKey: String, versionId: String) {
        viewModel.loading.value = true
        viewModel.error.value = null
        try {
            // Arguments follow the repository's order: parentId, page, limit, locale, appKey,
            // versionId. This differs from this function's own parameter order.
            when (val result = viewModel.repository.getSubcategoryEntitiesById(parentId, page, limit, locale, appKey, versionId)) {
                is ResourceSuccess -> {
                    val response = result.data as SubcategoryEntitiesResponse?
                    viewModel.subcategoryEntities.value = response?.result ?: emptyList()
                }
                is ResourceError -> {
                    viewModel.subcategoryEntities.value = emptyList()
                    viewModel.error.value = result.message
                }
                else -> {
                    viewModel.subcategoryEntities.value = emptyList()
                    viewModel.error.value = "Unexpected error occurred !!"
                }
            }
        } catch (e: Exception) {
            // The exception message may be null, so error can end up null after a failure, leaving
            // the empty list as the only sign.
            viewModel.subcategoryEntities.value = emptyList()
            viewModel.error.value = e.message
        } finally {
            viewModel.loading.value = false
        }
}
