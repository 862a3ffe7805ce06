// Stands for androidx.glance.ColorFilter's constructor as the shrunk build calls it (e2.f_2(params)); Kotlin reaches
// that constructor only through ColorFilter.tint, which builds the same tint filter.
package e2

import androidx.glance.ColorFilter
import androidx.glance.TintColorFilterParams

/** ColorFilter(params) */
fun f_2(params: TintColorFilterParams): ColorFilter = ColorFilter.tint(params.colorProvider)
