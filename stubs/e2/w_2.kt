// Stands for androidx.glance.TintColorFilterParams as the shrunk build names it (e2.w_2), also made from an
// l2.a_2 day/night colour.
package e2

typealias w_2 = androidx.glance.TintColorFilterParams

/** TintColorFilterParams(DayNightColorProvider(day, night)) */
fun w_2(color: l2.a_2): w_2 = androidx.glance.TintColorFilterParams(color.provider)
