/*
 * Captures the arguments of ScreenUtils.CallHistoryList and calls it again with a given composer.
 * It passes the items, the click and state-change callbacks, the loading flag, and a message
 * string with its lambda.
 */
package app.callerid.ui4;

import java.util.List;

public final class ListComposable implements cc.n_2 {
    public final String $emptyMessage;
    public final i0.a_2 $emptyMessageLambda;
    public final int $flags;
    public final boolean $isLoading;
    public final List $items;
    public final cc.a_2 $onItemClick;
    public final cc.k_2 $onStateChange;
    public final F.E_2 $state;

    public ListComposable(List list, cc.a_2 function0, boolean z, F.E_2 listState, String str, cc.k_2 unaryFunction, i0.a_2 composableLambda, int i, int i2) {
        this.$items = list;
        this.$onItemClick = function0;
        this.$isLoading = z;
        this.$state = listState;
        this.$emptyMessage = str;
        this.$onStateChange = unaryFunction;
        this.$emptyMessageLambda = composableLambda;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        // The changed flags are a fixed constant passed through b0, not a value stored from the
        // caller.
        int iB0 = a0.d_2.b0(12582913);
        i0.a_2 composableLambda = this.$emptyMessageLambda;
        // $flags, the second int given to the constructor, is passed as the last argument.
        app.callerid.ui.ScreenUtils.CallHistoryList(this.$items, this.$onItemClick, this.$isLoading, this.$state, this.$emptyMessage, this.$onStateChange, composableLambda, composer, iB0, this.$flags);
        return Ob.B_2.a;
    }
}
