/*
 * Packs four click handlers into one Function0: the constructor used fixes branch, and invoke
 * switches on it, casting the shared untyped fields back to whatever that branch stored. Branch 0
 * gates a contact tap on the user's plan. A missing, freemium or free user goes to the premium
 * screen; otherwise the contact is either published to a state or dialled. Branches 1 and 2 either
 * route to premium (or the services website) or run their own side effects, and both paths end by
 * calling a supplied callback. Branch 3 hands a number, a flag, an ISO code and a user id to
 * VoiceViewModel.dialNumber.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.gartenia.callerid.model.login.Country;
import com.gartenia.callerid.model.search.Contact;
import com.gartenia.callerid.model.secondnumber.Number;

import kotlin.Unit;
import app.ui.screens.ComposeHelpers;
import app.ui.ScreenHelpersKt;
import app.ui.support.UiHelper;
import app.callerid.ui.CallScreenKt;
import app.callerid.ui.ScreenUtils;
import app.call.VoiceViewModel;
import app.keypad.CountrySelectionScreenKt;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import unnamed.UserResponse;

public final class ContactActions implements Function0 {
    /**
     * Fixed per constructor: 0, 1 and 2 select their own cases and 3 falls to the default case.
     */
    public final int branch;
    /**
     * The Object fields change meaning by branch. Payload, for example, is the UserResponse state
     * in branch 0, a string in 1, a callback in 2 and a string in 3. A value passed in the wrong
     * constructor slot fails only at the cast inside invoke.
     */
    public final Object target;
    public final boolean enabled;
    public final Object state;
    public final Object secondary;
    public final Object extra;
    public final Object context;
    public final Object payload;

    /**
     * Branch 0: state receives the contact, extra receives a true flag and payload must hold the
     * user response.
     */
    public ContactActions(NavHostController navHostController, boolean z, MutableState mutableState, Contact contact, MutableState mutableState2, Context context, MutableState mutableState3) {
        this.branch = 0;
        this.target = navHostController;
        this.enabled = z;
        this.state = mutableState;
        this.secondary = contact;
        this.extra = mutableState2;
        this.context = context;
        this.payload = mutableState3;
    }

    /**
     * Branch 3: state holds the selected Number, extra the fallback Boolean and secondary the
     * Country.
     */
    public ContactActions(VoiceViewModel voiceViewModel, String str, MutableState mutableState, boolean z, MutableState mutableState2, Country country, UserResponse userResponse) {
        this.branch = 3;
        this.target = voiceViewModel;
        this.payload = str;
        this.state = mutableState;
        this.enabled = z;
        this.extra = mutableState2;
        this.secondary = country;
        this.context = userResponse;
    }

    /**
     * Branch 2: payload is the closing callback, and secondary runs before the state copy.
     */
    public ContactActions(boolean z, NavHostController navHostController, Context context, Function0 invoke, Function0 function02, MutableState mutableState, MutableState mutableState2) {
        this.branch = 2;
        this.enabled = z;
        this.target = navHostController;
        this.context = context;
        this.payload = invoke;
        this.secondary = function02;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    /**
     * Branch 1: state is the closing callback; extra, payload and secondary are texts.
     */
    public ContactActions(boolean z, NavHostController navHostController, Context context, Function0 function0, String str, String str2, String str3) {
        this.branch = 1;
        this.enabled = z;
        this.target = navHostController;
        this.context = context;
        this.state = function0;
        this.extra = str;
        this.payload = str2;
        this.secondary = str3;
    }

    @Override
    public final Object invoke() {
        Object value;
        Object obj;
        switch (this.branch) {
            case 0:
                MutableState mutableState = (MutableState) this.payload;
                UserResponse userResponse = (UserResponse) mutableState.getValue();
                // A null user takes the premium path, so only a loaded, non-freemium user
                // continues.
                if (userResponse == null || userResponse.isUserFreemium()) {
                    CallScreenKt.navigateToPremium((NavHostController) this.target);
                } else {
                    // The state is read a second time and checked again. Free users also go to
                    // premium, so only users who are neither freemium nor free reach the enabled
                    // and dial paths.
                    UserResponse userResponse2 = (UserResponse) mutableState.getValue();
                    if (userResponse2 == null || userResponse2.isUserFree()) {
                        CallScreenKt.navigateToPremium((NavHostController) this.target);
                    } else if (this.enabled) {
                        ((MutableState) this.state).setValue(this.secondary);
                        ((MutableState) this.extra).setValue(Boolean.TRUE);
                    } else {
                        // Reached when enabled is false. A missing phone or country becomes an
                        // empty string before formatInternational joins them, so the dial call
                        // always gets non-null strings.
                        Contact contact = (Contact) this.secondary;
                        String phone = contact.getPhone();
                        if (phone == null) {
                            phone = "";
                        }
                        String country = contact.getCountry();
                        if (country == null) {
                            country = "";
                        }
                        ComposeHelpers.dialNumber((Context) this.context, CountrySelectionScreenKt.formatInternational(phone, country));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean z = this.enabled;
                Context context = (Context) this.context;
                Function0 function0 = (Function0) this.state;
                // With enabled false, extra is copied to the clipboard (empty if null) and the
                // blocked-numbers screen opens with payload and secondary joined by a period and
                // space. For example, "Blocked" and "Tap to manage" give "Blocked. Tap to manage".
                // The callback runs on both paths, after the other effects.
                if (!z) {
                    String str = (String) this.extra;
                    if (str == null) {
                        str = "";
                    }
                    ScreenHelpersKt.copyTextToClipboard(context, str, null);
                    UiHelper.openBlockedNumbers(context, ((String) this.payload) + ". " + ((String) this.secondary));
                    function0.invoke();
                } else {
                    NavHostController navHostController = (NavHostController) this.target;
                    if (navHostController != null) {
                        CallScreenKt.navigateToPremium(navHostController);
                    } else {
                        ScreenUtils.openServicesWebsite(context);
                    }
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                // The enabled path repeats branch 1's premium-or-website routing. The other path
                // runs secondary first, then copies extra's current value into state, and only
                // then calls payload.
                if (this.enabled) {
                    Function0 function02 = (Function0) this.payload;
                    NavHostController navHostController2 = (NavHostController) this.target;
                    if (navHostController2 != null) {
                        CallScreenKt.navigateToPremium(navHostController2);
                    } else {
                        ScreenUtils.openServicesWebsite((Context) this.context);
                    }
                    function02.invoke();
                } else {
                    Function0 function03 = (Function0) this.payload;
                    ((Function0) this.secondary).invoke();
                    ((MutableState) this.state).setValue(((MutableState) this.extra).getValue());
                    function03.invoke();
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = (MutableState) this.state;
                Number selectedNumber = (Number) mutableState2.getValue();
                String number = selectedNumber != null ? selectedNumber.getNumber() : null;
                if (number == null) {
                    number = "";
                }
                // A true enabled forces true; otherwise extra must hold a non-null Boolean for the
                // unboxing below.
                if (this.enabled) {
                    value = Boolean.TRUE;
                } else {
                    value = ((MutableState) this.extra).getValue();
                }
                boolean booleanValue = ((Boolean) value).booleanValue();
                String isoCode = ((Country) this.secondary).getIsoCode();
                UserResponse userResponse3 = (UserResponse) this.context;
                // A missing user or user id falls back to 0, which is sent as "0"; a user id of 42
                // is sent as "42".
                if (userResponse3 == null || (obj = userResponse3.getUser_id()) == null) {
                    obj = 0;
                }
                ((VoiceViewModel) this.target).dialNumber((String) this.payload, number, booleanValue, isoCode, String.valueOf(obj));
                return Unit.INSTANCE;
        }
    }
}
