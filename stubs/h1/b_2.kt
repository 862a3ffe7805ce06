// Stands for androidx.compose.ui.unit.Density as the shrunk build names it (h1.b_2).
package h1

typealias b_2 = androidx.compose.ui.unit.Density
