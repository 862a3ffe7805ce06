/*
 * Runs one of two jobs chosen by kind. Kind 0 fills a Glance lazy list with one row per call log
 * entry, and every row shares one item-content lambda. Any other kind handles a checkbox toggle
 * against subscription pricing. The untyped fields must hold the types each branch casts them to,
 * or the cast throws.
 */
package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.billing.SubscriptionPricing
import app.ui.lazy.IndexedItemContent
import app.ui.lazy.ListBuilderScope
import com.gartenia.callerid.widgets.CallLogWidget

class CallLogListBuilder(
    private val kind: Int,
    private val source: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val enabled: Boolean,
) : (Any?) -> Any? {
    override fun invoke(candidate: Any?): Any? {
        if (kind == 0) {
            val scope = ListBuilderScope(candidate as androidx.glance.appwidget.lazy.LazyListScope)
            val entry = source as List<*>
            val size = entry.size
            // The lookup's return is discarded; the call only reads entry[index], which throws if
            // the index is out of range.
            val itemId = ListItemAccessor(0, entry)
            val widget = target as CallLogWidget
            val context = extra as Context
            // Built once and shared by every row; IndexedItemContent pairs it with the row's
            // position.
            val itemContent = composableLambdaInstance(
                33490014,
                true,
                CallLogItemContent(
                    context = context,
                    widget = widget,
                    list = entry as List<com.gartenia.callerid.data.CallLogEntry>,
                    isArabic = enabled
                )
            )
            // One list entry per item, each with the unspecified item id.
            for (index in 0 until size) {
                itemId(index)
                val row = composableLambdaInstance(19676320, true, IndexedItemContent(itemContent, index))
                scope.items.add(Pair(Long.MIN_VALUE, row))
            }
            return Unit
        }
        val checked = candidate as Boolean
        var ready = true
        @Suppress("UNCHECKED_CAST")
        (target as MutableState<Boolean>).value = !checked
        val current = source as SubscriptionPricing
        val firstPrice = current.totalPrice
        val secondPrice = current.firstWeekDiscountedPrice
        // Example: totalPrice "9.99" with firstWeekDiscountedPrice "" leaves ready false. Both
        // prices non-empty with enabled false keeps ready true.
        if (firstPrice == null ||
            firstPrice.isEmpty() ||
            secondPrice == null ||
            secondPrice.isEmpty() ||
            enabled
        ) {
            ready = false
        }
        @Suppress("UNCHECKED_CAST")
        (extra as MutableState<Boolean>).value = ready
        return Unit
    }
}
