package app.callerid.ui2;

import a0.X_2;

import android.content.Context;

/**
 * Each run stores the negation of a6.b_2.k for the captured context into the state.
 */
public final class NegatedCheckCoroutine extends Vb.j implements cc.n_2 {
    public final Context $context;
    public final X_2 $state;

    public NegatedCheckCoroutine(Tb.d_2 continuation, X_2 mutableState, Context context) {
        super(2, continuation);
        this.$state = mutableState;
        this.$context = context;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new NegatedCheckCoroutine(continuation, this.$state, this.$context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NegatedCheckCoroutine) create((app.coroutines.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        // XOR with true negates the result, and the value is boxed to Boolean before setValue.
        Boolean boolN = a6.b_2.k(this.$context) ^ true;
        this.$state.setValue(boolN);
        return Ob.B_2.a;
    }
}
