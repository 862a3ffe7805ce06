package app.navigation;

import a0.X_2;

/**
 * Sets the flag state to true when launched.
 */
public final class FlagSetter extends Vb.j implements cc.n_2 {

    public final X_2 flag;

    public FlagSetter(X_2 flag, Tb.d_2 continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final Tb.d_2 create(Object o, Tb.d_2 continuation) {
        return new FlagSetter(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FlagSetter) create((app.coroutines.C_2) o, (Tb.d_2) o1)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Ub.a_2 coroutineSuspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(o);
        // Always writes true and never clears the flag, so running it again leaves it true.
        this.flag.setValue(Boolean.TRUE);
        return Ob.B_2.a;
    }
}
