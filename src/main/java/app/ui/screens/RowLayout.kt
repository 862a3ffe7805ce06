/*
 * Maps two small integer codes onto a Glance row's alignments, so callers choose start, centre or
 * end and top, centre or bottom by number.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope

/** A widget row over [modifier]: [horizontal] 0 start, 1 centre, 2 end; [vertical] 0 top, 1 centre, 2 bottom. */
@Composable
fun RowLayout(modifier: GlanceModifier, horizontal: Int, vertical: Int, content: @Composable RowScope.() -> Unit) {
    // Any code other than 0 or 2 falls through to centre; for example, horizontal 5 or -1 centres
    // the content.
    Row(
        modifier,
        horizontalAlignment = when (horizontal) { 0 -> Alignment.Start; 2 -> Alignment.End; else -> Alignment.CenterHorizontally },
        verticalAlignment = when (vertical) { 0 -> Alignment.Top; 2 -> Alignment.Bottom; else -> Alignment.CenterVertically },
        content = content,
    )
}
