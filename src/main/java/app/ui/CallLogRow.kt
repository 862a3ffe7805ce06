package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.model.secondnumber.CallLog

/** One call of the second number's call log: the contact (or number), direction and duration; a click hands the call on. */
@Composable
fun CallLogRow(selectable: Boolean, callLog: CallLog, onItemClick: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(enabled = selectable) { onItemClick(callLog) }.padding(12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(callLog.contact_name ?: callLog.contact_number ?: "")
            Text("${callLog.direction ?: ""} ${callLog.created_at ?: ""}", style = MaterialTheme.typography.bodySmall)
        }
        Text("${callLog.duration_in_seconds ?: 0}s", style = MaterialTheme.typography.bodySmall)
    }
}
