/*
 * Supplies a lazy-list item body that draws only a 14 dp vertical gap; as an extension on
 * LazyItemScope it is reachable only inside lazy list item scopes.
 */
package app.callerid.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemContent {
    /**
     * Each read of this property builds a new lambda instance.
     */
    val LazyItemScope.SpacerItem: @Composable LazyItemScope.() -> Unit
        get() = { Spacer(modifier = Modifier.height(14.dp)) }
}
