/*
 * Shows a small bold section heading from a string resource with 20 dp above and below, using the
 * highlighted header colour when highlighted is true.
 */
package app.ui.numbers2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun StatusTextItem(titleResId: Int, highlighted: Boolean) {
    val textColor = if (highlighted) AppColors.headerTextHighlighted else AppColors.headerText
    Text(
        text = stringResource(titleResId),
        modifier = Modifier.padding(vertical = 20.dp),
        color = textColor,
        fontWeight = FontWeight(600),
        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 12.sp)
    )
}
