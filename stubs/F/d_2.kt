// Stands for androidx.compose.foundation.lazy.LazyItemScope as the shrunk build names it (F.d_2).
package F

typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
