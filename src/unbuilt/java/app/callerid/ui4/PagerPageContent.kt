package app.callerid.ui4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.callerid.pager.PagerItemContent

class PagerPageContent(val pages: List<PagerItem>) {

    @Composable
    operator fun invoke(pager: PagerScope, i: Int) {
        // pages[i] throws when i is outside pages' indices.
        PagerItemContent(pages[i])
    }
}
