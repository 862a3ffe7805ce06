/*
 * Jumps the pager to whichever page the guide screen's name holds in the shared screen-name list.
 */
package pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Turns the home pager to its guide page. */
class ScrollToGuidePage(val pagerState: PagerState, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index follows that list's order; a name missing from the list gives -1.
        pagerState.scrollToPage(app.di2.ScreenNames.names.indexOf("GuideScreen"))
    }
}
