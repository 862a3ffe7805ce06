/*
 * Coroutine body that refreshes billing data and then, if a user is loaded, starts a product
 * request for that user. invoke builds a fresh copy through create and runs it at once.
 * invokeSuspend reloads subscriptions, restores purchases and reads the current user from shared
 * Compose state. It then passes the user's id, key, device id and locale to the subscription view
 * model, with a callback that carries the navigator, both view models, the user and the locale
 * onward. It finishes in one pass and returns Unit without suspending.
 */
package app.profile;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import androidx.navigation.NavHostController;

import app.billing.SubscriptionViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.functions.BinaryFunction;

import app.ui.numbers.UserViewModel;

import java.util.Locale;

import unnamed.UserResponse;

public final class FetchUserCoroutine extends SuspendLambda implements BinaryFunction {
    public final Locale locale;
    public final UserViewModel repository;
    public final NavHostController navigator;
    public final MutableState userState;
    public final SubscriptionViewModel viewModel;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public FetchUserCoroutine(SubscriptionViewModel subscriptionViewModel, MutableState mutableState, Locale locale, UserViewModel userViewModel, NavHostController navController, Continuation<? super FetchUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = subscriptionViewModel;
        this.userState = mutableState;
        this.locale = locale;
        this.repository = userViewModel;
        this.navigator = navController;
    }

    /**
     * Copies every captured value into a new instance, so each launch runs with its own
     * continuation. The incoming scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserViewModel userViewModel = this.repository;
        return new FetchUserCoroutine(this.viewModel, this.userState, this.locale, userViewModel, this.navigator, (Continuation<? super FetchUserCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts expect a CoroutineScope and a Continuation. The Unit passed in becomes the
        // initial result that throwOnFailure checks.
        return ((FetchUserCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int user_id;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so nothing below runs after an error.
        ResultKt.throwOnFailure(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Both refreshes run even when no user is loaded.
        subscriptionViewModel.loadSubscriptions();
        subscriptionViewModel.restorePurchases();
        // A null user ends the body after the refreshes, without making a request.
        UserResponse userResponse = (UserResponse) this.userState.getValue();
        if (userResponse != null) {
            Integer user_id2 = userResponse.getUser_id();
            if (user_id2 != null) {
                user_id = user_id2.intValue();
            } else {
                // A missing user id becomes 0.
                user_id = 0;
            }
            String device_id = userResponse.getDevice_id();
            String str = "";
            // device_id must take its default before str is overwritten with the key below. That
            // way a missing device id becomes the empty string rather than the key.
            if (device_id == null) {
                device_id = str;
            }
            String api_key = userResponse.getApi_key();
            if (api_key != null) {
                str = api_key;
            }
            // String.valueOf turns the locale into its text form; for example, Locale.US gives
            // en_US, and a null locale gives the text null.
            String valueOf = String.valueOf(this.locale);
            UserViewModel userViewModel = this.repository;
            NavHostController navHostController = this.navigator;
            // The call below passes the id, key, device id and locale text, in that order.
            Locale locale = this.locale;
            // Variant 0 of ServiceListCallback queries products and then continues with
            // ServiceCallLambda variant 0.
            subscriptionViewModel.purchaseProduct(user_id, str, device_id, valueOf, (kotlin.jvm.functions.Function1) new ServiceListCallback(0, navHostController, userViewModel, subscriptionViewModel, userResponse, locale));
        }
        return Unit.INSTANCE;
    }
}
