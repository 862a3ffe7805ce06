/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh copy bound to the given
 * continuation through create and runs its body. The body rethrows a failed result, otherwise sets
 * the captured flag state to Boolean.TRUE without suspending. Running it again leaves the flag
 * true.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

/**
 * Sets the flag state to true when launched.
 */
public final class FlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {

    public final MutableState flag;

    public FlagSetter(MutableState flag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
        // A new instance per launch keeps the continuations separate while they share the same
        // flag state.
        return new FlagSetter(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FlagSetter) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        this.flag.setValue(Boolean.TRUE);
        return Ob.B_2.a;
    }
}
