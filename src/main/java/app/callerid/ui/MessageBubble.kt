package app.callerid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.SmsMessage

/**
 * One SMS of a conversation: outgoing messages on the end side, incoming on the start side, with
 * their time (a scheduled one's send time). A click (or, in selection mode, a selection) goes to the callback.
 */
@Composable
fun MessageBubble(message: SmsMessage, selectionMode: Boolean, callback: () -> Unit) {
    val outgoing = message.direction == "outbound" || message.direction == "out"
    Row(
        Modifier.fillMaxWidth().clickable(onClick = callback).padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = if (outgoing) Arrangement.End else Arrangement.Start
    ) {
        Column(
            Modifier.background(
                if (outgoing) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                RoundedCornerShape(12.dp)
            ).padding(10.dp)
        ) {
            Text(message.content ?: "")
            Text(if (message.isScheduled()) stringResource(R.string.sms_scheduled_for, SmsScreens.formatDateWithLocale(message.should_send_at.orEmpty(), true))
                else message.sent_at ?: "", style = MaterialTheme.typography.labelSmall)
        }
    }
}
