package app.callerid.ui4;

import app.coroutines.CoroutineScope;
import continuation.Continuation;
import app.functions.BinaryFunction;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import lang.Unit;
import results.CoroutineUtils;
import runtime.MutableState;

/**
 * Coroutine body that only sets the state to true. It never suspends, so invoke finishes it at
 * once and returns Unit.
 */
public final class SetTrueCoroutine extends SuspendLambda implements BinaryFunction {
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
        SetTrueCoroutine setTrueCoroutine = (SetTrueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setTrueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MutableState mutableState = state;
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
