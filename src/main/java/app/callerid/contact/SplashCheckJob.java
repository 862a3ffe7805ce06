/*
 * First calls fetchPrimaryNumber on the remote config view model. If the user state holds no user
 * and refreshUser on the user view model also returns null, it navigates to the SplashScreen route
 * with a NavigationBuilder(18) as the builder function. As with the other jobs, invoke runs a
 * fresh copy made by create for the given continuation.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import app.navigation.NavigationBuilder;

import app.ui.numbers.RemoteConfigViewModel;
import app.ui.numbers.UserViewModel;

import unnamed.UserResponse;

public final class SplashCheckJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final androidx.navigation.NavController $navigator;
    public final RemoteConfigViewModel $session;
    public final MutableState $userState;
    public final UserViewModel $userRepository;

    public SplashCheckJob(RemoteConfigViewModel session, UserViewModel userRepository, androidx.navigation.NavController navigator, MutableState userState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$session = session;
        this.$userRepository = userRepository;
        this.$navigator = navigator;
        this.$userState = userState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SplashCheckJob(this.$session, this.$userRepository, this.$navigator, this.$userState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashCheckJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The fetch runs before the user check, so it is started even when the method then
        // navigates away.
        this.$session.fetchPrimaryNumber();
        // No user loaded anywhere: go back to the splash screen
        if (((UserResponse) this.$userState.getValue()) == null && this.$userRepository.refreshUser() == null) {
            // The NavigationBuilder is cast to Function1 to match navigate's builder parameter.
            this.$navigator.navigate("SplashScreen", (kotlin.jvm.functions.Function1) new NavigationBuilder(18));
        }
        return Ob.B_2.a;
    }
}
