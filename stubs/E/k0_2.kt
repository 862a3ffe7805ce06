// Stands for androidx.compose.foundation.layout.PaddingValues as the shrunk build names it
// (E.k0_2), for Kotlin callers (Java files name PaddingValues itself).
package E

typealias k0_2 = androidx.compose.foundation.layout.PaddingValues
