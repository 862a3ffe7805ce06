package pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Returns the pager of the block screen to its first page. */
class ScrollToBlockPage(val pagerState: PagerState, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(0)
    }
}
