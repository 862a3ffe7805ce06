/*
 * Serves two screens from one class, with index fixed by the constructor used: the nine-argument
 * form (index 0) renders CallerIdComposablesKt.CallsLogContent and the ten-argument form (index 1)
 * renders SecondNumberScreensKt.SecondNumberScreen. Both branches share the fields, so
 * stateHolder, primaryArg and secondaryArg are kept as Object and cast back in invoke, to X_2 for
 * index 0 and to E.k0_2 and String for index 1.
 */
package app.callerid.ui2;

import a0.X_2;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import app.call.VoiceViewModel;

import app.callerid.ui.CallerIdComposablesKt;
import app.callerid.ui.SecondNumberScreensKt;

import java.util.List;

public final class ListContentLambda implements cc.n_2 {
    public final int index;
    public final H3.u_2 navigator;
    /**
     * Holds an E.k0_2 for index 1 and an X_2 for index 0; invoke's cast depends on index, so the
     * constructor used decides which type is valid.
     */
    public final Object stateHolder;
    /**
     * For index 0 these are change bits, ORed with 1 before a0.d_2.b0; for index 1 they go to
     * SecondNumberScreen as its third argument and b0(1) is passed instead.
     */
    public final int changed;
    public final SecondNumberViewModel router;
    public final UserViewModel onDismiss;
    public final VoiceViewModel locale;
    public final List items;
    public final Object primaryArg;
    public final Object secondaryArg;

    /**
     * Takes primaryArg and secondaryArg as String, which keeps the String casts in the default
     * branch from failing.
     */
    public ListContentLambda(H3.u_2 navigator, E.k0_2 paddingValues, int changed, SecondNumberViewModel router, UserViewModel onDismiss, VoiceViewModel locale, List items, String primaryArg, String secondaryArg, int i) {
        this.index = 1;
        this.navigator = navigator;
        this.stateHolder = paddingValues;
        this.changed = changed;
        this.router = router;
        this.onDismiss = onDismiss;
        this.locale = locale;
        this.items = items;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    public ListContentLambda(SecondNumberViewModel router, UserViewModel onDismiss, X_2 stateHolder, VoiceViewModel locale, H3.u_2 navigator, X_2 primaryArg, X_2 secondaryArg, List items, int changed) {
        this.index = 0;
        this.router = router;
        this.onDismiss = onDismiss;
        this.stateHolder = stateHolder;
        this.locale = locale;
        this.navigator = navigator;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.items = items;
        this.changed = changed;
    }

    @Override // cc.n_2
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.index) {
            case 0:
                ((Number) changedArg).intValue();
                CallerIdComposablesKt.CallsLogContent(this.router, this.onDismiss, (X_2) this.stateHolder, this.locale, this.navigator, (X_2) this.primaryArg, (X_2) this.secondaryArg, this.items, (a0.m) composer, a0.d_2.b0(this.changed | 1));
                return Ob.B_2.a;
            default:
                changedArg.getClass();
                ((Number) changedArg).intValue();
                SecondNumberScreensKt.SecondNumberScreen(this.navigator, (E.k0_2) this.stateHolder, this.changed, this.router, this.onDismiss, this.locale, this.items, (String) this.primaryArg, (String) this.secondaryArg, (a0.m) composer, a0.d_2.b0(1));
                return Ob.B_2.a;
        }
    }
}
