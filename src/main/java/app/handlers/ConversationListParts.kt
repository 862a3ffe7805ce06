/*
 * Two lambda objects draw the conversation list's header and rows as Compose content. Each builds
 * a composable lambda and calls it at once with the Composer it was handed, passing 0 as the
 * changed flags. The header's click writes true into the shared state. Each row reads one entry
 * from the list by the index it is given.
 */
package app.handlers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.Conversation

/** ActionHandler kind 6's header over the conversations: a click raises the state (shows the scheduled ones). */
class ScheduledMessagesHeader(val kind: Int, val state: MutableState<Any?>) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The composable lambda is cast to its compiled (Composer, Int) form so that it can run
        // with the composer passed in as Any?. A composer argument that is not a Composer throws
        // ClassCastException.
        val content: @Composable () -> Unit = {
            Text(
                stringResource(R.string.scheduled_messages),
                Modifier.fillMaxWidth().clickable { state.value = true }.padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** ActionHandler kind 6's row: the conversation's contact name, else its number. */
class ConversationRowContent(val kind: Int, val items: List<*>) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must be an Int inside the list's bounds; otherwise the cast or the lookup
        // throws.
        val item = items[index as Int]
        // An entry that is not a Conversation shows its toString(). A null entry, or a
        // Conversation with neither name nor number, gets an empty label.
        val label = if (item is Conversation) item.contact_name ?: item.number ?: "" else item?.toString() ?: ""
        val content: @Composable () -> Unit = {
            Text(label, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp))
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
