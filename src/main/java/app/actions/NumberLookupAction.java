/*
 * Sends SecondNumberViewModel.releaseNumber for the user and selected number held in Compose
 * state, in two variants fixed by which constructor is used. The constructor that starts (state,
 * view model, ...) sets $tag 0; it reads the user from userFlow and the number from
 * secondaryState. The other constructor sets $tag 1. That variant first requires a product from
 * the list in userFlow, then reads the user from secondaryState and the number from selectedFlow.
 * Both variants pass a PurchaseStepAction and a StateToggleAction over resultState (tag 29 or 7)
 * as the two callbacks. Both return Unit without sending anything when a needed value is null.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import app.billing.SubscriptionViewModel;
import app.profile.PurchaseStepAction;
import app.secondnumber.SecondNumberViewModel;

import com.gartenia.callerid.model.secondnumber.AvailableNumber;

import java.util.List;
import java.util.Locale;

import com.android.billingclient.api.ProductDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.UserResponse;

public final class NumberLookupAction implements Function0 {
    public final SecondNumberViewModel apiService;
    /**
     * Holds a different kind of value per tag: an AvailableNumber for tag 0 and a UserResponse for
     * tag 1.
     */
    public final MutableState secondaryState;
    public final SubscriptionViewModel contactRepo;
    public final int $tag;
    public final Locale locale;
    public final androidx.navigation.NavHostController navigator;
    public final androidx.activity.ComponentActivity owner;
    public final MutableState resultState;
    /**
     * Tag 0 only hands this on to PurchaseStepAction; tag 1 also reads the AvailableNumber from
     * it.
     */
    public final MutableState selectedFlow;
    /**
     * Holds a UserResponse for tag 0 and a product list for tag 1.
     */
    public final MutableState userFlow;

    public NumberLookupAction(MutableState mutableState, MutableState mutableState2, SecondNumberViewModel secondNumberViewModel, Locale locale2, MutableState mutableState3, SubscriptionViewModel subscriptionViewModel, androidx.activity.ComponentActivity owner2, androidx.navigation.NavHostController navHostController, MutableState mutableState4) {
        // The two constructors take their MutableState arguments in different orders and all of
        // them are raw MutableState. Swapping two of them compiles but changes which state is read
        // as what.
        this.$tag = 1;
        this.userFlow = mutableState;
        this.secondaryState = mutableState2;
        this.apiService = secondNumberViewModel;
        this.locale = locale2;
        this.selectedFlow = mutableState3;
        this.contactRepo = subscriptionViewModel;
        this.owner = owner2;
        this.navigator = navHostController;
        this.resultState = mutableState4;
    }

    public NumberLookupAction(MutableState mutableState, SecondNumberViewModel secondNumberViewModel, Locale locale2, MutableState mutableState2, SubscriptionViewModel subscriptionViewModel, androidx.activity.ComponentActivity owner2, MutableState mutableState3, androidx.navigation.NavHostController navHostController, MutableState mutableState4) {
        this.$tag = 0;
        this.userFlow = mutableState;
        this.apiService = secondNumberViewModel;
        this.locale = locale2;
        this.secondaryState = mutableState2;
        this.contactRepo = subscriptionViewModel;
        this.owner = owner2;
        this.selectedFlow = mutableState3;
        this.navigator = navHostController;
        this.resultState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                UserResponse userResponse = (UserResponse) this.userFlow.getValue();
                // Without a user in state, nothing is requested.
                if (userResponse == null) {
                    return Unit.INSTANCE;
                }
                Integer user_id = userResponse.getUser_id();
                // Missing fields become 0 or "", so every argument passed to releaseNumber is
                // non-null.
                int intValue = user_id != null ? user_id.intValue() : 0;
                String api_key = userResponse.getApi_key();
                if (api_key == null) {
                    api_key = "";
                }
                String device_id = userResponse.getDevice_id();
                if (device_id == null) {
                    device_id = "";
                }
                // String.valueOf gives the Locale's full text, for example "en_US", or the text
                // "null" when no locale was given, rather than just the language code.
                String valueOf = String.valueOf(this.locale);
                // The device id is read and defaulted again because releaseNumber takes it in both
                // the third and the fifth position.
                String device_id2 = userResponse.getDevice_id();
                if (device_id2 == null) {
                    device_id2 = "";
                }
                AvailableNumber availableNumber = (AvailableNumber) this.secondaryState.getValue();
                // With no number selected the id becomes 0 and is sent as "0"; a selected id of
                // 123 is sent as "123".
                Long id = availableNumber != null ? availableNumber.getId() : null;
                SecondNumberViewModel secondNumberViewModel = this.apiService;
                // Tag 0 builds PurchaseStepAction with selectedFlow as its third argument, while
                // tag 1 passes the chosen ProductDetails there. The two branches therefore call
                // PurchaseStepAction with different argument types.
                secondNumberViewModel.releaseNumber(intValue, api_key, device_id, valueOf, device_id2, String.valueOf(id != null ? id.longValue() : 0), new PurchaseStepAction(this.contactRepo, this.owner, this.selectedFlow, userResponse, this.locale, secondNumberViewModel, this.secondaryState, this.navigator), new StateToggleAction(29, this.resultState));
                return Unit.INSTANCE;
            default:
                ProductDetails purchaseTracker = (ProductDetails) Pb.p_2.f0((List) this.userFlow.getValue());
                // When Pb.p_2.f0 yields null for the list, the user is never read and nothing is
                // sent.
                if (purchaseTracker == null) {
                    return Unit.INSTANCE;
                }
                UserResponse userResponse2 = (UserResponse) this.secondaryState.getValue();
                if (userResponse2 == null) {
                    return Unit.INSTANCE;
                }
                Integer user_id2 = userResponse2.getUser_id();
                int intValue2 = user_id2 != null ? user_id2.intValue() : 0;
                String api_key2 = userResponse2.getApi_key();
                if (api_key2 == null) {
                    api_key2 = "";
                }
                String device_id3 = userResponse2.getDevice_id();
                if (device_id3 == null) {
                    device_id3 = "";
                }
                String valueOf2 = String.valueOf(this.locale);
                String device_id4 = userResponse2.getDevice_id();
                if (device_id4 == null) {
                    device_id4 = "";
                }
                AvailableNumber availableNumber2 = (AvailableNumber) this.selectedFlow.getValue();
                Long id2 = availableNumber2 != null ? availableNumber2.getId() : null;
                SubscriptionViewModel subscriptionViewModel = this.contactRepo;
                this.apiService.releaseNumber(intValue2, api_key2, device_id3, valueOf2, device_id4, String.valueOf(id2 != null ? id2.longValue() : 0), new PurchaseStepAction(subscriptionViewModel, this.owner, purchaseTracker, userResponse2, this.locale, this.apiService, this.selectedFlow, this.navigator), new StateToggleAction(7, this.resultState));
                return Unit.INSTANCE;
        }
    }
}
