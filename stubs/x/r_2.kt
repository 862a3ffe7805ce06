// Stands for androidx.compose.animation.AnimatedVisibilityScope as the shrunk build names it (x.r_2).
package x

typealias r_2 = androidx.compose.animation.AnimatedVisibilityScope
