// Stands for androidx.compose.material3.SwipeToDismissBoxState as the shrunk build names it (Y.R1).
package Y

typealias R1 = androidx.compose.material3.SwipeToDismissBoxState
