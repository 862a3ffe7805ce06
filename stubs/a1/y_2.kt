// Stands for androidx.compose.ui.text.font.FontWeight as the shrunk build names it (a1.y_2).
package a1

typealias y_2 = androidx.compose.ui.text.font.FontWeight
