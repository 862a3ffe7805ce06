/*
 * Replays ShareTextDialogs.ShareTextDialog with a stored String, Context and callback, using the
 * Composer handed to invoke and returning Unit.
 */
package app.callerid.ui4;

import android.content.Context;
import app.ui.dialogs.ShareTextDialogs;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import lang.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class ContextDialogLambda implements BinaryFunction {
    public final String subtitle;
    public final Context text;
    public final UnaryFunction onClick;
    public final int changed;
    public final int flags;

    /**
     * str becomes subtitle and context becomes text; i is the changed word and i2 is the flags
     * word.
     */
    public ContextDialogLambda(String str, Context context, UnaryFunction onClick, int i, int i2) {
        this.subtitle = str;
        this.text = context;
        this.onClick = onClick;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed word is OR-ed with 1 first, and flags is forwarded as stored.
        ShareTextDialogs.ShareTextDialog(this.subtitle, this.text, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
