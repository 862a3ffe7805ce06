package app.callerid.ui4;

import java.util.List;

public final class ScrollEndCollector implements xd.i_2 {
    public final boolean $loading;
    public final cc.a_2 $onLoadMore;
    public final F.E_2 $state;

    public ScrollEndCollector(F.E_2 listState, boolean z, cc.a_2 function0) {
        this.$state = listState;
        // The loading flag is fixed at construction and does not change during collection.
        this.$loading = z;
        this.$onLoadMore = function0;
    }

    @Override
    public final Object j(Object obj, Tb.d_2 continuation) {
        int i;
        int totalItems = this.$state.h().m;
        List visibleItems = (List) obj;
        // An empty visible list counts as index 0, so a load is requested only while the list
        // holds two items or fewer.
        F.v_2 lastVisible = (F.v_2) Pb.p_2.n0(visibleItems);
        if (lastVisible != null) {
            i = lastVisible.a;
        } else {
            i = 0;
        }
        // Asks for more items once the last visible one is within two of the end.
        if (i >= totalItems - 2 && !this.$loading) {
            this.$onLoadMore.invoke();
        }
        return Ob.B_2.a;
    }
}
