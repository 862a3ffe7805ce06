/*
 * Renders one row of a lazy list, and kind decides how its untyped constructor values are read.
 * Kind 0 treats items as nullable phone strings, data as a list of Ints for a formatted string
 * resource and data2 as a MutableState passed to the row's click action. Any other kind treats
 * items as BlockedNumber entries, data as a SecondNumberViewModel and data2 as a Locale. If the
 * values don't match the kind, the casts throw ClassCastException.
 */
package callerid.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.secondnumber.SecondNumberViewModel
import app.ui.screens.ContactStateAction
import app.ui.screens.UserDataSyncAction
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.BlockedNumber
import app.ui.components.BlockedNumberButton
import app.ui.components.ListItemRow
import java.util.Locale

class NumberListContent(val items: List<Any?>, val data: Any, val state: MutableState<Any?>, val data2: Any, val kind: Int) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (kind) {
            0 -> {
                val phone = items[index] as String?
                val color = data as List<Int>
                // A list of Ints shorter than the items falls back to 0, so index 3 with a size-2
                // list formats with 0.
                val contactName = stringResource(R.string.makuba_id, if (index < color.size) color[index] else 0)
                // A null or empty phone renders nothing at this index.
                if (!phone.isNullOrEmpty()) {
                    ListItemRow(
                        phoneNumber = phone,
                        contactName = contactName,
                        onListClick = remember(phone) { ContactStateAction(phone, state, data2 as MutableState<*>) }
                    )
                }
            }
            else -> {
                val phone = items[index] as BlockedNumber
                // An entry with a null number renders nothing.
                phone.number?.let {
                    val viewModel = data as SecondNumberViewModel
                    val state2 = data2 as Locale
                    // The action is remembered, keyed on the view model, state, locale and entry,
                    // so recomposition reuses it until one of these changes.
                    BlockedNumberButton(remember(viewModel, state, state2, phone) { UserDataSyncAction(viewModel, state2, phone, state) }, phone = it)
                }
            }
        }
    }
}
