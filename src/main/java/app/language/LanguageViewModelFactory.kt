/*
 * Creates the language view model for a ViewModelProvider.
 */
package app.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.keypad.LanguageUseCase
import app.lookup.CallLookupViewModel

/** Builds the app-language view model over the repository of its use cases. */
class LanguageViewModelFactory(val saveLanguage: LanguageUseCase, val getLanguage: LanguageUseCase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CallLookupViewModel::class.java)) {
            return CallLookupViewModel(saveLanguage.repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
