package app.keypad

import android.content.Context
import android.content.res.Resources
import androidx.datastore.preferences.core.stringPreferencesKey
import app.lookup.CallLookupViewModel
import app.text.LanguageRepository
import com.gartenia.callerid.data.Language
import kotlinx.coroutines.flow.first
import java.util.Locale

/** The app language's use cases over the repository: [kind] 1 saves the choice, 0 reads it. */
class LanguageUseCase(val repository: LanguageRepository, val kind: Int)

/** Applies the app language saved in the language DataStore, if one was chosen. */
suspend fun loadCallLogState(viewModel: CallLookupViewModel, context: Context, resources: Resources) {
    val code = viewModel.languageRepository.dataStore.data.first()[stringPreferencesKey("language")] ?: return
    val locale = Locale(code)
    viewModel.applyLanguage(Language(locale.getDisplayLanguage(locale), code, 0), context, resources)
}
