/*
 * Copies the current boolean from the feedback state into the flag state, after writing that value
 * to the warning log under the tag "my debug". As with the other jobs in this package, invoke
 * creates a fresh instance for the given continuation and runs it at once. The body never
 * suspends.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import android.util.Log;

public final class FeedbackLogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final MutableState $feedbackState;
    public final MutableState $flagState;

    public FeedbackLogJob(MutableState flagState, MutableState feedbackState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flagState = flagState;
        this.$feedbackState = feedbackState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FeedbackLogJob(this.$flagState, this.$feedbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedbackLogJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder("search screen: showFeedbackReceived: ");
        MutableState feedbackState = this.$feedbackState;
        // getValue is cast to Boolean and unboxed, so a null or non-boolean value in the feedback
        // state throws here, before anything is logged or copied.
        sb.append(((Boolean) feedbackState.getValue()).booleanValue());
        Log.w("my debug", sb.toString());
        Boolean value = (Boolean) feedbackState.getValue();
        value.booleanValue();
        // The same Boolean object that was read is stored, so the flag state ends up equal to the
        // feedback state; for example, true in feedback makes the flag true.
        this.$flagState.setValue(value);
        return Ob.B_2.a;
    }
}
