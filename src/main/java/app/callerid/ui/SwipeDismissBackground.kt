/*
 * Draws what a swipe-to-dismiss row uncovers, driven by the state's dismissDirection. The
 * background is transparent while settled and red in any other direction. The icon is
 * start-aligned only for a start-to-end swipe and end-aligned otherwise, settled included. The
 * lambda is cast to (Composer, Int) and called with a0.q_2.composerOf(composer) and the caller's
 * changed flags.
 */
package app.callerid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** What a swiped row uncovers: red with a delete icon on the side it is swiped from. */
@Suppress("UNCHECKED_CAST")
fun SwipeDismissBackground(state: SwipeToDismissBoxState, composer: Any?, changed: Int) {
    val content: @Composable () -> Unit = {
        val direction = state.dismissDirection
        Box(
            Modifier.fillMaxSize()
                .background(if (direction == SwipeToDismissBoxValue.Settled) Color.Transparent else Color.Red)
                .padding(horizontal = 16.dp),
            contentAlignment = if (direction == SwipeToDismissBoxValue.StartToEnd) Alignment.CenterStart else Alignment.CenterEnd,
        ) {
            // The icon has a null content description, so accessibility services skip it. It is
            // tinted white to stand out against the red.
            Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.White)
        }
    }
    (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), changed)
}
