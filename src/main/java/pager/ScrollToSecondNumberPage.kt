package pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Returns the pager of the second-number screen to its first page. */
class ScrollToSecondNumberPage(val pagerState: PagerState, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(0)
    }
}
