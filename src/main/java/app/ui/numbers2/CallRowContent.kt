/*
 * Draws one list row chosen by kind. Kind 0 casts the item to AvailableNumber and makes the
 * full-width row clickable, passing the number to the function received as navController. Every
 * other kind casts the item to CallLog and gives CallLogRow a callback that writes the clicked
 * value into the MutableState received as navController.
 */
package app.ui.numbers2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.AvailableNumberRow
import app.ui.CallLogRow
import com.gartenia.callerid.model.secondnumber.AvailableNumber
import com.gartenia.callerid.model.secondnumber.CallLog

@Suppress("UNCHECKED_CAST")
@Composable
fun CallRowContent(kind: Int, items: List<*>, index: Int, selectable: Boolean, navController: Any) {
    when (kind) {
        0 -> {
            val number = items[index] as AvailableNumber
            val onSelect = navController as (Any) -> Unit
            Column(
                modifier = Modifier.fillMaxWidth().clickable { onSelect(number) }
            ) {
                AvailableNumberRow(number, selectable)
            }
        }
        else -> {
            val callLog = items[index] as CallLog
            val navController = navController as MutableState<Any?>
            // remember keeps the first lambda, so later clicks still write to the state captured
            // on first composition.
            val onItemClick: (Any?) -> Unit = remember { { navController.value = it } }
            CallLogRow(selectable, callLog, onItemClick)
        }
    }
}
