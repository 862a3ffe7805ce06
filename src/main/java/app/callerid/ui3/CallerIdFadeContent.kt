/*
 * Renders a rounded warning box with the callerid_pref_warn text in white on
 * WarningBackgroundColor. Content extends AnimatedVisibilityScope, so it is callable only inside
 * an AnimatedVisibility block, which animates it in and out. The body never uses the scope itself.
 */
package app.callerid.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.callerid.R
import app.ui.theme.WarningBackgroundColor

object CallerIdFadeContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The first top padding lies outside the background and leaves a transparent 16 dp gap.
        // The second padding lies inside it and keeps the text off the rounded edges.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(WarningBackgroundColor, RoundedCornerShape(8.dp))
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.callerid_pref_warn),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
