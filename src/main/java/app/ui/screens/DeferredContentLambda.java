/*
 * Holds two zero-argument functions and a kind number, and when invoked with a composer and an
 * Integer calls one of six functions that take a composer, chosen by kind. The two functions are
 * passed in their stored order each time, together with a constant that differs per kind and goes
 * through a0.d_2.b0.
 */
package app.ui.screens;

import app.callerid.ui.ActionDialogsKt;

import v7.u0_2;

public final class DeferredContentLambda implements cc.n_2 {
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final int kind;

    public DeferredContentLambda(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Kinds 0 to 4 each have their own case. Any other value, negative ones included, reaches
        // the default branch, which casts both functions to cc.a_2 and throws ClassCastException
        // if they are not of that type.
        switch (kind) {
            case 0:
                u0_2.d(this.first, this.second, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 1:
                ActionDialogsKt.ActionDialog(this.first, this.second, composer2, a0.d_2.b0(49));
                return Ob.B_2.a;
            case 2:
                app.ui.CallerIdUiKt.BlockListHeader(this.first, this.second, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 3:
                app.callerid.ui.CallerIdComposablesKt.INSTANCE.FilterActionsRow(this.first, this.second, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 4:
                ScreenDialogsKt.ScreenDialog(this.first, this.second, composer2, a0.d_2.b0(55));
                return Ob.B_2.a;
            default:
                app.screens.ScreenContents.RequestPermission((cc.a_2) this.first, (cc.a_2) this.second, composer2, a0.d_2.b0(55));
                return Ob.B_2.a;
        }
    }
}
