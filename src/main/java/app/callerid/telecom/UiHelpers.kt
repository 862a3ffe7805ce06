package app.callerid.telecom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.model.secondnumber.Number

object UiHelpers {
    /**
     * One of the user's second numbers as a tappable row: its number, then its name when it has one.
     * Its only trace in the tree is its restart lambda (NumberBlockActionInvoker kind 0).
     */
    @JvmStatic
    @Composable
    fun SecondNumberItem(number: Number, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(number.number ?: "", fontWeight = FontWeight.Bold)
            val name = number.name
            if (!name.isNullOrEmpty()) {
                Text(name, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
