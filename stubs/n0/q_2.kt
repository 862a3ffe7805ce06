// Stands for androidx.compose.ui.Modifier as the shrunk build names it (n0.q_2).
package n0

typealias q_2 = androidx.compose.ui.Modifier
