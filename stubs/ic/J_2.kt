// Stands for a merged holder of library statics as the shrunk build names it (ic.J_2): a =
// LazyColumn(modifier, content) with the other parameters defaulted, called with an explicit composer;
// C = Icons.Filled.Description, K = Icons.Filled.SupportAgent.
package ic

import a0.q_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object J_2 {
    /** LazyColumn(modifier) { content() }; bit 0 of mask: modifier defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Any?,
        composer: Any?, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = {
            LazyColumn(if (mask and 1 == 0 && modifier != null) modifier else Modifier) { content(this) }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** Icons.Filled.Description */
    @JvmStatic
    fun C(): ImageVector = Icons.Filled.Description

    /** Icons.Filled.SupportAgent */
    @JvmStatic
    fun K(): ImageVector = Icons.Filled.SupportAgent

    /** Icons.Filled.Call (a guess: the voice badge's icon) */
    @JvmStatic
    fun J(): ImageVector = Icons.Filled.Call

    /** Icons.Filled.Mic */
    @JvmStatic
    fun F(): ImageVector = Icons.Filled.Mic

    /** Icons.AutoMirrored.Filled.ArrowForwardIos */
    @JvmStatic
    fun A(): ImageVector = Icons.AutoMirrored.Filled.ArrowForwardIos
}
