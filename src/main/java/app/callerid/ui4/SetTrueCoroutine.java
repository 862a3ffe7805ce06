/*
 * A two-argument suspend lambda whose body sets a shared Boolean MutableState to true. Each run
 * goes through create, which makes a fresh instance bound to the same state, and then through
 * invokeSuspend.
 */
package app.callerid.ui4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public SetTrueCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTrueCoroutine(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh copy and runs its body directly with Unit. The body never
        // suspends, so the state is already true when invoke returns.
        SetTrueCoroutine setTrueCoroutine = (SetTrueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setTrueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failed result, throwOnFailure rethrows it and the
        // state is left unchanged.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = state;
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
