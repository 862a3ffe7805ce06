// Stands for androidx.glance.TintColorFilterParams as the shrunk build names it (e2.w_2).
package e2

typealias w_2 = androidx.glance.TintColorFilterParams
