// Stands for the app's FilterActionsRow (CallerIdComposablesKt.FilterActionsRow, still unbuilt) until its
// file is built, as Buttons does for its ActionButton: the calls log's title with its filter and
// delete-all buttons; the body is that composable's. DeferredContentLambda kind 3 restarts it.
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object FilterActions {
    @JvmStatic
    @Composable
    fun FilterActionsRow(onFilter: () -> Unit, onDeleteAll: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131820648),
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight(700))
            )
            Row {
                IconButton(onClick = { onFilter() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null)
                }
                IconButton(onClick = { onDeleteAll() }) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}
