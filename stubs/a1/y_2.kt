// Stands for androidx.compose.ui.text.font.FontWeight as the shrunk build names it (a1.y_2); D = Bold.
package a1

typealias y_2 = androidx.compose.ui.text.font.FontWeight

/** FontWeight.Bold, as the shrunk build's companion field D */
val androidx.compose.ui.text.font.FontWeight.Companion.D: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.Bold
