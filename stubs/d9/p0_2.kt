// Stands for a Glance size modifier as the shrunk build calls it (d9.p0_2.F): GlanceModifier.size(size.dp).
package d9

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

object p0_2 {
    /** GlanceModifier.size(size.dp) */
    @JvmStatic
    fun F(size: Int): GlanceModifier = GlanceModifier.size(size.dp)
}
