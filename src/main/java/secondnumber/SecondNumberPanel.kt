/*
 * Renders a card that stacks the second number's title above a subtitle explaining it, both from
 * string resources and styled by the current theme.
 */
package secondnumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R

/** A card naming the second number and what it is for. */
@Composable
fun SecondNumberPanel() {
    // This padding spaces the card 16 dp from its surroundings. The column's own padding then
    // insets the text by a further 16 dp inside the card.
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            // The title uses titleMedium and the subtitle below it uses bodyMedium.
            Text(stringResource(R.string.calls_second_number), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.calls_second_number_subtitle), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
