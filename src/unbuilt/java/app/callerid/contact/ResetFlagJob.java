package app.callerid.contact;

import a0.X_2;

/**
 * Coroutine body whose only effect is setting the flag to false. create makes a new instance per
 * continuation carrying the same flag state.
 */
public final class ResetFlagJob extends Vb.j implements cc.n_2 {
    public final X_2 $flagState;

    public ResetFlagJob(X_2 flagState, Tb.d_2 continuation) {
        this.$flagState = flagState;
        super(2, continuation);
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new ResetFlagJob(this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagJob) create((app.coroutines.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        this.$flagState.setValue(Boolean.FALSE);
        return Ob.B_2.a;
    }
}
