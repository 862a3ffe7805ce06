/*
 * A flow collector that receives the list of visible lazy-list items and calls a load-more action
 * when the last visible item is near the end of the list.
 */
package app.callerid.ui4;

import java.util.List;

public final class ScrollEndCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * This flag is captured at construction, so the collector sees one fixed loading value for its
     * whole life.
     */
    public final boolean $loading;
    public final cc.a_2 $onLoadMore;
    public final androidx.compose.foundation.lazy.LazyListState $state;

    public ScrollEndCollector(androidx.compose.foundation.lazy.LazyListState listState, boolean z, cc.a_2 function0) {
        this.$state = listState;
        this.$loading = z;
        this.$onLoadMore = function0;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        int i;
        int totalItems = this.$state.getLayoutInfo().getTotalItemsCount();
        List visibleItems = (List) obj;
        androidx.compose.foundation.lazy.LazyListItemInfo lastVisible = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(visibleItems);
        if (lastVisible != null) {
            i = lastVisible.getIndex();
        } else {
            // With no visible items the index is taken as 0, so a list of two or fewer items
            // triggers loading.
            i = 0;
        }
        // Asks for more items once the last visible one is within two of the end.
        if (i >= totalItems - 2 && !this.$loading) {
            // Example: with 20 items, a last visible index of 18 or 19 calls this and 17 does not.
            // While $loading is true it is never called.
            this.$onLoadMore.invoke();
        }
        return Ob.B_2.a;
    }
}
