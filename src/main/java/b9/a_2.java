/*
 * When invoked with a Composer, calls one of two composables with the stored callback. The kind
 * picks which one. The flags passed on derive from changed.
 */
package b9;

import androidx.compose.runtime.Composer;
import app.ui.CallerIdUiKt;
import app.ui.ScreenHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a composable by kind: 6 CallerIdUiKt.SuccessContent, 7 ScreenHelpersKt.ScreenHeader,
 * each with its one callback.
 */
public final class a_2 implements Function2 {
    public final int changed;
    public final int kind;
    public final Function0 callback;

    public a_2(int changed, int kind, Function0 callback) {
        this.changed = changed;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit is set before the call, so a changed of 0 passes 1 to b0.
        int flags = a0.d_2.b0(this.changed | 1);
        switch (this.kind) {
            case 6:
                CallerIdUiKt.SuccessContent(this.callback, (Composer) obj, flags);
                break;
            // Any kind other than 6 lands here, not only 7.
            default:
                ScreenHelpersKt.ScreenHeader(this.callback, (Composer) obj, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
