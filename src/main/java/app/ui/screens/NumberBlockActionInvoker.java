/*
 * Composable lambda that passes a Number and a Function0 callback to UiHelpers.SecondNumberItem
 * for kind 0, and to CallerIdUiKt.NumberItem for any other kind.
 */
package app.ui.screens;

import app.ui.CallerIdUiKt;
import app.callerid.telecom.UiHelpers;

import com.gartenia.callerid.model.secondnumber.Number;

public final class NumberBlockActionInvoker implements cc.n_2 {
    public final int kind;
    public final Number number;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The third int is not stored; only kind decides the branch.
     */
    public NumberBlockActionInvoker(Number number, kotlin.jvm.functions.Function0 callback, int ignored, int kind) {
        this.kind = kind;
        this.number = number;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                int g = a0.d_2.b0(1);
                UiHelpers.SecondNumberItem(number, callback, composer2, g);
                return Ob.B_2.a;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                // The branches pass different fixed arguments through a0.d_2.b0: 49 here, 1 in
                // kind 0.
                int g2 = a0.d_2.b0(49);
                CallerIdUiKt.NumberItem(number, callback, composer3, g2);
                return Ob.B_2.a;
        }
    }
}
