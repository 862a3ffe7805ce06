/*
 * Emits one dropdown entry per language in the filtered list, and each entry is drawn by
 * LanguageItem. Tapping an entry reports that language first and then closes the menu by setting
 * the shared expanded state to false.
 */
package app.callerid.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.gartenia.callerid.data.Language

@Composable
fun ColumnScope.LanguageDropdownMenu(
    filteredLanguages: List<Language>,
    onLanguageSelected: (Language) -> Unit,
    expanded: MutableState<Boolean>,
    query: String?,
    label: String,
    size: Int,
    selectedLanguage: Language
) {
    // An empty list produces a menu with no entries.
    filteredLanguages.forEach { language ->
        DropdownMenuItem(
            text = { LanguageItem(query, language, label, size, selectedLanguage) },
            onClick = {
                onLanguageSelected(language)
                expanded.value = false
            }
        )
    }
}
