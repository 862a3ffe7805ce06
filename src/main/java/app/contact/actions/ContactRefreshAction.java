/*
 * Coroutine body that asks the RemoteConfigViewModel to fetch the primary number. create builds a
 * fresh instance bound to a new continuation, and invoke runs that instance's body straight away
 * with Unit. The body has no suspension points, so it finishes in a single pass and never returns
 * the suspended marker.
 */
package app.contact.actions;

import app.ui.numbers.RemoteConfigViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContactRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteConfigViewModel content;

    public ContactRefreshAction(RemoteConfigViewModel remoteConfigViewModel, Continuation continuation) {
        super(2, continuation);
        this.content = remoteConfigViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactRefreshAction(this.content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactRefreshAction contactRefreshAction = (ContactRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contactRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here before the fetch, so fetchPrimaryNumber runs
        // only on a successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        this.content.fetchPrimaryNumber();
        return Unit.INSTANCE;
    }
}
