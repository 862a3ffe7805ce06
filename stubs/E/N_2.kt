// Stands for androidx.compose.foundation.layout.FlowLayoutKt as the shrunk build names it (E.N_2):
// a = FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
// overflow, content) called with an explicit composer; bit n of mask: the n-th parameter defaulted.
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object N_2 {
    @JvmStatic
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Any, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // The overflow and changed arguments are ignored here, so FlowRow always gets its own
        // default overflow, unlike the library function, which uses the overflow it is passed.
        val body: @Composable () -> Unit = {
            FlowRow(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                horizontalArrangement = if (given(1) && horizontalArrangement != null) horizontalArrangement else Arrangement.Start,
                verticalArrangement = if (given(2) && verticalArrangement != null) verticalArrangement else Arrangement.Top,
                maxItemsInEachRow = if (given(3)) maxItemsInEachRow else Int.MAX_VALUE,
                maxLines = if (given(4)) maxLines else Int.MAX_VALUE,
            ) {
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (FlowRowScope, Composer, Int) -> Unit)(this, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
