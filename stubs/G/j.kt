// Stands for androidx.compose.foundation.lazy.grid.LazyGridItemScope as the shrunk build names it (G.j).
package G

typealias j = androidx.compose.foundation.lazy.grid.LazyGridItemScope
