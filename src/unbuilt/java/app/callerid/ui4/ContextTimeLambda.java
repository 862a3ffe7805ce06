/*
 * Replays ImageUploads.UploadImage with a stored String, Context, long and boolean, using the
 * Composer passed to invoke.
 */
package app.callerid.ui4;

import android.content.Context;
import app.ui.ImageUploads;
import app.functions.BinaryFunction;
import lang.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class ContextTimeLambda implements BinaryFunction {
    public final String source;
    public final Context text;
    public final long timeout;
    public final boolean enabled;

    // the int argument is not kept; the call always uses fixed changed flags
    public ContextTimeLambda(String str, Context context, long j, boolean z, int i) {
        this.source = str;
        this.text = context;
        this.timeout = j;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed value is fixed at 3072 | 1, which is 3073, whatever was captured, and no
        // further flags word is passed.
        ImageUploads.UploadImage(this.source, this.text, this.timeout, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3072 | 1));
        return Unit.INSTANCE;
    }
}
