// Stands for androidx.compose.runtime.MutableIntState as the shrunk build names it (a0.b0_2).
package a0

typealias b0_2 = androidx.compose.runtime.MutableIntState
