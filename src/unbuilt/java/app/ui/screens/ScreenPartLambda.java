/*
 * Deferred call to one of eight functions that take a composer, chosen by kind. Each call is given
 * the three stored objects, the composer and a per-kind constant passed through a0.d_2.b0. The
 * three fields take different types per kind, and the typed constructors place their arguments in
 * particular fields so that the casts in invoke line up.
 */
package app.ui.screens;

import android.content.Context;

import java.util.List;

import com.gartenia.callerid.model.login.Country;
import com.gartenia.callerid.model.secondnumber.CallLog;
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse;

import app.actions.ResetStateAction;
import app.callerid.ui.CallerIdComposablesKt;
import app.callerid.ui.SmsScreens;

public final class ScreenPartLambda implements cc.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor for any kind. Kinds 0, 3, 4 and 5, and values of 7 or more, can only be
     * made through it, since the typed constructors fix 1, 2 and 6.
     */
    public ScreenPartLambda(int flags, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 2: the click callback goes to third, which invoke passes first to ic.J_2.d, ahead of
     * the call log and the context.
     */
    public ScreenPartLambda(cc.a_2 onClick, CallLog callLog, Context context, int flags) {
        this.kind = 2;
        this.third = onClick;
        this.first = callLog;
        this.second = context;
    }

    /**
     * Kind 1: the result callback is kept in second and passed first, followed by the
     * ResetStateAction and the state.
     */
    public ScreenPartLambda(cc.k_2 onResult, ResetStateAction action, androidx.compose.runtime.MutableState state, int flags) {
        this.kind = 1;
        this.second = onResult;
        this.first = action;
        this.third = state;
    }

    /**
     * Kind 6: onConfirm is stored in third and onDismiss in second. invoke passes title, third,
     * second, so the callbacks arrive in confirm-then-dismiss order.
     */
    public ScreenPartLambda(String title, cc.a_2 onConfirm, cc.a_2 onDismiss, int flags) {
        this.kind = 6;
        this.first = title;
        this.third = onConfirm;
        this.second = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Any kind outside 0 to 6 reaches SmsScreens.SectionTitle.
        switch (kind) {
            case 0:
                E0.c_2.d((List) this.first, (cc.k_2) this.second, (cc.a_2) this.third, composer2, a0.d_2.b0(433));
                return Ob.B_2.a;
            case 1:
                com.bumptech.glide.d_2.G((cc.k_2) this.second, (ResetStateAction) this.first, (androidx.compose.runtime.MutableState) this.third, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 2:
                ic.J_2.d((cc.a_2) this.third, (CallLog) this.first, (Context) this.second, composer2, a0.d_2.b0(7));
                return Ob.B_2.a;
            case 3:
                e2.r_2.m((String) this.first, (String) this.second, (cc.a_2) this.third, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            case 4:
                CallerIdComposablesKt.CallCostsSheet((NumberCostsResponse) this.first, (androidx.compose.runtime.MutableState) this.second, (Country) this.third, composer2, a0.d_2.b0(49));
                return Ob.B_2.a;
            case 5:
                e2.u_2.f((androidx.compose.runtime.MutableState) this.first, (androidx.compose.runtime.MutableState) this.second, (Country) this.third, composer2, a0.d_2.b0(55));
                return Ob.B_2.a;
            case 6:
                e2.r_2.s((String) this.first, (cc.a_2) this.third, (cc.a_2) this.second, composer2, a0.d_2.b0(1));
                return Ob.B_2.a;
            default:
                SmsScreens.SectionTitle((String) this.first, (i0.a_2) this.second, (cc.a_2) this.third, composer2, a0.d_2.b0(49));
                return Ob.B_2.a;
        }
    }
}
