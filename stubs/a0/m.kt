// Stands for androidx.compose.runtime.Composer as the shrunk build names it (a0.m).
package a0

typealias m = androidx.compose.runtime.Composer
