// Stands for androidx.compose.ui.focus.FocusManager as the shrunk build names it (s0.g_2).
package s0

typealias g_2 = androidx.compose.ui.focus.FocusManager
