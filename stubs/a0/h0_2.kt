// Stands for androidx.compose.runtime.CompositionLocalMap as the shrunk build names it (a0.h0_2).
package a0

typealias h0_2 = androidx.compose.runtime.CompositionLocalMap
