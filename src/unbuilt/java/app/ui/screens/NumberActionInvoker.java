/*
 * Composable lambda that forwards its stored arguments to one of two content functions. Kind 0
 * passes a Number, the flag and three callbacks to ComposeHelpers.SecondNumberCard. Kind 1 passes
 * a MutableState, the flag and three callbacks to CountrySelectionScreenKt.Keypad. Each
 * constructor fixes kind itself, so the kind parameter it receives has no effect.
 */
package app.ui.screens;

import app.keypad.CountrySelectionScreenKt;

import com.gartenia.callerid.model.secondnumber.Number;

public final class NumberActionInvoker implements cc.n_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    /**
     * Declared as Ob.e_2 so it can hold either constructor's callback; each branch casts it back
     * to the type its constructor took.
     */
    public final Ob.e_2 onResult;
    public final cc.a_2 first;
    public final cc.a_2 second;

    /**
     * Always kind 0; onResult holds a cc.k_2 here.
     */
    public NumberActionInvoker(Number target, boolean flag, cc.a_2 first, cc.k_2 onResult, cc.a_2 second, int kind) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.onResult = onResult;
        this.second = second;
    }

    public NumberActionInvoker(androidx.compose.runtime.MutableState target, cc.a_2 first, cc.a_2 second, boolean flag, cc.a_2 onResult, int kind) {
        // Always kind 1. target is an androidx.compose.runtime.MutableState and onResult a cc.a_2, as the default branch casts
        // them.
        this.kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                int g = a0.d_2.b0(1);
                Number number = (Number) target;
                cc.k_2 uf = (cc.k_2) onResult;
                cc.a_2 f1 = second;
                // The argument order differs from the fields: first precedes the cast onResult,
                // and second comes just before the composer.
                app.ui.screens.ComposeHelpers.SecondNumberCard(number, flag, first, uf, f1, c, g);
                return Ob.B_2.a;
            default:
                androidx.compose.runtime.Composer c1 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                int g2 = a0.d_2.b0(1);
                boolean fl = flag;
                cc.a_2 f2 = (cc.a_2) onResult;
                // Keypad receives target, first, second, flag and then onResult, with b0(1) as the
                // final argument.
                CountrySelectionScreenKt.Keypad((androidx.compose.runtime.MutableState) target, first, second, fl, f2, c1, g2);
                return Ob.B_2.a;
        }
    }
}
