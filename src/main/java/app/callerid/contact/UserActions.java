/*
 * A click handler with two behaviours chosen by kind. Kind 0 reads the user id, API key and device
 * id from the user state, using 0 or empty text when the user or a field is missing, then starts a
 * contact lookup and clears the loading flag. Any other kind calls loadInitialData, sets loading
 * to true and rewrites the third state through appendWithCursorAtEnd with an empty suffix.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.P_2;

import app.keypad.TextFieldAppendKt;

import app.search.ContactLookupCoroutineKt;
import app.search.SearchViewModel;

import unnamed.UserResponse;

public final class UserActions implements cc.a_2 {
    public final int kind;
    public final MutableState $loadingState;
    public final SearchViewModel $viewModel;
    public final MutableState $userState;

    public UserActions(SearchViewModel viewModel, MutableState loadingState, MutableState userState, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$loadingState = loadingState;
        this.$userState = userState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The state is read again for each field, so each value comes from whatever the
                // state holds at that read.
                UserResponse value = (UserResponse) this.$userState.getValue();
                Integer num;
                // For example, with no user loaded, or a user whose id is null, userId becomes 0
                // instead of throwing.
                int userId = (value == null || (num = value.getUser_id()) == null) ? 0 : num.intValue();
                UserResponse value2 = (UserResponse) this.$userState.getValue();
                String api_key;
                if (value2 == null || (api_key = value2.getApi_key()) == null) {
                    api_key = "";
                }
                UserResponse value3 = (UserResponse) this.$userState.getValue();
                String device_id;
                if (value3 == null || (device_id = value3.getDevice_id()) == null) {
                    device_id = "";
                }
                ContactLookupCoroutineKt.lookupContact(this.$viewModel, userId, api_key, device_id);
                // Loading is set to false once lookupContact returns.
                this.$loadingState.setValue(Boolean.FALSE);
                return Ob.B_2.a;
            }
            default: {
                this.$viewModel.loadInitialData();
                // Loading is raised only after loadInitialData has been called.
                this.$loadingState.setValue(Boolean.TRUE);
                MutableState textState = this.$userState;
                textState.setValue(TextFieldAppendKt.appendWithCursorAtEnd((androidx.compose.ui.text.input.TextFieldValue) textState.getValue(), ""));
                return Ob.B_2.a;
            }
        }
    }
}
