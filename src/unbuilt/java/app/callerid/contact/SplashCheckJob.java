package app.callerid.contact;

import a0.X_2;

import app.navigation.NavigationBuilder;

import app.ui.numbers.RemoteConfigViewModel;
import app.ui.numbers.UserViewModel;

import unnamed.UserResponse;

/**
 * Single-use coroutine body. create builds a fresh instance with the same captured values for each
 * continuation.
 */
public final class SplashCheckJob extends Vb.j implements cc.n_2 {
    public final H3.u_2 $navigator;
    public final RemoteConfigViewModel $session;
    public final X_2 $userState;
    public final UserViewModel $userRepository;

    public SplashCheckJob(RemoteConfigViewModel session, UserViewModel userRepository, H3.u_2 navigator, X_2 userState, Tb.d_2 continuation) {
        this.$session = session;
        this.$userRepository = userRepository;
        this.$navigator = navigator;
        this.$userState = userState;
        super(2, continuation);
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new SplashCheckJob(this.$session, this.$userRepository, this.$navigator, this.$userState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashCheckJob) create((app.coroutines.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        // The primary-number fetch runs before the user check, so it still happens when navigation
        // to the splash screen follows.
        this.$session.fetchPrimaryNumber();
        // No user loaded anywhere: go back to the splash screen
        if (((UserResponse) this.$userState.getValue()) == null && this.$userRepository.refreshUser() == null) {
            this.$navigator.j("SplashScreen", new NavigationBuilder(18));
        }
        return Ob.B_2.a;
    }
}
