package app.callerid.coroutines;

import H3.u_2;

import a0.X_2;

import app.navigation.NavigationBuilder;

import app.news.NewsViewModel;

import app.ui.numbers.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * When premiumState turns true, both flags are given FALSE and the splash route is opened.
 */
public final class PremiumRedirectCoroutine extends SuspendLambda implements Function2 {
    public final UserViewModel viewModel;
    public final NewsViewModel presenter;
    public final u_2 navigator;
    public final X_2 premiumState;

    public PremiumRedirectCoroutine(UserViewModel viewModel, NewsViewModel presenter, u_2 navigator, X_2 premiumState, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.presenter = presenter;
        this.navigator = navigator;
        this.premiumState = premiumState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PremiumRedirectCoroutine(this.viewModel, this.presenter, this.navigator, this.premiumState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PremiumRedirectCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);

        // A null premiumState throws on unboxing.
        if ((Boolean) this.premiumState.getValue()) {
            // Both flags are given FALSE before the route change, in this order.
            this.viewModel.needsRegistration.l(null, Boolean.FALSE);
            this.presenter.splashVisible.l(null, Boolean.FALSE);
            this.navigator.j("SplashScreen", new NavigationBuilder(13));
        }
        return Unit.INSTANCE;
    }
}
