// Stands for a Glance padding modifier as the shrunk build builds it (m2.o_2(start, top, end, bottom)):
// GlanceModifier.padding(start, top, end, bottom).
package m2

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

/** GlanceModifier.padding(start, top, end, bottom) */
fun o_2(start: Dp, top: Dp, end: Dp, bottom: Dp): GlanceModifier = GlanceModifier.padding(start, top, end, bottom)
