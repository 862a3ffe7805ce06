/*
 * Draws one row of a lazy SMS list by taking the message at the given index and showing it as a
 * MessageBubble. A null entry draws nothing. The bubble's click handler is a MessageClick kept by
 * remember, so recomposition reuses it until one of its keys changes.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callerid.ui.MessageBubble
import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.secondnumber.SmsMessage

@Composable
fun LazyItemScope.SmsListItemContent(
    items: List<SmsMessage?>,
    selectionMode: Boolean,
    viewModel: SecondNumberViewModel,
    selectedItems: MutableState<List<SmsMessage>>,
    context: String,
    onMessageSelected: () -> Unit,
    index: Int
) {
    // An index outside the list throws before anything is drawn.
    val message = items[index]
    message?.let { msg ->
        MessageBubble(
            message = msg,
            selectionMode = selectionMode,
            callback = remember(msg, viewModel, selectedItems, context, onMessageSelected) {
                MessageClick(
                    msg,
                    viewModel,
                    context,
                    onMessageSelected,
                    selectedItems
                )
            }
        )
    }
}
