/*
 * Holds category data in a state flow that starts in the loading state and is filled from
 * CategoryRepository. The init block requests categories whenever that starting value holds none.
 */
package app.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.data.Resource
import category.CategoriesResponse
import kotlinx.coroutines.flow.MutableStateFlow
import com.gartenia.callerid.data.ResourceLoading
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.launch

class CategoriesViewModel(
    private val repository: CategoryRepository) : ViewModel() {
    private val _categories = MutableStateFlow<Resource<CategoriesResponse>>(ResourceLoading())
    val categories: MutableStateFlow<Resource<CategoriesResponse>> = _categories

    init {
        val categoriesList = categories.value.data?.categories
        if (categoriesList.isNullOrEmpty()) {
            loadCategories()
        }
    }

    fun clearCategories() {
        _categories.value = ResourceSuccess(CategoriesResponse(emptyList()))
    }

    fun loadCategories() {
        viewModelScope.launch {
            // Loading is published before each fetch so observers see a reload, then replaced by
            // the repository's success or error result.
            _categories.value = ResourceLoading()
            _categories.value = repository.refreshCategories()
        }
    }


}
