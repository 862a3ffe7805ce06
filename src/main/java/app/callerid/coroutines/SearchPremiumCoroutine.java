/*
 * Runs as a coroutine body that handles a pending search query and a premium request. A non-empty
 * query opens the search screen with the query in its route and is then cleared. A true premium
 * flag resets the show-services-directly flag and opens PremiumScreen. Both can happen in the same
 * run, with the search screen opened first.
 */
package app.callerid.coroutines;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.net.Uri;

import app.navigation.NavigationBuilder;

import app.ui.numbers.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import r1.f_2;

public final class SearchPremiumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState searchState;
    public final NavController navigator;
    public final UserViewModel viewModel;
    public final State premiumState;

    public SearchPremiumCoroutine(NavController navigator, UserViewModel viewModel, Continuation completion, MutableState searchState, State premiumState) {
        super(2, completion);
        this.searchState = searchState;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.premiumState = premiumState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new SearchPremiumCoroutine(this.navigator, this.viewModel, completion, this.searchState, this.premiumState);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SearchPremiumCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);

        String query = (String) this.searchState.getValue();
        if (query != null && query.length() > 0) {
            // Uri.encode makes the query fit in a route segment, so "a b" becomes
            // "SearchScreen/a%20b".
            this.navigator.navigate("SearchScreen/" + Uri.encode((String) this.searchState.getValue()), (kotlin.jvm.functions.Function1) new NavigationBuilder(11));
            // Clearing the state stops the next run from opening the same search again.
            this.searchState.setValue(null);
        }
        // The premium state must hold a non-null Boolean, or unboxing throws NullPointerException.
        if ((Boolean) this.premiumState.getValue()) {
            this.viewModel.getShowServicesDirectly().setValue(Boolean.FALSE);
            this.navigator.navigate("PremiumScreen");
        }
        return Unit.INSTANCE;
    }
}
