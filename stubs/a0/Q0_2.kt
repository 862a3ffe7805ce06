// Stands for androidx.compose.runtime.State as the shrunk build names it (a0.Q0_2).
package a0

typealias Q0_2<T> = androidx.compose.runtime.State<T>
