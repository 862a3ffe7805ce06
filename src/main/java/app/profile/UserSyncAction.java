/*
 * Zero-argument action that reloads subscriptions and then, if a user is present in shared state,
 * logs that user in again with the stored credentials and locale. Both branches do the same work,
 * so the case index has no effect on behaviour.
 */
package app.profile;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.billing.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;

import app.ui.numbers.UserViewModel;

import java.util.Locale;

import unnamed.UserResponse;

public final class UserSyncAction implements Function0 {
    public final Locale locale;
    public final int caseIndex;
    public final UserViewModel repository;
    public final MutableState userState;
    public final SubscriptionViewModel viewModel;

    /**
     * The case index comes last; every value gives the same result.
     */
    public UserSyncAction(SubscriptionViewModel subscriptionViewModel, MutableState mutableState, UserViewModel userViewModel, Locale locale, int i) {
        this.caseIndex = i;
        this.viewModel = subscriptionViewModel;
        this.userState = mutableState;
        this.repository = userViewModel;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        String api_key;
        String device_id;

        switch (this.caseIndex) {
            case 0:
                // The reload runs first, even when no user is loaded.
                this.viewModel.loadSubscriptions();
                UserResponse userResponse = (UserResponse) this.userState.getValue();
                // With no user in state, the action stops after the reload and makes no login
                // call.
                if (userResponse != null) {
                    UserViewModel userViewModel = this.repository;
                    Integer user_id = userResponse.getUser_id();
                    // Missing fields are replaced instead of being passed as null: the id becomes
                    // 0, and the key and device id become empty strings.
                    int intValue = user_id != null ? user_id.intValue() : 0;
                    String api_key2 = userResponse.getApi_key();
                    if (api_key2 != null) {
                        api_key = api_key2;
                    } else {
                        api_key = "";
                    }
                    String device_id2 = userResponse.getDevice_id();
                    if (device_id2 != null) {
                        device_id = device_id2;
                    } else {
                        device_id = "";
                    }
                    // String.valueOf gives the locale's text form, for example en_US for
                    // Locale.US, or the text null for a null locale.
                    String valueOf = String.valueOf(this.locale);
                    // Arguments go in the order id, key, device id, locale. Swapping the key and
                    // device id would still compile, since both are strings, but would send the
                    // wrong values.
                    userViewModel.loginUser(intValue, api_key, device_id, valueOf);
                }
                return Unit.INSTANCE;
            default:
                // Identical to case 0.
                this.viewModel.loadSubscriptions();
                UserResponse userResponse2 = (UserResponse) this.userState.getValue();
                if (userResponse2 != null) {
                    UserViewModel userViewModel2 = this.repository;
                    Integer user_id2 = userResponse2.getUser_id();
                    int intValue2 = user_id2 != null ? user_id2.intValue() : 0;
                    String api_key3 = userResponse2.getApi_key();
                    if (api_key3 != null) {
                        api_key = api_key3;
                    } else {
                        api_key = "";
                    }
                    String device_id3 = userResponse2.getDevice_id();
                    if (device_id3 != null) {
                        device_id = device_id3;
                    } else {
                        device_id = "";
                    }
                    String valueOf2 = String.valueOf(this.locale);
                    userViewModel2.loginUser(intValue2, api_key, device_id, valueOf2);
                }
                return Unit.INSTANCE;
        }
    }
}
