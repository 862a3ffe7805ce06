/*
 * Shows the second-number page's title as one large, full-width line of text taken from a string
 * resource.
 */
package secondnumber

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.R

/** The second-number page's content: its title. */
@Composable
fun SecondNumberContent() {
    // Padding comes after fillMaxWidth, so it applies inside the full width and the text sits 16
    // dp in from each edge. The style follows the current MaterialTheme.
    Text(stringResource(R.string.calls_second_number), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.titleLarge)
}
