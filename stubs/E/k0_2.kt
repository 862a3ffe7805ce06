// Stands for androidx.compose.foundation.layout.PaddingValues as the shrunk build names it
// (E.k0_2), for Kotlin callers (Java files name PaddingValues itself); a() = calculateBottomPadding in dp.
package E

typealias k0_2 = androidx.compose.foundation.layout.PaddingValues

/** calculateBottomPadding, as a plain dp value */
fun k0_2.a(): Float = calculateBottomPadding().value
