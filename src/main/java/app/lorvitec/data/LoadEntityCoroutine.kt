/*
 * Loads a single entity by id and type and publishes it into the view model's entity flow. It
 * follows the same loading, error and finally steps as the list loaders beside it.
 */
package app.lorvitec.data

import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.lorviTec.EntityResponse

suspend fun loadEntityCoroutine(viewModel: LorviTecViewModel, entityId: Int, entityTypeId: Int, limit: String, appKey: String, versionId: String) {
        viewModel.loading.value = true
        viewModel.error.value = null
        try {
            when (val result = viewModel.repository.getSubcategoryEntities(entityId, entityTypeId, limit, appKey, versionId)) {
                is ResourceSuccess -> {
                    // A null body leaves entity null with no error set, so the entity flow alone
                    // cannot tell this case apart from a failed load.
                    val response = result.data as EntityResponse?
                    viewModel.entity.value = response?.entity
                }
                is ResourceError -> {
                    viewModel.entity.value = null
                    viewModel.error.value = result.message
                }
                else -> {
                    viewModel.entity.value = null
                    viewModel.error.value = "Unexpected error occurred !!"
                }
            }
        } catch (e: Exception) {
            viewModel.entity.value = null
            // The exception message may be null, so error can stay null even though the load
            // failed.
            viewModel.error.value = e.message
        } finally {
            viewModel.loading.value = false
        }
}
