/*
 * Draws a bottom-sheet style panel whose top edge is pushed down by a pixel offset held in
 * fraction, animated briefly so drags move smoothly. A drag handle at the top changes that offset,
 * clamped between 0 and index, or dismisses the panel by setting selectedState to false. Below the
 * handle, content gets bottom padding equal to the navigation bar inset.
 */
package app.callerid.ui4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.callerid.common.SheetDragHandle
import app.callerid.theme.DarkCardColor

class AnimatedVisibilityContent(
    val visible: Boolean,
    val fraction: MutableState<Float>,
    val index: Int,
    val selectedState: MutableState<Boolean>,
    val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(columnScope: AnimatedVisibilityScope) {
        val density = LocalDensity.current
        // fraction is read during composition, so each drag recomposes and retargets this 50 ms
        // tween. The pixel value is turned into dp with the current density; for example, 300 px
        // at density 2 gives 150 dp.
        val animatedPeekHeight by animateDpAsState(
            targetValue = with(density) { fraction.value.toDp() },
            animationSpec = tween(durationMillis = 50)
        )

        // Clipping before background makes the fill follow the rounded top corners. visible picks
        // DarkCardColor when true and white otherwise.
        Column(
            Modifier
                .padding(top = animatedPeekHeight)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(if (visible) DarkCardColor else Color.White, RectangleShape)
                .clickable(enabled = false, onClick = {})
        ) {
            // Drag deltas add to the offset and are clamped. With index 600 and fraction 580, a
            // drag of +40 gives 620, which is stored as 600. Any negative result is stored as 0.
            SheetDragHandle(
                onDismiss = { selectedState.value = false },
                onDrag = { dragAmount: Float ->
                    fraction.value = (fraction.value + dragAmount).coerceIn(0f, index.toFloat())
                }
            )
            // Keeps the content above the navigation bar
            val navigationBarBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
            // getBottom returns pixels, so the inset is converted to dp before it is used as
            // padding.
            Column(
                Modifier.padding(bottom = with(LocalDensity.current) { navigationBarBottom.toDp() })
            ) {
                content()
            }
        }
    }
}
