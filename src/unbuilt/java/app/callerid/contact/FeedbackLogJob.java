package app.callerid.contact;

import a0.X_2;

import android.util.Log;

/**
 * Logs the current feedback flag, then copies it into flagState. A null value throws on unboxing
 * before anything is copied.
 */
public final class FeedbackLogJob extends Vb.j implements cc.n_2 {
    public final X_2 $feedbackState;
    public final X_2 $flagState;

    public FeedbackLogJob(X_2 flagState, X_2 feedbackState, Tb.d_2 continuation) {
        this.$flagState = flagState;
        this.$feedbackState = feedbackState;
        super(2, continuation);
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new FeedbackLogJob(this.$flagState, this.$feedbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedbackLogJob) create((app.coroutines.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        StringBuilder sb = new StringBuilder("search screen: showFeedbackReceived: ");
        X_2 feedbackState = this.$feedbackState;
        sb.append(((Boolean) feedbackState.getValue()).booleanValue());
        Log.w("my debug", sb.toString());
        // The state is read a second time here, so the logged value and the copied value come from
        // separate reads.
        Boolean value = (Boolean) feedbackState.getValue();
        // The result is discarded. The only effect of this call is to throw on null before the
        // copy.
        value.booleanValue();
        this.$flagState.setValue(value);
        return Ob.B_2.a;
    }
}
