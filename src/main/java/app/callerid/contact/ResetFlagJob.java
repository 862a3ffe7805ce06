/*
 * Sets the captured flag state to false. It never suspends, so a single call to invokeSuspend
 * finishes it. invoke runs it on a fresh copy made by create.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

public final class ResetFlagJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final MutableState $flagState;

    public ResetFlagJob(MutableState flagState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flagState = flagState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create copies the captured state into a new instance, so each launch gets its own
        // continuation while sharing the same state object.
        return new ResetFlagJob(this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed result carries a failure, so the flag is reset
        // only on a normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$flagState.setValue(Boolean.FALSE);
        return Ob.B_2.a;
    }
}
