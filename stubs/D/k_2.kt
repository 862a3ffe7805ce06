// Stands for androidx.compose.foundation.interaction.MutableInteractionSource as the shrunk build names it (D.k_2).
package D

typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
