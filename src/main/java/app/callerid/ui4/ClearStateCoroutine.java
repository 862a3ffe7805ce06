/*
 * A coroutine body that hides the software keyboard when a controller was supplied and then sets a
 * shared state to true.
 */
package app.callerid.ui4;

public final class ClearStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    /**
     * Despite its name, this field holds the keyboard controller, and it may be null.
     */
    public final androidx.compose.ui.platform.SoftwareKeyboardController $job;
    public final androidx.compose.runtime.MutableState $state;

    public ClearStateCoroutine(androidx.compose.ui.platform.SoftwareKeyboardController keyboardController, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$job = keyboardController;
        this.$state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create returns a fresh instance that shares the same controller and state.
        return new ClearStateCoroutine(this.$job, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new coroutine and runs its body at once. The body never suspends, so Unit is
        // returned only after the state has been set.
        ClearStateCoroutine coroutine = (ClearStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Ob.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.ui.platform.SoftwareKeyboardController keyboardController = this.$job;
        if (keyboardController != null) {
            keyboardController.hide();
        }
        // The state is set after the hide call, so anything observing it sees true only once the
        // keyboard has been asked to hide.
        this.$state.setValue(Boolean.TRUE);
        return Ob.B_2.a;
    }
}
