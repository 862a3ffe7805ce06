/*
 * Coroutine body that records in one Compose state whether another state currently holds a value.
 * flagState becomes true when valueState is non-null and false when it is null. It never suspends,
 * so one run completes the update and returns Unit.
 */
package app.callerid.contacts;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HasValueFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState flagState;

    public final MutableState valueState;

    public HasValueFlagLambda(MutableState flagState, MutableState valueState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.valueState = valueState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HasValueFlagLambda(this.flagState, this.valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once,
        // so the scope argument itself is not read.
        return ((HasValueFlagLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.flagState.setValue(Boolean.valueOf(this.valueState.getValue() != null));
        return Unit.INSTANCE;
    }
}
