// Stands for androidx.compose.runtime.ProvidableCompositionLocal as the shrunk build names it (a0.R0_2).
package a0

typealias R0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
