/*
 * Jumps the captured PagerState to page op without animation when launched as a coroutine block.
 */
package app.callerid.contacts

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope as C_2

class CoroutineAction(val objOwner: PagerState, val op: Int) : suspend (C_2) -> Unit {

    override suspend fun invoke(p1: C_2) {
        objOwner.scrollToPage(op)
    }
}
