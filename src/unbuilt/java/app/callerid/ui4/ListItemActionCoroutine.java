/*
 * A two-argument suspend lambda that, when run, reads an index from the shared ComposeStateHolder
 * and calls execute on the CancellableJob at that position in the captured list.
 */
package app.callerid.ui4;

import app.coroutines.CoroutineScope;
import continuation.Continuation;
import app.functions.BinaryFunction;
import intrinsics.CoroutineSingletons;
import jobs.CancellableJob;
import lambdas.SuspendLambda;
import lang.Unit;
import results.CoroutineUtils;
import runtime.ComposeStateHolder;

import java.util.List;

public final class ListItemActionCoroutine extends SuspendLambda implements BinaryFunction {
    public final List modifier;
    public final ComposeStateHolder text;

    public ListItemActionCoroutine(List list, ComposeStateHolder composeStateHolder, Continuation continuation) {
        super(2, continuation);
        this.modifier = list;
        this.text = composeStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListItemActionCoroutine(this.modifier, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh instance over the same list and holder, then runs its body
        // immediately with Unit.
        ListItemActionCoroutine listItemActionCoroutine = (ListItemActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listItemActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        int i = text.getIndex();
        ((CancellableJob) this.modifier.get(i)).execute();
        return Unit.INSTANCE;
    }
}
