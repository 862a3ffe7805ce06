package app.callerid.ui4;

import java.util.List;

/**
 * Calls CountryDropdown again with both states, the list, visibility and the select callback
 * captured at construction.
 */
public final class ListItemComposable implements cc.n_2 {
    public final a0.X_2 $showDialog;
    public final a0.X_2 $currentValue;
    public final List $items;
    public final boolean $isVisible;
    public final cc.k_2 $onSelect;
    public final int $$changed;
    public final int $$default;

    public ListItemComposable(a0.X_2 mutableState, a0.X_2 mutableState2, List list, boolean z, cc.k_2 unaryFunction, int i, int i2) {
        this.$showDialog = mutableState;
        this.$currentValue = mutableState2;
        this.$items = list;
        this.$isVisible = z;
        this.$onSelect = unaryFunction;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        // Setting bit 0 forces the repeated call; the default mask goes through as it was
        // captured.
        int changedFlags = a0.d_2.b0(this.$$changed | 1);
        a0.X_2 mutableState = this.$showDialog;
        List list = this.$items;
        cc.k_2 unaryFunction = this.$onSelect;
        int i = this.$$default;
        app.ui.screens.AppUtils.CountryDropdown(mutableState, this.$currentValue, list, this.$isVisible, unaryFunction, composer, changedFlags, i);
        return Ob.B_2.a;
    }
}
