// Stands for androidx.compose.foundation.Indication as the shrunk build names it (z.Y_2).
package z

typealias Y_2 = androidx.compose.foundation.Indication
