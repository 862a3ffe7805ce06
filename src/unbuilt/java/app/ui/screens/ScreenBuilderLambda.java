/*
 * Deferred call to one of six functions that take a composer, picked by kind. Each call is fed the
 * four stored objects, the composer and a constant that goes through a0.d_2.b0. Each kind casts
 * the four fields to different types, so the constructor arguments must match the kind.
 */
package app.ui.screens;

import android.content.Context;

import java.util.List;

import app.actions.ResetStateAction;
import app.lorvitec.data.LorviTecViewModel;
import app.callerid.ui.CallerIdComposablesKt;
import app.helpcenter.HelpCenterViewModel;
import app.ui.numbers.UserViewModel;

import v7.u0_2;

public final class ScreenBuilderLambda implements cc.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 4 and stores its arguments in field order, first to fourth.
     */
    public ScreenBuilderLambda(UserViewModel userViewModel, HelpCenterViewModel helpCenterViewModel, String text, cc.a_2 onDismiss, int flags) {
        this.kind = 4;
        this.first = userViewModel;
        this.second = helpCenterViewModel;
        this.third = text;
        this.fourth = onDismiss;
    }

    /**
     * Parameter order differs from field order: the second parameter is stored in third and the
     * third in second. invoke reads them back by field name, so callers must pass arguments in
     * this constructor's order.
     */
    public ScreenBuilderLambda(Object first, Object third, Object second, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Kinds 0 to 4 have their own cases. Any other value falls to the default, which expects
        // an H3.G_2, a PaddingValues, a UserViewModel and an I.e_2.
        switch (this.kind) {
            case 0:
                u0_2.c((Context) this.first, (String) this.third, (String) this.second, (ResetStateAction) this.fourth, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 1:
                CallerIdComposablesKt.HomeScreen((androidx.navigation.NavController) this.first, (androidx.compose.foundation.layout.PaddingValues) this.third, (UserViewModel) this.second, (LorviTecViewModel) this.fourth, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 2:
                CallerIdComposablesKt.ContactDialog((cc.a_2) this.first, (UserViewModel) this.third, (androidx.navigation.NavController) this.second, (cc.a_2) this.fourth, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 3:
                e2.c_2.q((List) this.first, (List) this.third, (cc.k_2) this.second, (cc.k_2) this.fourth, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 4:
                app.ui.support2.H_2.d((UserViewModel) this.first, (HelpCenterViewModel) this.second, (String) this.third, (cc.a_2) this.fourth, composer2, a0.d_2.b0(3073));
                return Ob.B_2.a;
            default:
                e1.b_2.b((H3.G_2) this.first, (androidx.compose.foundation.layout.PaddingValues) this.third, (UserViewModel) this.second, (I.e_2) this.fourth, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
        }
    }
}
