// Stands for androidx.compose.runtime.MutableState as the shrunk build names it (a0.X_2), for
// Kotlin callers (Java files name MutableState itself).
package a0

typealias X_2<T> = androidx.compose.runtime.MutableState<T>
