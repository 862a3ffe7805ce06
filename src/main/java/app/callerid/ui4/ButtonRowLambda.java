/*
 * Captures the arguments of one ComposeHelpers.Companion.ErrorDialog call so that invoke, given a
 * Composer and an int, can make the same call again, and it always returns Unit.
 */
package app.callerid.ui4;

import app.ui.screens.ComposeHelpers;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Re-runs SettingsRow (ComposeHelpers.ErrorDialog) with the captured values in constructor order. Several booleans and two
 * Function0 arguments sit side by side, so swapping them at construction compiles silently.
 */
public final class ButtonRowLambda implements BinaryFunction {
    public final String text;
    public final boolean enabled;
    public final Function0 icon;
    public final boolean selected;
    public final Function0 resId;
    public final boolean primary;
    public final boolean secondary;
    public final int changed;
    public final int flags;

    /**
     * Arguments map onto fields by position: z to enabled, function0 to icon, function02 to resId,
     * z3 to primary, z4 to secondary, i to changed, i2 to flags.
     */
    public ButtonRowLambda(String str, boolean z, Function0 function0, boolean selected, Function0 function02, boolean z3, boolean z4, int i, int i2) {
        this.text = str;
        this.enabled = z;
        this.icon = function0;
        this.selected = selected;
        this.resId = function02;
        this.primary = z3;
        this.secondary = z4;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed word comes from the stored field, not from the int handed to invoke.
        ComposeHelpers.Companion.ErrorDialog(this.text, enabled, icon, selected, resId, primary, secondary, (Composer) obj, a0.d_2.b0(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
