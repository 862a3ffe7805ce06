/*
 * Runs as a coroutine body that acts on the captured premium flag. When the flag is true, it
 * clears the user's needs-registration flag, hides the news splash flag and navigates to
 * SplashScreen; when it is false, nothing changes. create builds a fresh instance with the same
 * captured objects for each run, and invoke runs it once with Unit.
 */
package app.callerid.coroutines;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

import app.navigation.NavigationBuilder;

import app.news.NewsViewModel;

import app.ui.numbers.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PremiumRedirectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;
    public final NewsViewModel presenter;
    public final NavController navigator;
    public final MutableState premiumState;

    public PremiumRedirectCoroutine(UserViewModel viewModel, NewsViewModel presenter, NavController navigator, MutableState premiumState, Continuation completion) {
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

        // The state must hold a non-null Boolean; unboxing null throws NullPointerException.
        if ((Boolean) this.premiumState.getValue()) {
            // Both flags are reset before navigating, so the splash destination already sees them
            // as false.
            this.viewModel.getNeedsRegistration().setValue(Boolean.FALSE);
            this.presenter.getSplashVisible().setValue(Boolean.FALSE);
            this.navigator.navigate("SplashScreen", (kotlin.jvm.functions.Function1) new NavigationBuilder(13));
        }
        return Unit.INSTANCE;
    }
}
