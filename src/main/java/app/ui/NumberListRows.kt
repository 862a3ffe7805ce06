package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.AvailableNumber

/** One number that can be bought (CallRowContent kind 0): the number, bold while it is the chosen one. */
@Composable
fun AvailableNumberRow(number: AvailableNumber, selected: Boolean) {
    Text(
        number.number ?: "",
        Modifier.fillMaxWidth().padding(vertical = 12.dp),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    )
}

/** The title over the second number's SMS conversations (ContactListContent kind 1). */
@Composable
fun SmsListHeader() {
    Text(
        stringResource(R.string.sms_conversations_title),
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleMedium
    )
}
