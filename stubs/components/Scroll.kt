// The vertical scroll the shrunk build calls by its own holder name (components.Scroll): rememberState is
// rememberScrollState() called with an explicit composer, scrollWith is Modifier.verticalScroll.
package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scroll {
    @JvmStatic
    fun scrollWith(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberState(composer: Any?): ScrollState {
        val remembered: @Composable () -> ScrollState = { rememberScrollState() }
        return (remembered as (Composer, Int) -> ScrollState)(a0.q_2.composerOf(composer), 0)
    }
}
