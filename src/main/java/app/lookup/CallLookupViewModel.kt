/*
 * Keeps the chosen language in a StateFlow and saves its code to the language DataStore in the
 * background. It also switches the process's default locale and the given Resources to that
 * language at once.
 */
package app.lookup

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.LanguageRepository
import com.gartenia.callerid.data.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/** The app's chosen language: shown through [e], changed by [applyLanguage]. */
class CallLookupViewModel(val languageRepository: LanguageRepository) : ViewModel() {
    private val selectedLanguage = MutableStateFlow<Language?>(null)
    val e: StateFlow<Language?> = selectedLanguage

    fun applyLanguage(language: Language, context: Context, resources: Resources) {
        selectedLanguage.value = language
        // The save runs on viewModelScope, so it may finish after the locale switch below. It is
        // cancelled if the view model is cleared first.
        viewModelScope.launch {
            languageRepository.dataStore.edit { it[stringPreferencesKey("language")] = language.code }
        }
        val locale = Locale(language.code)
        Locale.setDefault(locale)
        // The configuration is copied so that only its locale changes.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
