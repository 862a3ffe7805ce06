@file:JvmName("ItemRowKt")

package app.ui.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope

/**
 * A Glance row of [content], as the widgets' compiled rows call it with their composer: [vertical] 0 top,
 * 1 centred, 2 bottom; bit 1 of [defaults] leaves [modifier] out, bit 2 starts the row at the start edge.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ItemRow(
    modifier: GlanceModifier?, horizontal: Int, vertical: Int, content: (RowScope, Composer, Int) -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) {
    val verticalAlignment = when (vertical) {
        0 -> Alignment.Top
        2 -> Alignment.Bottom
        else -> Alignment.CenterVertically
    }
    val horizontalAlignment = when {
        (defaults and 2) != 0 -> Alignment.Start
        horizontal == 1 -> Alignment.CenterHorizontally
        horizontal == 2 -> Alignment.End
        else -> Alignment.Start
    }
    val body: @Composable () -> Unit = {
        Row(modifier ?: GlanceModifier, horizontalAlignment = horizontalAlignment, verticalAlignment = verticalAlignment) { content(this, currentComposer, 0) }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
