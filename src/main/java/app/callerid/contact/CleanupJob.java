/*
 * Hides the software keyboard if a controller was supplied, then clears focus through the focus
 * manager. invoke takes a coroutine scope and a continuation and builds a new instance bound to
 * that continuation through create. It then runs invokeSuspend on that instance, so each launch
 * has its own object holding the same two captured references.
 */
package app.callerid.contact;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class CleanupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final FocusManager $handler;
    public final SoftwareKeyboardController $this_asDisposable;

    public CleanupJob(SoftwareKeyboardController thisAsDisposable, FocusManager handler, kotlin.coroutines.Continuation continuation) {
        // The arity 2 given to SuspendLambda matches invoke, which takes a scope and a
        // continuation.
        super(2, continuation);
        this.$this_asDisposable = thisAsDisposable;
        this.$handler = handler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CleanupJob(this.$this_asDisposable, this.$handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SoftwareKeyboardController disposable = this.$this_asDisposable;
        // The keyboard controller may be null; in that case only the focus is cleared.
        if (disposable != null) {
            disposable.hide();
        }
        // The false argument is the force flag of FocusManager.clearFocus.
        this.$handler.clearFocus(false);
        return Ob.B_2.a;
    }
}
