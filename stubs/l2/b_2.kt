// Stands for androidx.glance.color.ColorProviders as the shrunk build names it (l2.b_2), with the colour the
// widget rows read by its shrunk field name (r: onBackground).
package l2

import androidx.glance.color.ColorProviders
import androidx.glance.unit.ColorProvider

typealias b_2 = ColorProviders

/** ColorProviders.onBackground */
val ColorProviders.r: ColorProvider get() = onBackground
