package app.callerid.ui3;

import Ob.B_2;

import H3.u_2;

import a0.X_2;

import app.navigation.NavOptionsAction;

import app.ui.numbers.UserViewModel;

/**
 * Coroutine body that runs once and never suspends. It either sends the user to SplashScreen or
 * loads the push opt-in state.
 */
public final class SplashUserLoader extends Vb.j implements cc.n_2 {
    public final UserViewModel repo;
    public final u_2 viewModel;
    public final X_2 pendingState;
    public final X_2 userState;

    public SplashUserLoader(u_2 viewModel, UserViewModel repo, Tb.d_2 continuation, X_2 pendingState, X_2 userState) {
        super(2, continuation);
        this.repo = repo;
        this.viewModel = viewModel;
        this.pendingState = pendingState;
        this.userState = userState;
    }

    /**
     * Builds a fresh copy with the same captured states for the new continuation.
     */
    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 completion) {
        UserViewModel repo = this.repo;
        return new SplashUserLoader(this.viewModel, repo, completion, this.pendingState, this.userState);
    }

    /**
     * Runs the body synchronously and always returns unit, whatever the body returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashUserLoader splashUserLoader = (SplashUserLoader) create((app.coroutines.C_2) obj, (Tb.d_2) obj2);
        B_2 unit = B_2.a;
        splashUserLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        // refreshUser is called only when userState is null. Navigation happens only if that
        // refresh also returns null.
        if (this.userState.getValue() == null && this.repo.refreshUser() == null) {
            NavOptionsAction callback = new NavOptionsAction(5);
            this.viewModel.j("SplashScreen", callback);
            return B_2.a;
        }
        // Reached when a user already exists or the refresh returned one.
        this.pendingState.setValue(((C9.a_2) C9.e_2.a_4.getValue()).getUser().getPushSubscription().getOptedIn());
        return B_2.a;
    }
}
