// Stands for androidx.compose.foundation.shape.CornerBasedShape as the shrunk build names it (L.d_2).
package L

typealias d_2 = androidx.compose.foundation.shape.CornerBasedShape
