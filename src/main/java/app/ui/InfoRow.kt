package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callerid.ui4.InfoRowItem

/** An info row: its title with ":", its description, then its image, centred in a column. */
@Suppress("UNCHECKED_CAST")
fun InfoRow(item: InfoRowItem, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(item.a) + ":", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(item.b), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            Image(painterResource(item.c), contentDescription = null, modifier = Modifier.fillMaxSize())
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
