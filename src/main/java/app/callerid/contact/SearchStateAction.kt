package app.callerid.contact

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchViewModel

/**
 * The search screen's way back from a search (kind 1): the typed text is cleared and the user's own
 * searches show again.
 */
class SearchStateAction(
    val viewModel: SearchViewModel,
    val searchActive: MutableState<Boolean>,
    val query: MutableState<TextFieldValue>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        query.value = TextFieldValue("")
        searchActive.value = true
    }
}
