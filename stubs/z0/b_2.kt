// Stands for androidx.compose.ui.graphics.painter.Painter as the shrunk build names it (z0.b_2).
package z0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
