/*
 * Draws one number row: kind 0 expects a StartNumber and any other kind a Country2ndNum, and a
 * click calls onSelect with that item.
 */
package app.ui.numbers2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.SecondNumberCountryItem as CountryRow
import app.ui.StartNumberItem as StartNumberRow
import com.gartenia.callerid.model.secondnumber.Country2ndNum
import com.gartenia.callerid.model.secondnumber.StartNumber

@Composable
fun NumberRowContent(kind: Int, item: Any?, selectable: Boolean, onSelect: (Any) -> Unit) {
    when (kind) {
        0 -> {
            // A null item draws nothing, while an item of another type throws ClassCastException.
            val number = item as StartNumber? ?: return
            StartNumberRow(number, selectable, { onSelect(number) }, currentComposer, 0)
        }
        else -> {
            val number = item as Country2ndNum? ?: return
            CountryRow(number, selectable, { onSelect(number) }, currentComposer, 0)
        }
    }
}
