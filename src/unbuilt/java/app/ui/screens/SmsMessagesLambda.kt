/*
 * Fills a lazy list with one SmsItemCard per message in the current SMS response, passing every
 * card the same view model, selection-mode state, selected SIM, pro flag and selection callback.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.gartenia.callerid.model.secondnumber.SmsMessagesResponse
import app.secondnumber.SecondNumberViewModel

/**
 * Content of the lazy list that shows the SMS messages.
 */
class SmsMessagesLambda(
    val secondNumberViewModel: SecondNumberViewModel,
    val smsMessagesResponse: MutableState<SmsMessagesResponse?>,
    val selectionMode: MutableState<Boolean>,
    val updateSelectedSmsMessages: () -> Unit,
    val selectedSim: String,
    val isAppProUser: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A null response or a null message list yields no items, so the list renders empty.
        val messages = smsMessagesResponse.value?.messages.orEmpty()
        scope.items(messages) { message ->
            SmsItemCard(
                message,
                isAppProUser,
                secondNumberViewModel,
                selectionMode,
                selectedSim,
                updateSelectedSmsMessages
            )
        }
    }
}
