/*
 * Replays a CallerIdScreensKt.VideoPlayer call with a stored String, Context and two booleans,
 * using the Composer passed to invoke.
 */
package app.callerid.ui4;

import android.content.Context;
import app.ui.screens2.CallerIdScreensKt;
import app.functions.BinaryFunction;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements BinaryFunction {
    public final String text;
    public final Context icon;
    public final boolean resId;
    public final boolean modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * Arguments map onto fields by position: str to text, context to icon, z to resId, z2 to
     * modifier, i to changed and i2 to defaultFlags.
     */
    public TextFieldLambda(String str, Context context, boolean z, boolean z2, int i, int i2) {
        this.text = str;
        this.icon = context;
        this.resId = z;
        this.modifier = z2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed gets bit 0 before updateChangedFlags, and defaultFlags is passed through as
        // stored.
        CallerIdScreensKt.VideoPlayer(this.text, this.icon, this.resId, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
