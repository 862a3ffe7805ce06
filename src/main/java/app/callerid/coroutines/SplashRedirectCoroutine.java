/*
 * Runs as a coroutine body that acts on the captured flag. When the flag is true, it clears the
 * user's needs-registration flag and navigates to SplashScreen with a NavigationBuilder built from
 * 10; when it is false, nothing changes. create copies the captured objects into a fresh instance
 * for each run, and invoke runs it once with Unit.
 */
package app.callerid.coroutines;

import androidx.navigation.NavController;

import androidx.compose.runtime.State;

import app.navigation.NavigationBuilder;

import app.ui.numbers.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SplashRedirectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;
    public final NavController navigator;
    public final State enabledState;

    public SplashRedirectCoroutine(UserViewModel viewModel, NavController navigator, State enabledState, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new SplashRedirectCoroutine(this.viewModel, this.navigator, this.enabledState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SplashRedirectCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // The state must hold a non-null Boolean; null makes the unboxing throw
        // NullPointerException.
        if ((Boolean) this.enabledState.getValue()) {
            // The flag is cleared before navigating, so the destination already sees it as false.
            this.viewModel.getNeedsRegistration().setValue(Boolean.FALSE);
            this.navigator.navigate("SplashScreen", (kotlin.jvm.functions.Function1) new NavigationBuilder(10));
        }
        return Unit.INSTANCE;
    }
}
