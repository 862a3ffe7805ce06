// Stands for androidx.compose.ui.text.input.TextFieldValue as the shrunk build names it (b1.y_2).
package b1

typealias y_2 = androidx.compose.ui.text.input.TextFieldValue
