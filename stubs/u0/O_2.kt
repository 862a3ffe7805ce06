// Stands for androidx.compose.ui.graphics.Shape as the shrunk build names it (u0.O_2).
package u0

typealias O_2 = androidx.compose.ui.graphics.Shape
