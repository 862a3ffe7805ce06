/*
 * Coroutine body that checks for a user. If userState holds no user and refreshing through the
 * UserViewModel also yields null, it navigates to SplashScreen. Otherwise it copies the current
 * push-subscription opt-in flag into pendingState. Like PushOptInToggle, invoke makes a fresh copy
 * through create and runs the body without suspending.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.navigation.NavOptionsAction;

import app.ui.numbers.UserViewModel;

public final class SplashUserLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final UserViewModel repo;
    public final NavController viewModel;
    public final MutableState pendingState;
    public final State userState;

    public SplashUserLoader(NavController viewModel, UserViewModel repo, kotlin.coroutines.Continuation continuation, MutableState pendingState, State userState) {
        super(2, continuation);
        this.repo = repo;
        this.viewModel = viewModel;
        this.pendingState = pendingState;
        this.userState = userState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        UserViewModel repo = this.repo;
        // create rebuilds the instance with the same four captured values and the new completion.
        return new SplashUserLoader(this.viewModel, repo, completion, this.pendingState, this.userState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashUserLoader splashUserLoader = (SplashUserLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = B_2.a;
        splashUserLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The && short-circuits: refreshUser() is called only when userState holds null, and its
        // result is only tested for null.
        if (this.userState.getValue() == null && this.repo.refreshUser() == null) {
            NavOptionsAction callback = new NavOptionsAction(5);
            // The NavOptionsAction with code 5 is passed as the navigate options. Returning here
            // leaves pendingState untouched, so it keeps its earlier value.
            this.viewModel.navigate("SplashScreen", callback);
            return B_2.a;
        }
        // Reached when a user is in state or refreshUser() returned one. The opt-in value is read
        // once at this moment and is not observed afterwards.
        this.pendingState.setValue(((C9.a_2) C9.e_2.a_4.getValue()).getUser().getPushSubscription().getOptedIn());
        return B_2.a;
    }
}
