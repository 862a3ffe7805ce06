/*
 * Keeps the arguments of a ScreenHelpersKt.LabeledIconButton call and replays them when invoked
 * with a Composer, returning Unit.
 */
package app.callerid.ui4;

import app.ui.ScreenHelpersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SectionHeaderLambda implements Function2 {
    public final ImageVector icon;
    public final String text;
    public final long color;
    public final long containerColor;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    /**
     * The constructor order is icon, text, color, then j into containerColor. Both colours are
     * longs, so a swap at the call site still compiles.
     */
    public SectionHeaderLambda(ImageVector imageVector, String str, long color, long j, Function0
            f, int i, int i2) {
        this.icon = imageVector;
        this.text = str;
        this.color = color;
        this.containerColor = j;
        this.onClick = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the stored changed word before
        // RecomposeScopeImplKt.updateChangedFlags, and flags passes unchanged.
        ScreenHelpersKt.LabeledIconButton(this.icon, this.text, this.color, this.containerColor, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
