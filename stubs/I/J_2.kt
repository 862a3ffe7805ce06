// Stands for androidx.compose.foundation.pager.PagerStateKt as the shrunk build names it (I.J_2):
// b = rememberPagerState(pageCount) with an explicit composer.
package I

import a0.q_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object J_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(pageCount: () -> Int, composer: Any?, changed: Int): PagerState {
        val content: @Composable () -> PagerState = { rememberPagerState(pageCount = pageCount) }
        return (content as (Composer, Int) -> PagerState)(q_2.composerOf(composer), 0)
    }
}
