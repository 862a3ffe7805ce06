/*
 * Supplies each pager page by passing the item at index i to InfoRow. i must be a valid index into
 * pages.
 */
package app.callerid.ui4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.InfoRow

class PagerPageContent(val pages: List<InfoRowItem>) {

    @Composable
    operator fun invoke(pager: PagerScope, i: Int) {
        InfoRow(pages[i], currentComposer, 0)
    }
}
