// Stands for androidx.compose.ui.unit.LayoutDirection as the shrunk build names it (h1.k_2).
package h1

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
