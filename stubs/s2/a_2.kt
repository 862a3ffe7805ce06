// Stands for androidx.glance.unit.ColorProvider as the shrunk build names it (s2.a_2), with its getColor(context)
// under the shrunk name a, as the packed colour value the shrunk code passes around.
package s2

import android.content.Context
import androidx.glance.unit.ColorProvider

typealias a_2 = ColorProvider

/** ColorProvider.getColor(context), packed */
fun ColorProvider.a(context: Context): Long = getColor(context).value.toLong()
