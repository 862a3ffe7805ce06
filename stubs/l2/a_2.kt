// Stands for Glance's day/night colour provider as the shrunk build calls it (l2.a_2(day, night)), from the packed
// colours the shrunk code passes around.
package l2

import androidx.compose.ui.graphics.Color
import androidx.glance.color.DayNightColorProvider
import androidx.glance.unit.ColorProvider

/** DayNightColorProvider(day, night) */
fun a_2(day: Long, night: Long): ColorProvider = DayNightColorProvider(Color(day.toULong()), Color(night.toULong()))
