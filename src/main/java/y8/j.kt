package y8

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The intro pager's effect: every few seconds it turns to the next page, back to the first after the last. */
class j(
    private val pagerState: PagerState,
    private val pages: List<*>,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (pages.isNotEmpty()) {
            delay(3000)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % pages.size)
        }
    }
}
