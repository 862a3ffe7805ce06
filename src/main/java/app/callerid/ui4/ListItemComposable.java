/*
 * Captures the arguments of AppUtils.CountryPickerDialog, including two MutableState objects, and
 * calls it again with a given composer.
 */
package app.callerid.ui4;

import java.util.List;

public final class ListItemComposable implements cc.n_2 {
    /**
     * Passed as the dialog's first argument. The dialog gets this same MutableState object, so its
     * writes are seen by the creator.
     */
    public final androidx.compose.runtime.MutableState $showDialog;
    public final androidx.compose.runtime.MutableState $currentValue;
    public final List $items;
    public final boolean $isVisible;
    public final cc.k_2 $onSelect;
    public final int $$changed;
    public final int $$default;

    public ListItemComposable(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, List list, boolean z, cc.k_2 unaryFunction, int i, int i2) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The low bit is forced on here as well; for example, stored flags of 6 become 7 before
        // b0.
        int changedFlags = a0.d_2.b0(this.$$changed | 1);
        androidx.compose.runtime.MutableState mutableState = this.$showDialog;
        List list = this.$items;
        cc.k_2 unaryFunction = this.$onSelect;
        int i = this.$$default;
        // The argument order matches the constructor, not the order the fields are declared in.
        app.ui.screens.AppUtils.CountryPickerDialog(mutableState, this.$currentValue, list, this.$isVisible, unaryFunction, composer, changedFlags, i);
        return Ob.B_2.a;
    }
}
