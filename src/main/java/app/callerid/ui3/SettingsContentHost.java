/*
 * Two-mode content lambda for back navigation. Mode 1 passes Y.D_2.b a new mode-0 instance of this
 * class, wrapped by i0.b_2.c. Mode 0 builds a click handler and passes K0_2.g a
 * BackNavigationContent with the same color. The NavController and color travel unchanged from the
 * outer instance to the inner one.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.navigation.NavController;

import Y.K0_2;

import app.actions.NavigationAction;

public final class SettingsContentHost implements cc.n_2 {
    /**
     * 0 builds the click handler and icon. Any other value builds the outer call that nests a
     * mode-0 instance.
     */
    public final int mode;
    public final NavController viewModel;
    public final long colorValue;

    public SettingsContentHost(NavController viewModel, long value, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.colorValue = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = B_2.a;
        long value = this.colorValue;
        NavController viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // This is the same skip check used elsewhere. Low flag bits equal to 2, together
                // with a true C(), end the call after P() and return Unit.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    a0.q_2 skippingComposer = new a0.q_2(composer);
                    if (skippingComposer.C()) {
                        skippingComposer.P();
                        return unit;
                    }
                }
                a0.q_2 composerImpl = new a0.q_2(composer);
                composerImpl.W(233175305);
                // The NavigationAction with code 27 is built only when h(viewModel) is true or L()
                // returned a0.l_2.a, and is then passed to g0. Otherwise the value from L() is
                // reused.
                boolean changed = composerImpl.h(viewModel);
                Object rememberedValue = composerImpl.L();
                if (changed || rememberedValue == a0.l_2.a) {
                    Object action = new NavigationAction(viewModel, 27);
                    composerImpl.g0(action);
                    rememberedValue = action;
                }
                // The kept value is cast to Function0, so whatever L() returns here must be a
                // zero-argument function.
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                // p(false) follows W(233175305) on every path through this branch. Keep the two
                // paired when editing.
                composerImpl.p(false);
                // The icon content is a BackNavigationContent carrying colorValue, so the tint set
                // on the outer instance reaches the icon.
                K0_2.g(onClick, null, false, null, null, i0.b_2.c(1821952142, new BackNavigationContent(value), composerImpl), composerImpl, 196608, 30);
                return unit;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    a0.q_2 skippingComposer2 = new a0.q_2(composer2);
                    if (skippingComposer2.C()) {
                        skippingComposer2.P();
                        return unit;
                    }
                }
                i0.a_2 composableLambda = BackButtonComposables.backButtonContent;
                // The inner instance is built with mode 0, so the nesting stops after one level.
                Y.D_2.b(null, i0.b_2.c(-1826863759, new SettingsContentHost(viewModel, value, 0), composer2), null, null, null, composer2, 390);
                return unit;
        }
    }
}
