/*
 * invoke() branches on kind. Kinds 0, 1 and 3 store the chosen Number, ContactInfo or CallLog in
 * state, read the user id, api key, device id and username from a UserResponse state, and call
 * SecondNumberViewModel.loadNumbersOnce with language "en". Kind 2 builds an
 * UnblockNumberContinuation for a BlockedNumber id and passes it, with the view model's
 * viewModelScope, to app.coroutines.E_2.x. Any other kind passes a Country to a callback and
 * resets a Boolean state and a String state. Field types change with kind, so constructor
 * arguments must match the intended branch.
 */
package app.ui.screens;

import app.navigation.NavigationBuilder;
import app.secondnumber.SecondNumberViewModel;
import app.secondnumber.UnblockNumberContinuation;

import com.gartenia.callerid.model.login.Country;
import com.gartenia.callerid.model.secondnumber.BlockedNumber;
import com.gartenia.callerid.model.secondnumber.CallLog;
import com.gartenia.callerid.model.secondnumber.ContactInfo;
import com.gartenia.callerid.model.secondnumber.Number;

import java.util.Locale;

import unnamed.UserResponse;

public final class UserDataSyncAction implements cc.a_2 {
    public final int kind;
    /**
     * service, payload and extra are untyped because their roles change by kind. For kinds 0, 1
     * and 3, service is the view model and extra the UserResponse state. In the default branch,
     * payload is the callback and service the Country.
     */
    public final Object service;
    public final Object payload;
    public final Object extra;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Always kind 2: payload is the Locale for the language, extra the BlockedNumber, and state
     * holds the UserResponse.
     */
    public UserDataSyncAction(SecondNumberViewModel service, Locale payload, BlockedNumber extra, androidx.compose.runtime.MutableState state) {
        this.kind = 2;
        this.service = service;
        this.payload = payload;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Parameter order differs from the other constructor, with payload before service. Using kind
     * 2 here needs payload to be a Locale and extra a BlockedNumber, since that branch casts them.
     */
    public UserDataSyncAction(Object payload, Object service, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.service = service;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Number selected = (Number) this.payload;
                // The selection is written to state before the reload starts.
                this.state.setValue(selected);
                androidx.compose.runtime.MutableState callerState = (androidx.compose.runtime.MutableState) this.extra;
                // Each value comes from a fresh getValue() call, and a null UserResponse yields
                // user id 0 and empty strings. Example: with no user stored, the call becomes
                // loadNumbersOnce(0, "", "", "en", "", "", builder).
                UserResponse user = (UserResponse) callerState.getValue();
                Integer userId = (user != null) ? user.getUser_id() : null;
                int userIdVal = (userId != null) ? userId.intValue() : 0;
                UserResponse keyHolder = (UserResponse) callerState.getValue();
                String apiKey = (keyHolder != null) ? keyHolder.getApi_key() : null;
                if (apiKey == null) apiKey = "";
                UserResponse deviceHolder = (UserResponse) callerState.getValue();
                String deviceId = (deviceHolder != null) ? deviceHolder.getDevice_id() : null;
                if (deviceId == null) deviceId = "";
                // The device id is read a second time and passed in both the third and the fifth
                // position.
                UserResponse did2 = (UserResponse) callerState.getValue();
                String deviceId2 = (did2 != null) ? did2.getDevice_id() : null;
                if (deviceId2 == null) deviceId2 = "";
                UserResponse solvidor = (UserResponse) callerState.getValue();
                String solvidorUser = (solvidor != null) ? solvidor.getSolvidor_username() : null;
                if (solvidorUser == null) solvidorUser = "";
                // A new NavigationBuilder(8) is created on every call and handed to
                // loadNumbersOnce.
                NavigationBuilder builder = new NavigationBuilder(8);
                ((SecondNumberViewModel) this.service).loadNumbersOnce(userIdVal, apiKey, deviceId, "en", deviceId2, solvidorUser, builder);
                return Ob.B_2.a;
            case 1:
                ContactInfo selectedContact = (ContactInfo) this.payload;
                this.state.setValue(selectedContact);
                // Same sequence as kind 0, with a ContactInfo as the stored selection.
                androidx.compose.runtime.MutableState holderState = (androidx.compose.runtime.MutableState) this.extra;
                UserResponse user2 = (UserResponse) holderState.getValue();
                Integer userId2 = (user2 != null) ? user2.getUser_id() : null;
                int userIdVal2 = (userId2 != null) ? userId2.intValue() : 0;
                UserResponse keyHolder2 = (UserResponse) holderState.getValue();
                String apiKey2 = (keyHolder2 != null) ? keyHolder2.getApi_key() : null;
                if (apiKey2 == null) apiKey2 = "";
                UserResponse deviceHolder2 = (UserResponse) holderState.getValue();
                String deviceId3 = (deviceHolder2 != null) ? deviceHolder2.getDevice_id() : null;
                if (deviceId3 == null) deviceId3 = "";
                UserResponse did3 = (UserResponse) holderState.getValue();
                String deviceId4 = (did3 != null) ? did3.getDevice_id() : null;
                if (deviceId4 == null) deviceId4 = "";
                UserResponse solvidor2 = (UserResponse) holderState.getValue();
                String solvidorUser2 = (solvidor2 != null) ? solvidor2.getSolvidor_username() : null;
                if (solvidorUser2 == null) solvidorUser2 = "";
                NavigationBuilder builder2 = new NavigationBuilder(8);
                ((SecondNumberViewModel) this.service).loadNumbersOnce(userIdVal2, apiKey2, deviceId3, "en", deviceId4, solvidorUser2, builder2);
                return Ob.B_2.a;
            case 2:
                androidx.compose.runtime.MutableState userState = this.state;
                UserResponse user3 = (UserResponse) userState.getValue();
                Integer userId3 = (user3 != null) ? user3.getUser_id() : null;
                int userIdVal3 = (userId3 != null) ? userId3.intValue() : 0;
                UserResponse keyHolder3 = (UserResponse) userState.getValue();
                String apiKey3 = (keyHolder3 != null) ? keyHolder3.getApi_key() : null;
                if (apiKey3 == null) apiKey3 = "";
                UserResponse deviceHolder3 = (UserResponse) userState.getValue();
                String deviceId5 = (deviceHolder3 != null) ? deviceHolder3.getDevice_id() : null;
                if (deviceId5 == null) deviceId5 = "";
                // Only this branch derives the language: Locale.getLanguage() for a present
                // locale, or "ar" when payload is null. The load branches always send "en".
                Locale loc = (Locale) this.payload;
                String lang = (loc != null) ? loc.getLanguage() : null;
                if (lang == null) lang = "ar";
                UserResponse deviceHolder4 = (UserResponse) userState.getValue();
                String deviceId6 = (deviceHolder4 != null) ? deviceHolder4.getDevice_id() : null;
                if (deviceId6 == null) deviceId6 = "";
                BlockedNumber blocked = (BlockedNumber) this.extra;
                // blocked must be non-null, since getId() on null throws NullPointerException; a
                // null id becomes 0.
                Integer blockedId = blocked.getId();
                int blockedVal = (blockedId != null) ? blockedId.intValue() : 0;
                SecondNumberViewModel vm = (SecondNumberViewModel) this.service;
                // Arguments go in the order user id, api key, device id, language, device id
                // again, blocked id.
                UnblockNumberContinuation unblock = new UnblockNumberContinuation(vm, userIdVal3, apiKey3, deviceId5, lang, deviceId6, blockedVal);
                // The lambda ignores its scope argument and runs the continuation. E_2.x also
                // receives two nulls and the constant 3.
                app.coroutines.E_2.x(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null,
                        (scope, continuation) -> unblock.invoke((kotlin.coroutines.Continuation) continuation), 3);
                return Ob.B_2.a;
            case 3:
                // Same sequence as kind 0, with a CallLog stored first.
                this.state.setValue((CallLog) this.payload);
                androidx.compose.runtime.MutableState logState = (androidx.compose.runtime.MutableState) this.extra;
                UserResponse user4 = (UserResponse) logState.getValue();
                Integer userId4 = (user4 != null) ? user4.getUser_id() : null;
                int userIdVal4 = (userId4 != null) ? userId4.intValue() : 0;
                UserResponse keyHolder4 = (UserResponse) logState.getValue();
                String apiKey4 = (keyHolder4 != null) ? keyHolder4.getApi_key() : null;
                if (apiKey4 == null) apiKey4 = "";
                UserResponse deviceHolder5 = (UserResponse) logState.getValue();
                String deviceId7 = (deviceHolder5 != null) ? deviceHolder5.getDevice_id() : null;
                if (deviceId7 == null) deviceId7 = "";
                UserResponse did4 = (UserResponse) logState.getValue();
                String deviceId8 = (did4 != null) ? did4.getDevice_id() : null;
                if (deviceId8 == null) deviceId8 = "";
                UserResponse solvidor3 = (UserResponse) logState.getValue();
                String solvidorUser3 = (solvidor3 != null) ? solvidor3.getSolvidor_username() : null;
                if (solvidorUser3 == null) solvidorUser3 = "";
                NavigationBuilder builder3 = new NavigationBuilder(8);
                ((SecondNumberViewModel) this.service).loadNumbersOnce(userIdVal4, apiKey4, deviceId7, "en", deviceId8, solvidorUser3, builder3);
                return Ob.B_2.a;
            default:
                // Kinds from 4 upward, and below 0, reach here: payload must be a one-argument
                // callback and service a Country.
                cc.k_2 callback = (cc.k_2) this.payload;
                Country country = (Country) this.service;
                callback.invoke(country);
                // After the callback runs, the Boolean state is set to false and the String state
                // in extra is cleared to empty.
                this.state.setValue(false);
                ((androidx.compose.runtime.MutableState) this.extra).setValue("");
                return Ob.B_2.a;
        }
    }
}
