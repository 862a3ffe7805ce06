package y8

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.callerid.ui4.InfoRowItem
import app.ui.InfoRow

/** The intro pager's page: the InfoRow of that page's item. */
class k_2(private val items: List<InfoRowItem>) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        InfoRow(items[page], composer, 0)
    }
}
