package app.callerid.ui4;

public final class ClearStateCoroutine extends Vb.j implements cc.n_2 {
    public final N0.d1_2 $job;
    public final a0.X_2 $state;

    public ClearStateCoroutine(N0.d1_2 keyboardController, a0.X_2 mutableState, Tb.d_2 continuation) {
        super(2, continuation);
        this.$job = keyboardController;
        this.$state = mutableState;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new ClearStateCoroutine(this.$job, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearStateCoroutine coroutine = (ClearStateCoroutine) create((app.coroutines.C_2) obj, (Tb.d_2) obj2);
        Ob.B_2 unit = Ob.B_2.a;
        // Runs the body once right away and returns Unit whatever invokeSuspend returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a6.b_2.P(obj);
        N0.d1_2 keyboardController = this.$job;
        // A null controller is skipped; the state is set to true in either case.
        if (keyboardController != null) {
            ((N0.z0_2) keyboardController).a();
        }
        this.$state.setValue(Boolean.TRUE);
        return Ob.B_2.a;
    }
}
