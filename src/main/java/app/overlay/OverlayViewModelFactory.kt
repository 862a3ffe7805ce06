/*
 * Creates one of two ViewModels from the repository given at construction. Each constructor
 * records a kind tag. create uses that tag to choose SearchViewModel or UserViewModel, then casts
 * the stored repository back to its type.
 */
package app.overlay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.SearchRepository
import app.search.SearchViewModel
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel

class OverlayViewModelFactory : ViewModelProvider.Factory {
    private val kind: Int
    private val repository: Any

    constructor(searchRepository: SearchRepository) {
        kind = 0
        this.repository = searchRepository
    }

    constructor(userRepository: UserRepository) {
        kind = 1
        this.repository = userRepository
    }

    /**
     * The unchecked casts hold because isAssignableFrom passes only when the requested class is
     * that ViewModel or one of its supertypes. Asking a factory built with a SearchRepository for
     * UserViewModel throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> {
                if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                    SearchViewModel(repository as SearchRepository) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }

            else -> {
                if (modelClass.isAssignableFrom(UserViewModel::class.java)) {
                    UserViewModel(repository as UserRepository) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }
}
