/*
 * Replays SecondNumberScreensKt.ToggleRow with two stored booleans and a NavHostController, using
 * the Composer passed to invoke.
 */
package app.callerid.ui4;

import app.callerid.ui.SecondNumberScreensKt;
import app.functions.BinaryFunction;
import lang.Unit;
import navigation.NavHostController;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class SwitchRowLambda implements BinaryFunction {

    public final boolean checked;
    public final boolean text;
    public final NavHostController icon;
    public final int resId;
    public final int modifier;

    /**
     * i becomes resId, which carries the changed word, and i2 becomes modifier, which fills the
     * final flags slot.
     */
    public SwitchRowLambda(boolean checked, boolean z, NavHostController navHostController, int i, int i2) {
        this.checked = checked;
        this.text = z;
        this.icon = navHostController;
        this.resId = i;
        this.modifier = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only resId is OR-ed with 1 before updateChangedFlags, and modifier is forwarded
        // unchanged.
        SecondNumberScreensKt.ToggleRow(this.checked, this.text, this.icon, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.resId | 1), this.modifier);
        return Unit.INSTANCE;
    }
}
