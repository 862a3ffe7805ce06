/*
 * Holds the screen state that the load functions in this package fill. Each value lives in a
 * MutableStateFlow that loaders write, paired with a read-only StateFlow view for observers.
 */
package app.lorvitec.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LorviTecViewModel(val repository: LorviTecRepository) : ViewModel() {
    val categories = MutableStateFlow<List<Any>>(emptyList())
    val categoriesState: StateFlow<List<Any>> = categories

    val subcategories = MutableStateFlow<List<Any>>(emptyList())
    val subcategoriesState: StateFlow<List<Any>> = subcategories

    val subcategoryEntities = MutableStateFlow<List<Any>>(emptyList())
    val subcategoryEntitiesState: StateFlow<List<Any>> = subcategoryEntities

    val entity = MutableStateFlow<Any?>(null)
    val entityState: StateFlow<Any?> = entity

    /**
     * Starts true, so observers see a loading state until a loader's finally block sets it false.
     */
    val loading = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = loading

    val error = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> = error

    fun load() {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { loadAll() }
    }
}
