package app.handlers

import androidx.compose.runtime.MutableState
import app.callerid.ui.removePlus

/**
 * The security code's first entry, as typed: its digits go to [itemsState]; [searchSourceAdded]
 * says whether all of them are in (as many as the saved code [searchQuery], 4 when none); and
 * [isCodeVisible] whether they are the saved code, which offers deleting it. [confirmState] and
 * [kind] (1, the code field's) are kept as the field passes them.
 */
class CodeEntryHandler(
    val itemsState: MutableState<List<*>>,
    val searchQuery: MutableState<String>,
    val isCodeVisible: MutableState<Boolean>,
    val searchSourceAdded: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(code: String) {
        val length = searchQuery.value.length.takeIf { it > 0 } ?: 4
        itemsState.value = List(maxOf(length, code.length)) { code.getOrNull(it)?.toString() ?: "" }
        searchSourceAdded.value = code.length == length
        isCodeVisible.value = searchQuery.value.isNotEmpty() && removePlus(code) == searchQuery.value
    }
}
