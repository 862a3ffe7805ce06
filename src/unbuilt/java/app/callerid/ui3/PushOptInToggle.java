package app.callerid.ui3;

import Ob.B_2;

/**
 * Applies a push subscription opt-in or opt-out once, without suspending.
 */
public final class PushOptInToggle extends Vb.j implements cc.n_2 {
    public final boolean optIn;

    public PushOptInToggle(boolean z, Tb.d_2 continuation) {
        super(2, continuation);
        this.optIn = z;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 completion) {
        return new PushOptInToggle(this.optIn, completion);
    }

    /**
     * Rebuilds with the same flag and runs the body immediately.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PushOptInToggle pushOptInToggle = (PushOptInToggle) create((app.coroutines.C_2) obj, (Tb.d_2) obj2);
        B_2 unit = B_2.a;
        pushOptInToggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        // True calls optIn() and false calls optOut().
        if (this.optIn) {
            ((C9.a_2) C9.e_2.a_4.getValue()).getUser().getPushSubscription().optIn();
        } else {
            ((C9.a_2) C9.e_2.a_4.getValue()).getUser().getPushSubscription().optOut();
        }
        return B_2.a;
    }
}
