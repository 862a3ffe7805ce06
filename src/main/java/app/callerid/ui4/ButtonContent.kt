/*
 * Builds the inside of a button as one vertically centred row: optional leading content, a title,
 * a subtitle and optional trailing content, in that order. invoke only reads the constructor
 * values during composition, so a different look needs a new instance.
 */
package app.callerid.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class ButtonContent(
    val content1: (@Composable () -> Unit)?,      // leading content
    val title: String,
    val titleColor: TextUnit,                     // font size of both texts
    val titleWeight: FontWeight,
    val subtitle: String,
    val subtitleColor: Color,
    val content2: (@Composable () -> Unit)?,      // trailing content
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            content1?.invoke()
            // A title that is empty or only whitespace is skipped entirely, so it leaves no 3 dp
            // padding behind.
            if (!title.isBlank()) {
                Text(
                    title,
                    Modifier.padding(horizontal = 3.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = titleColor, fontWeight = titleWeight)
                )
            }
            if (!subtitle.isBlank()) {
                // The subtitle keeps the hue of subtitleColor but always draws at 0.7 alpha,
                // because copy replaces the alpha instead of scaling it. A color given at 0.4
                // alpha ends up at 0.7, not 0.28.
                Text(
                    subtitle,
                    Modifier.padding(horizontal = 3.dp),
                    color = subtitleColor.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = titleColor)
                )
            }
            content2?.invoke()
        }
    }
}
