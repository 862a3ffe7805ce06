/*
 * Composable callback that shows a picker for a stored Context and result callback. With $tag 0 it
 * calls SmsScreens.showDatePicker; with any other tag it calls showTimePicker. The first argument
 * is used as the Composer, the second is ignored, and the third constructor int is not stored.
 * Both branches pass the value a0.d_2.b0 returns for 49.
 */
package app.actions;

import android.content.Context;

import androidx.compose.runtime.Composer;
import app.callerid.ui.SmsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextActionLambda implements Function2 {
    public final int $tag;
    public final Context context;
    public final Function1 onResult;

    public ContextActionLambda(Context context2, Function1 unaryFunction, int i, int i2) {
        this.$tag = i2;
        this.context = context2;
        this.onResult = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tag) {
            case 0:
                int updateChangedFlags = a0.d_2.b0(49);
                SmsScreens.showDatePicker(this.context, this.onResult, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = a0.d_2.b0(49);
                SmsScreens.showTimePicker(this.context, this.onResult, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
