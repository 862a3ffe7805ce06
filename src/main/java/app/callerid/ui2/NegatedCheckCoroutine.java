/*
 * Runs a one-shot coroutine body that stores true in the given state when the context lacks
 * contacts permission and false when it has it. The body has no suspension points, so it completes
 * in a single invokeSuspend call.
 */
package app.callerid.ui2;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public final class NegatedCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final Context $context;
    public final MutableState $state;

    public NegatedCheckCoroutine(kotlin.coroutines.Continuation continuation, MutableState mutableState, Context context) {
        super(2, continuation);
        this.$state = mutableState;
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance that shares the same state and context, so each launch gets its
        // own continuation.
        return new NegatedCheckCoroutine(continuation, this.$state, this.$context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NegatedCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean boolN = app.util.CoroutineUtils.hasContactsPermission(this.$context) ^ true;
        this.$state.setValue(boolN);
        return Ob.B_2.a;
    }
}
