// Stands for androidx.compose.foundation.lazy.LazyListState as the shrunk build names it (F.E_2).
package F

typealias E_2 = androidx.compose.foundation.lazy.LazyListState
