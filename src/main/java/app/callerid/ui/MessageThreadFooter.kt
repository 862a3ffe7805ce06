/*
 * Shows a thread's message count as a small label, for callers holding an explicit composer. The
 * composable lambda is run with that composer and the caller's changed flags.
 */
package app.callerid.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The foot of a message thread: how many messages it holds. */
@Suppress("UNCHECKED_CAST")
fun MessageThreadFooter(messages: List<*>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Text("${messages.size}", Modifier.padding(8.dp), style = MaterialTheme.typography.labelSmall)
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
