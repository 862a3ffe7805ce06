/*
 * Shows an error card. AnimatedErrorCard centers a Material card and fills it with
 * ErrorCardContent, which stacks a red icon, a red title from a string resource, the body text and
 * up to two action buttons in a scrollable column. The isSelected flag controls the body. When it
 * is true, a resource string is shown with the raw message in small, faded text beneath it. When
 * it is false, the message is shown alone. The buttons only forward clicks to the caller's
 * callbacks.
 */
package app.callerid.ui4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.ErrorCardContent(
    isSelected: Boolean,
    message: String,
    showPrimary: Boolean,
    onPrimaryClick: () -> Unit,
    showSecondary: Boolean,
    onSecondaryClick: () -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition. The 24dp
    // padding is applied inside the scrolling area, so long messages scroll rather than being cut
    // off.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp)
    ) {
        Icon(
            Icons.Filled.ErrorOutline,
            contentDescription = "Error Icon",
            modifier = Modifier.size(48.dp),
            tint = Color(0xFFD32F2F)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(2131821164),
            color = Color(0xFFD32F2F),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        // When isSelected is true, a resource string replaces the message here and the side
        // padding narrows from 16dp to 14dp. The message then moves to the 10sp, 60% alpha line
        // below.
        Text(
            text = if (isSelected) stringResource(2131821375) else message,
            modifier = Modifier.padding(horizontal = if (isSelected) 14.dp else 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        if (isSelected) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(24.dp))
        // If both flags are false the Row is empty, but the 24dp spacer above still leaves a gap.
        // The 8dp spacing only appears when both buttons are shown.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (showPrimary) Button(onPrimaryClick) { Text("Primary") }
            if (showSecondary) TextButton(onSecondaryClick) { Text("Secondary") }
        }
    }
}

@Composable
fun AnimatedVisibilityScope.AnimatedErrorCard(
    isSelected: Boolean,
    message: String,
    showPrimary: Boolean,
    onPrimaryClick: () -> Unit,
    showSecondary: Boolean,
    onSecondaryClick: () -> Unit
) {
    // The Box fills the available space so the card sits centered. The card takes 85% of the width
    // left after its own 16dp padding.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Card(
            modifier = Modifier.padding(16.dp).fillMaxWidth(0.85f),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // Card's content lambda supplies a ColumnScope receiver, which this ColumnScope
            // extension needs in order to be called.
            ErrorCardContent(isSelected, message, showPrimary, onPrimaryClick, showSecondary, onSecondaryClick)
        }
    }
}
