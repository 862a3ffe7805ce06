/*
 * Coroutine body that logs the Boolean held in isAdSupported under the tag "my debug" and then
 * writes that same Boolean into the dp state. create builds a new instance sharing both state
 * holders, and invoke makes one and runs its body at once. The body never suspends, so both states
 * are handled in one pass.
 */
package app.contact.actions;

import androidx.compose.runtime.MutableState;

import android.util.Log;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FeedbackReceivedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState dp;
    public final MutableState isAdSupported;

    public FeedbackReceivedAction(MutableState dp, MutableState isAdSupported, Continuation continuation) {
        super(2, continuation);
        this.dp = dp;
        this.isAdSupported = isAdSupported;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedbackReceivedAction(this.dp, this.isAdSupported, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackReceivedAction feedbackReceivedAction = (FeedbackReceivedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedbackReceivedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder("SelectedContactActions: showFeedbackReceived: ");
        MutableState source = this.isAdSupported;
        // The value is cast to Boolean and unboxed for the log, so a null here throws before
        // anything is written to the target.
        sb.append(((Boolean) source.getValue()).booleanValue());
        Log.w("my debug", sb.toString());
        // Copy the received flag into the target state
        MutableState target = this.dp;
        Boolean bool = (Boolean) source.getValue();
        // Calling getClass on the Boolean throws NullPointerException if the source state holds
        // null, so a null is never written to target.
        bool.getClass();
        target.setValue(bool);
        return Unit.INSTANCE;
    }
}
