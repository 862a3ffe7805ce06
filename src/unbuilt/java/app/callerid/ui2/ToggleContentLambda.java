/*
 * Two renderers share one class, chosen by mode: mode 0 draws
 * CountrySelectionScreenKt.DialKeyButton and mode 1 draws ScreenUtils.CallActionRow, each given
 * the same two actions, label, subtitle and selected flag. The mode is fixed at construction by
 * which constructor the argument types select.
 */
package app.callerid.ui2;

import app.keypad.CountrySelectionScreenKt;

import app.callerid.ui.ScreenUtils;

public final class ToggleContentLambda implements cc.n_2 {
    public final boolean selected;
    public final cc.a_2 primaryAction;
    public final cc.a_2 secondaryAction;
    public final int mode;
    public final String label;
    public final String subtitle;

    /**
     * Putting the two actions before the boolean selects this mode 0 constructor; putting the
     * boolean before them selects mode 1, so argument order alone decides which composable is
     * drawn.
     */
    public ToggleContentLambda(String label, String subtitle, cc.a_2 primaryAction, cc.a_2 secondaryAction, boolean selected, int i) {
        this.mode = 0;
        this.label = label;
        this.subtitle = subtitle;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.selected = selected;
    }

    public ToggleContentLambda(String label, String subtitle, boolean selected, cc.a_2 primaryAction, cc.a_2 secondaryAction, int i) {
        this.mode = 1;
        this.label = label;
        this.subtitle = subtitle;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override // cc.n_2
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.mode) {
            case 0:
                changedArg.getClass();
                ((Number) changedArg).intValue();
                // Mode 0 passes a0.d_2.b0(1) and mode 1 passes b0(24577); neither forwards the
                // incoming changedArg, which only has to be non-null.
                CountrySelectionScreenKt.DialKeyButton(a0.d_2.b0(1), (a0.m) composer, this.primaryAction, this.secondaryAction, this.label, this.subtitle, this.selected);
                return Ob.B_2.a;
            default:
                changedArg.getClass();
                ((Number) changedArg).intValue();
                ScreenUtils.CallActionRow(a0.d_2.b0(24577), (a0.m) composer, this.primaryAction, this.secondaryAction, this.label, this.subtitle, this.selected);
                return Ob.B_2.a;
        }
    }
}
