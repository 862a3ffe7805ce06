// Stands for androidx.compose.foundation.layout.SizeKt as the shrunk build names it
// (androidx.compose.foundation.layout.c_2): size modifiers taking dp as floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** Modifier.size(size.dp) */
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
