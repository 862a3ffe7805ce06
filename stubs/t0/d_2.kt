// Stands for androidx.compose.ui.geometry.Rect as the shrunk build names it (t0.d_2).
package t0

typealias d_2 = androidx.compose.ui.geometry.Rect
