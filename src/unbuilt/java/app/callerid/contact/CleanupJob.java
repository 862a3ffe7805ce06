package app.callerid.contact;

import N0.d1_2;
import N0.z0_2;

/**
 * Releases resources in a fixed order. The disposable, when present, is handled first; a null one
 * is skipped. The handler is always passed to s0.g_2.a afterwards.
 */
public final class CleanupJob extends Vb.j implements cc.n_2 {
    public final s0.g_2 $handler;
    public final d1_2 $this_asDisposable;

    public CleanupJob(d1_2 thisAsDisposable, s0.g_2 handler, Tb.d_2 continuation) {
        this.$this_asDisposable = thisAsDisposable;
        this.$handler = handler;
        super(2, continuation);
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new CleanupJob(this.$this_asDisposable, this.$handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupJob) create((app.coroutines.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        d1_2 disposable = this.$this_asDisposable;
        if (disposable != null) {
            ((z0_2) disposable).a();
        }
        s0.g_2.a(this.$handler);
        return Ob.B_2.a;
    }
}
