/*
 * Coroutine body that sets the push-subscription opt-in of the user from C9.e_2.a_4 to the Boolean
 * given at construction. It has no suspension points. invoke creates a fresh copy bound to the
 * given continuation and runs that copy's body directly, returning Unit.
 */
package app.callerid.ui3;

import Ob.B_2;

public final class PushOptInToggle extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final boolean optIn;

    public PushOptInToggle(boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.optIn = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The copy carries optIn, so each run uses the value fixed when the outer instance was
        // built.
        return new PushOptInToggle(this.optIn, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        PushOptInToggle pushOptInToggle = (PushOptInToggle) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = B_2.a;
        pushOptInToggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. Otherwise that value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        // true calls optIn() and false calls optOut(). Both act on the subscription fetched at
        // this moment through getValue().
        if (this.optIn) {
            ((C9.a_2) C9.e_2.a_4.getValue()).getUser().getPushSubscription().optIn();
        } else {
            ((C9.a_2) C9.e_2.a_4.getValue()).getUser().getPushSubscription().optOut();
        }
        return B_2.a;
    }
}
