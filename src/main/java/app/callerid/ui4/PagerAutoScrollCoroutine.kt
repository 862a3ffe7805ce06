/*
 * Advances a pager one page every 3 seconds, after a first 3 second wait, until the coroutine is
 * cancelled.
 */
package app.callerid.ui4

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PagerAutoScrollCoroutine(
    val host: PagerState,
    val list: List<InfoRowItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        // Moves to the next page every 3 seconds and wraps around to the first one
        while (true) {
            // With 3 items the pages go 0, 1, 2 with a spring animation, then jump back to 0
            // without one. An empty list gives size - 1 = -1, so every turn calls scrollToPage(0).
            if (host.currentPage < list.size - 1) {
                val nextPage = host.currentPage + 1
                host.animateScrollToPage(nextPage, animationSpec = spring())
            } else {
                host.scrollToPage(0)
            }
            delay(3000L)
        }
    }
}
