/*
 * Draws a dialog over the whole screen: a half-transparent black layer with a centred rounded
 * card. The card stacks a bold title, leadingContent, a subtitle, trailingContent and
 * footerContent from top to bottom. Its colour follows the system dark theme setting. The caller
 * supplies every slot. invoke takes an AnimatedVisibilityScope, so it is called from inside an
 * animated visibility content block.
 */
package app.callerid.ui4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.DarkCardColor

class TitleSubtitleContent(
    val title: String,
    val leadingContent: @Composable () -> Unit,
    val titleColor: Color,
    val subtitle: String,
    val trailingContent: @Composable () -> Unit,
    val footerContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedVisibilityScope) {
        // The empty click handler makes the dim layer take taps, so touches outside the card do
        // not reach the screen beneath it.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                .clickable(onClick = {})
        ) {
            // Modifier order sets the spacing. The 16 dp padding before background acts as an
            // outer margin around the card, and the 24 dp padding after it is the space inside the
            // card around its content.
            Column(
                Modifier
                    .align(Alignment.Center)
                    .padding(16.dp)
                    .background(
                        if (isSystemInDarkTheme()) DarkCardColor else Color.White,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    title,
                    Modifier.padding(bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                )
                leadingContent()
                // The subtitle, not the title, is tinted with titleColor. The title sets no color
                // of its own.
                Text(
                    subtitle,
                    Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(color = titleColor)
                )
                trailingContent()
                footerContent()
            }
        }
    }
}
