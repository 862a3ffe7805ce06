/*
 * Bundles nine actions into one Function0 whose int kind picks the behaviour each time invoke
 * runs. Every constructor stores its arguments into the same nine generic slots, but which value
 * lands in which slot differs per constructor, and invoke casts each slot back to the type its
 * branch expects. The purchase branches read the user or the selected package, build a result
 * callback (ProfileTask, ProfileCallback, ServiceCallLambda or PurchaseHandler) and hand it to
 * SubscriptionViewModel through launchBillingFlow or connectBilling. The paging branch advances a
 * page counter and may start pollSearchLog, and the remaining branches call launchNumberSelection
 * with a fixed route. Every branch returns B_2.a.
 */
package app.profile;

import androidx.compose.foundation.pager.PagerState;

import Ob.B_2;

import app.billing.SubscriptionViewModel;

import app.search.SearchLogPollCoroutineKt;
import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import androidx.compose.ui.text.input.TextFieldValue;

import com.gartenia.callerid.data.CombinedPackage;
import com.gartenia.callerid.data.CombinedPackagePoints;
import com.gartenia.callerid.model.subscriptionService.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.actions.PurchaseHandler;

import kotlinx.coroutines.CoroutineScope;

import unnamed.UserResponse;

import kotlin.jvm.functions.Function0;

import app.call.VoiceViewModel;

import app.ui.ScreenHelpersKt;
import app.ui.numbers.UserViewModel;

public final class PurchaseStepAction implements Function0 {
    /**
     * Chooses the branch in invoke: 0 to 8 each have a case, and any other value runs the default
     * branch. The constructor that filled the slots must match the kind, because every branch
     * casts the slots without checking.
     */
    public final int kind;
    /**
     * UserViewModel for kinds 0 to 5 and default, SecondNumberViewModel for 6 and 8, and the
     * dialog MutableState for 7.
     */
    public final Object model;
    /**
     * SearchViewModel for kinds 4, 5 and default; SubscriptionViewModel for every other kind.
     */
    public final ViewModel viewModel;
    /**
     * A Locale in every constructor except the one taking a CoroutineScope (kind 5 and default),
     * where it holds that scope for launchNumberSelection.
     */
    public final Object localeOrScope;
    /**
     * User state for kinds 0, 2, 5 and default; the first flag for 1 and 3; the loading flag for
     * 4; the product list for 7; the dialog state for 6 and 8.
     */
    public final MutableState state;
    /**
     * The ComponentActivity that billing launches from for kinds 0, 2, 6, 7 and 8, the
     * NavController for 5 and default, the query field state for 4, and the second flag for 1 and
     * 3.
     */
    public final Object host;
    /**
     * Package list for kinds 0, 2 and 6, user state for 1 and 3, results list state for 4,
     * VoiceViewModel for 5 and default, the UserResponse for 7 and the ProductDetails for 8.
     */
    public final Object payload;
    /**
     * Completion Function0 for kinds 0 and 1, NavController for 2, 3, 6, 7 and 8, user state for
     * 4, and PagerState for 5 and default.
     */
    public final Object target;
    /**
     * Selected-index state for kinds 0, 2 and 6, services list state for 1 and 3, page counter for
     * 4, SecondNumberViewModel for 5, 7 and default, and the UserResponse for 8.
     */
    public final Object extra;

    public PurchaseStepAction(UserViewModel userViewModel, SearchViewModel searchViewModel, Locale locale, MutableState loadingState,
            MutableState queryState, MutableState resultsState, MutableState userState, MutableIntState pageState) {
        // Paging action: the kind is fixed at 4, and the four MutableState holders plus the page
        // counter feed the guard in case 4.
        kind = 4;
        this.model = userViewModel;
        this.viewModel = searchViewModel;
        this.localeOrScope = locale;
        this.state = loadingState;
        host = queryState;
        payload = resultsState;
        target = userState;
        extra = pageState;
    }

    /**
     * Kind 8 buys the product passed in directly and builds app.actions.PurchaseHandler with mode 1.
     */
    public PurchaseStepAction(SubscriptionViewModel subscriptionViewModel, androidx.activity.ComponentActivity activity, com.android.billingclient.api.ProductDetails productDetails,
            UserResponse response, Locale locale, SecondNumberViewModel secondNumberViewModel, MutableState dialogState,
            androidx.navigation.NavController navigator) {
        // The product arrives ready, so invoke needs no list lookup; note that the UserResponse
        // goes in extra and SecondNumberViewModel in model, unlike the kind 7 layout.
        kind = 8;
        this.viewModel = subscriptionViewModel;
        host = activity;
        payload = productDetails;
        extra = response;
        this.localeOrScope = locale;
        this.model = secondNumberViewModel;
        this.state = dialogState;
        target = navigator;
    }

    public PurchaseStepAction(SubscriptionViewModel subscriptionViewModel, androidx.activity.ComponentActivity activity, MutableState productsState,
            UserResponse response, Locale locale, SecondNumberViewModel secondNumberViewModel, MutableState dialogState,
            androidx.navigation.NavController navigator) {
        // Takes the product list state instead of a single product, and invoke buys its first
        // entry; here the response sits in payload and SecondNumberViewModel in extra, the reverse
        // of kind 8.
        kind = 7;
        this.viewModel = subscriptionViewModel;
        host = activity;
        this.state = productsState;
        payload = response;
        this.localeOrScope = locale;
        extra = secondNumberViewModel;
        this.model = dialogState;
        target = navigator;
    }

    public PurchaseStepAction(SubscriptionViewModel subscriptionViewModel, androidx.activity.ComponentActivity activity, List packages,
            MutableIntState selectedIndex, SecondNumberViewModel secondNumberViewModel, Locale locale, MutableState dialogState,
            androidx.navigation.NavController navigator) {
        // Points-package purchase: the list must hold CombinedPackagePoints, and selectedIndex
        // must lie within it when invoke runs.
        kind = 6;
        this.viewModel = subscriptionViewModel;
        host = activity;
        payload = packages;
        extra = selectedIndex;
        this.model = secondNumberViewModel;
        this.localeOrScope = locale;
        this.state = dialogState;
        target = navigator;
    }

    public PurchaseStepAction(SearchViewModel searchViewModel, UserViewModel userViewModel, androidx.navigation.NavController navigator,
            VoiceViewModel sessionViewModel, SecondNumberViewModel secondNumberViewModel, CoroutineScope scope, PagerState hostState,
            androidx.compose.runtime.State userState, int kind) {
        // Used for kind 5 and for any kind outside 0 to 8, which differ only in the route string
        // passed to launchNumberSelection.
        this.kind = kind;
        viewModel = searchViewModel;
        model = userViewModel;
        host = navigator;
        payload = sessionViewModel;
        extra = secondNumberViewModel;
        localeOrScope = scope;
        target = hostState;
        // userState is declared as State but stored as MutableState, so callers must pass a
        // MutableState or this cast throws ClassCastException.
        state = (MutableState) userState;
    }

    /**
     * Used for kinds 0 and 2. target must be a Function0 for kind 0 and an androidx.navigation.NavController for kind
     * 2.
     */
    public PurchaseStepAction(MutableState userState, SubscriptionViewModel subscriptionViewModel, androidx.activity.ComponentActivity activity,
            ArrayList packages, MutableIntState selectedIndex, Locale locale, UserViewModel userViewModel, Object onDone,
            int kind) {
        // The package is picked by selectedIndex when invoke runs, not now, so later selection
        // changes take effect.
        this.kind = kind;
        state = userState;
        viewModel = subscriptionViewModel;
        host = activity;
        payload = packages;
        extra = selectedIndex;
        localeOrScope = locale;
        model = userViewModel;
        target = onDone;
    }

    public PurchaseStepAction(MutableState visibleState, MutableState loadingState, MutableState userState,
            SubscriptionViewModel subscriptionViewModel, MutableState servicesState, Locale locale, UserViewModel userViewModel,
            Object onDone, int kind) {
        // Used for kinds 1 and 3; onDone must be a Function0 for kind 1 and a NavHostController
        // for kind 3, since case 3 casts it that far.
        this.kind = kind;
        state = visibleState;
        host = loadingState;
        payload = userState;
        viewModel = subscriptionViewModel;
        extra = servicesState;
        localeOrScope = locale;
        model = userViewModel;
        target = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // A null user skips the purchase, and invoke still returns B_2.a.
                    UserResponse user = (UserResponse) this.state.getValue();
                    if (user != null) {
                        MutableIntState selectedIndex = (MutableIntState) extra;
                        // The index must lie within packages, or ArrayList.get throws
                        // IndexOutOfBoundsException; each entry must be a CombinedPackage.
                        int index = selectedIndex.getIntValue();
                        ArrayList packages = (ArrayList) payload;
                        com.android.billingclient.api.ProductDetails productDetails = ((CombinedPackage) packages.get(index)).getProductDetails();
                        SubscriptionViewModel billing = (SubscriptionViewModel) this.viewModel;
                        UserViewModel userViewModel = (UserViewModel) this.model;
                        Function0 onDone = (Function0) target;
                        Locale locale = (Locale) this.localeOrScope;
                        // A mode 0 ProfileTask carries the Function0 completion and becomes the
                        // callback given to launchBillingFlow.
                        ProfileTask handler = new ProfileTask(user, locale, packages, billing, userViewModel,
                                selectedIndex, onDone, 0);
                        billing.launchBillingFlow((androidx.activity.ComponentActivity) host, productDetails, (kotlin.jvm.functions.Function1) handler);
                    }
                    return B_2.a;
                }
            case 1:
                {
                    // These two calls run before the user check, so they happen on every invoke,
                    // even when no user is loaded.
                    com.bumptech.glide.d_2.K(this.state, false);
                    com.bumptech.glide.d_2.L((MutableState) host, false);
                    UserResponse user = (UserResponse) ((MutableState) payload).getValue();
                    if (user != null) {
                        // The services list must be non-null here. The loop keeps only non-null
                        // services that have a non-null product id, e.g. [A with id "p1", null, B
                        // with null id] gives ["p1"].
                        Iterable services = (Iterable) (List) ((MutableState) extra).getValue();
                        ArrayList productIds = new ArrayList<>();
                        for (Service service : (Iterable<Service>) services) {
                            String product_id;
                            if (service != null) {
                                product_id = service.getProduct_id();
                            } else {
                                product_id = null;
                            }
                            if (product_id != null) {
                                productIds.add(product_id);
                            }
                        }
                        SubscriptionViewModel billing = (SubscriptionViewModel) this.viewModel;
                        UserViewModel userViewModel = (UserViewModel) this.model;
                        Function0 onDone = (Function0) target;
                        Locale locale = (Locale) this.localeOrScope;
                        // connectBilling is still called when no id survives the filter, with an
                        // empty list; ProfileCallback receives the user, locale, both view models
                        // and onDone.
                        billing.connectBilling(productIds, true,
                                (kotlin.jvm.functions.Function2) new ProfileCallback(user, locale, billing, userViewModel, onDone));
                    }
                    return B_2.a;
                }
            case 2:
                {
                    UserResponse user = (UserResponse) this.state.getValue();
                    if (user != null) {
                        MutableIntState selectedIndex = (MutableIntState) extra;
                        int index = selectedIndex.getIntValue();
                        ArrayList packages = (ArrayList) payload;
                        com.android.billingclient.api.ProductDetails productDetails = ((CombinedPackage) packages.get(index)).getProductDetails();
                        SubscriptionViewModel billing = (SubscriptionViewModel) this.viewModel;
                        UserViewModel userViewModel = (UserViewModel) this.model;
                        androidx.navigation.NavController navigator = (androidx.navigation.NavController) target;
                        Locale locale = (Locale) this.localeOrScope;
                        // Same as case 0, except the task gets the NavController and mode 1.
                        ProfileTask handler = new ProfileTask(user, locale, packages, billing, userViewModel,
                                selectedIndex, navigator, 1);
                        billing.launchBillingFlow((androidx.activity.ComponentActivity) host, productDetails, (kotlin.jvm.functions.Function1) handler);
                    }
                    return B_2.a;
                }
            case 3:
                {
                    // Same steps as case 1, but the flags are written directly and billing
                    // completes with a ServiceCallLambda.
                    Boolean hidden = Boolean.FALSE;
                    // Both flags drop to false before the user check, even when no user is loaded.
                    this.state.setValue(hidden);
                    ((MutableState) host).setValue(hidden);
                    UserResponse user = (UserResponse) ((MutableState) payload).getValue();
                    if (user != null) {
                        Iterable services = (Iterable) (List) ((MutableState) extra).getValue();
                        ArrayList productIds = new ArrayList<>();
                        for (Service service : (Iterable<Service>) services) {
                            String product_id;
                            if (service != null) {
                                product_id = service.getProduct_id();
                            } else {
                                product_id = null;
                            }
                            if (product_id != null) {
                                productIds.add(product_id);
                            }
                        }
                        SubscriptionViewModel billing = (SubscriptionViewModel) this.viewModel;
                        UserViewModel userViewModel = (UserViewModel) this.model;
                        androidx.navigation.NavController navigator = (androidx.navigation.NavController) target;
                        Locale locale = (Locale) this.localeOrScope;
                        // The navigator is cast to NavHostController for ServiceCallLambda mode 1,
                        // so target must be one.
                        billing.connectBilling(productIds, true,
                                (kotlin.jvm.functions.Function2) new ServiceCallLambda(1, (androidx.navigation.NavHostController) navigator, userViewModel, billing, user, locale));
                    }
                    return B_2.a;
                }
            case 4:
                // Loads the next page only when idle, with an empty query and at least ten results shown.
                if (!(Boolean) this.state.getValue() && ((TextFieldValue) ((MutableState) host).getValue()).getText().length() == 0
                        && ((List) ((MutableState) payload).getValue()).size() >= 10) {
                    UserResponse user = (UserResponse) ((MutableState) target).getValue();
                    MutableIntState pageState = (MutableIntState) extra;
                    // The next page is computed before any refresh; e.g. with the counter at 2,
                    // page 3 is polled and the counter then becomes 3.
                    int nextPage = pageState.getIntValue() + 1;
                    UserViewModel userViewModel = (UserViewModel) this.model;
                    SearchViewModel searchViewModel = (SearchViewModel) this.viewModel;
                    // Without a user, only a refresh is requested and no poll is made, yet the
                    // counter below still advances.
                    if (user == null) {
                        userViewModel.refreshUser();
                    }
                    if (user != null) {
                        Integer user_id = user.getUser_id();
                        // A missing id, key or device falls back to 0 or an empty string, so the
                        // poll always gets non-null values.
                        int userId = user_id != null ? user_id.intValue() : 0;
                        String api_key = user.getApi_key();
                        String apiKey = api_key == null ? "" : api_key;
                        String device_id = user.getDevice_id();
                        String deviceId = device_id == null ? "" : device_id;
                        // String.valueOf turns a null locale into "null" rather than throwing.
                        String localeTag = String.valueOf((Locale) this.localeOrScope);
                        // The poll is skipped while either the spam or the favorite flag is true.
                        if (!(Boolean) searchViewModel.getMutableIsSpam().getValue()
                                && !(Boolean) searchViewModel.getMutableIsFavorite().getValue()) {
                            SearchLogPollCoroutineKt.pollSearchLog(searchViewModel, nextPage, userId, apiKey, deviceId, localeTag);
                        }
                    }
                    // Runs whenever the guard passed, whether or not a poll started.
                    pageState.setIntValue(pageState.getIntValue() + 1);
                }
                return B_2.a;
            case 5:
                {
                    UserResponse user = (UserResponse) this.state.getValue();
                    SearchViewModel searchViewModel = (SearchViewModel) this.viewModel;
                    UserViewModel userViewModel = (UserViewModel) this.model;
                    VoiceViewModel sessionViewModel = (VoiceViewModel) payload;
                    SecondNumberViewModel secondNumberViewModel = (SecondNumberViewModel) extra;
                    CoroutineScope scope = (CoroutineScope) this.localeOrScope;
                    PagerState hostState = (PagerState) target;
                    // user may be null and is passed on as it is; only the "LoginScreen/1" route
                    // differs from the default branch.
                    ScreenHelpersKt.launchNumberSelection(searchViewModel, userViewModel, (androidx.navigation.NavController) host, "LoginScreen/1",
                            sessionViewModel, secondNumberViewModel, user, scope, hostState);
                    return B_2.a;
                }
            case 6:
                {
                    MutableIntState selectedIndex = (MutableIntState) extra;
                    int index = selectedIndex.getIntValue();
                    Object packages = payload;
                    // There is no user check here: the entry must be a CombinedPackagePoints, and
                    // the index must lie within the list.
                    com.android.billingclient.api.ProductDetails productDetails = ((CombinedPackagePoints) ((List) packages).get(index)).getProductDetails();
                    SecondNumberViewModel secondNumberViewModel = (SecondNumberViewModel) this.model;
                    MutableState dialogState = this.state;
                    androidx.navigation.NavController navigator = (androidx.navigation.NavController) target;
                    Locale locale = (Locale) this.localeOrScope;
                    PurchaseHandler handler = new PurchaseHandler(secondNumberViewModel, locale,
                            (List) packages, dialogState, selectedIndex, navigator);
                    ((SubscriptionViewModel) this.viewModel).launchBillingFlow((androidx.activity.ComponentActivity) host, productDetails, (kotlin.jvm.functions.Function1) handler);
                    return B_2.a;
                }
            case 7:
                {
                    // firstOrNull gives null for an empty product list, and then nothing is
                    // launched.
                    com.android.billingclient.api.ProductDetails productDetails = (com.android.billingclient.api.ProductDetails) kotlin.collections.CollectionsKt.firstOrNull((List) this.state.getValue());
                    if (productDetails != null) {
                        UserResponse response = (UserResponse) payload;
                        MutableState dialogState = (MutableState) this.model;
                        androidx.navigation.NavController navigator = (androidx.navigation.NavController) target;
                        Locale locale = (Locale) this.localeOrScope;
                        SecondNumberViewModel secondNumberViewModel = (SecondNumberViewModel) extra;
                        // Mode 0 here versus 1 in case 8 is the only argument that differs between
                        // the two PurchaseHandler calls.
                        PurchaseHandler handler = new PurchaseHandler(response, locale,
                                secondNumberViewModel, dialogState, productDetails, navigator, 0);
                        androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) host;
                        ((SubscriptionViewModel) this.viewModel).launchBillingFlow(activity, productDetails, (kotlin.jvm.functions.Function1) handler);
                    }
                    return B_2.a;
                }
            case 8:
                {
                    // No null checks: the response and product stored by the constructor are used
                    // as they are.
                    UserResponse response = (UserResponse) extra;
                    SecondNumberViewModel secondNumberViewModel = (SecondNumberViewModel) this.model;
                    MutableState dialogState = this.state;
                    com.android.billingclient.api.ProductDetails productDetails = (com.android.billingclient.api.ProductDetails) payload;
                    androidx.navigation.NavController navigator = (androidx.navigation.NavController) target;
                    Locale locale = (Locale) this.localeOrScope;
                    PurchaseHandler handler = new PurchaseHandler(response, locale, secondNumberViewModel,
                            dialogState, productDetails, navigator, 1);
                    ((SubscriptionViewModel) this.viewModel).launchBillingFlow((androidx.activity.ComponentActivity) host, productDetails, (kotlin.jvm.functions.Function1) handler);
                    return B_2.a;
                }
            default:
                {
                    // Reached for any kind outside 0 to 8; it makes the same call as case 5, but
                    // with the "SplashScreen" route.
                    UserResponse user = (UserResponse) this.state.getValue();
                    CoroutineScope scope = (CoroutineScope) this.localeOrScope;
                    PagerState hostState = (PagerState) target;
                    ScreenHelpersKt.launchNumberSelection((SearchViewModel) this.viewModel, (UserViewModel) this.model,
                            (androidx.navigation.NavController) host, "SplashScreen", (VoiceViewModel) payload, (SecondNumberViewModel) extra,
                            user, scope, hostState);
                    return B_2.a;
                }
        }
    }
}
