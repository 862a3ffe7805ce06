// Stands for androidx.compose.foundation.pager.PagerState as the shrunk build names it (I.E_2).
package I

typealias E_2 = androidx.compose.foundation.pager.PagerState
