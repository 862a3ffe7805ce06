// Stands for Glance's day/night colour provider as the shrunk build makes it (new l2.a_2(day, night)), from the packed
// colours the shrunk code passes around; provider is Glance's own DayNightColorProvider, the one Glance renders.
package l2

import androidx.compose.ui.graphics.Color
import androidx.glance.color.DayNightColorProvider
import androidx.glance.unit.ColorProvider

class a_2(day: Long, night: Long) {
    val provider: ColorProvider = DayNightColorProvider(Color(day.toULong()), Color(night.toULong()))
}
