/*
 * Captures one call to CallerIdScreensKt.IconLabelButton: an icon, a boolean, a string, a click
 * callback, three colours and a float. It replays the call with the Composer given to invoke and
 * returns Unit.
 */
package app.callerid.ui4;

import app.ui.screens2.CallerIdScreensKt;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Re-runs ActionButton (CallerIdScreensKt.IconLabelButton). Three long colours and a float are positional. color, containerColor and
 * contentColor must keep the order that ActionButton expects, since the compiler cannot catch a
 * swap.
 */
public final class ThemedTextLambda implements BinaryFunction {
    public final ImageVector icon;
    public final boolean text;
    public final String modifier;
    public final Function0 onClick;
    public final long color;
    public final long containerColor;
    public final float size;
    public final long contentColor;
    public final int changed;
    public final int flags;

    /**
     * The float f lands between j and k, so the stored order is color, containerColor, size,
     * contentColor. i and i2 become changed and flags.
     */
    public ThemedTextLambda(ImageVector icon, boolean z, String str, Function0 onClick, long color, long j, float f, long k, int i, int i2) {
        this.icon = icon;
        text = z;
        modifier = str;
        this.onClick = onClick;
        this.color = color;
        containerColor = j;
        size = f;
        contentColor = k;
        changed = i;
        flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed is OR-ed with 1 before a0.d_2.b0, and flags passes unchanged.
        CallerIdScreensKt.IconLabelButton(icon, text, modifier,
                onClick, color, containerColor, size, contentColor, (Composer) obj, a0.d_2.b0(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
