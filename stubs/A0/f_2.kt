// Stands for androidx.compose.ui.graphics.vector.ImageVector as the shrunk build names it (A0.f_2).
package A0

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
