/*
 * Zero-argument action that sends a profile update through UserViewModel.updateProfile. The update
 * is built from the current user in userState, values captured at construction, and four
 * MutableStates read at call time. Both modes run the same steps, so mode does not change the
 * result. When userState holds null, nothing is sent.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.compose.runtime.MutableState;

import java.util.Locale;

import app.ui.numbers.UserViewModel;

import unnamed.UserResponse;

public final class UserInfoReporter implements cc.a_2 {
    public final int mode;
    public final MutableState detectedLabel;
    public final String extraState1;
    public final Locale extraState2;
    public final UserViewModel extraState3;
    public final MutableState extraState4;
    public final MutableState extraState5;
    public final MutableState reporter;
    public final MutableState userState;

    /**
     * Parameter names differ from where the values land. label goes to extraState1, locale to
     * extraState2, the UserViewModel named detectedLabel to extraState3, and str to str4 go to
     * reporter, detectedLabel, extraState4 and extraState5.
     */
    public UserInfoReporter(MutableState userState, String label, Locale locale, UserViewModel detectedLabel, MutableState str, MutableState str2, MutableState str3, MutableState str4, int mode) {
        this.mode = mode;
        this.userState = userState;
        this.extraState1 = label;
        this.extraState2 = locale;
        this.extraState3 = detectedLabel;
        this.reporter = str;
        this.detectedLabel = str2;
        this.extraState4 = str3;
        this.extraState5 = str4;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                UserResponse user = (UserResponse) this.userState.getValue();
                // With no user there is no call at all, and the action just returns Unit.
                if (user != null) {
                    String str = this.extraState1;
                    if (str == null) {
                        // A null label is replaced with the literal "Not Detected" before it is
                        // sent.
                        str = "Not Detected";
                    }
                    String str2 = str;
                    Integer user_id = user.getUser_id();
                    // A missing user id becomes 0, and a missing api key or device id becomes an
                    // empty string, so updateProfile never gets null for these three.
                    int intValue = user_id != null ? user_id.intValue() : 0;
                    String api_key = user.getApi_key();
                    if (api_key == null) {
                        api_key = "";
                    }
                    String device_id = user.getDevice_id();
                    // Arguments go in this order: id, api key, device id, label, then reporter,
                    // detectedLabel, extraState4 and extraState5, and last the locale as text. The
                    // four state values are cast to String and may be null. String.valueOf on a
                    // null locale gives "null".
                    extraState3.updateProfile(intValue, api_key, device_id != null ? device_id : "", str2, (String) this.reporter.getValue(), (String) this.detectedLabel.getValue(), (String) this.extraState4.getValue(), (String) this.extraState5.getValue(), String.valueOf(this.extraState2));
                }
                return B_2.a;
            default:
                // Same steps as mode 0, reading the fields without the this prefix.
                UserResponse user2 = (UserResponse) userState.getValue();
                if (user2 != null) {
                    String str3 = extraState1;
                    if (str3 == null) {
                        str3 = "Not Detected";
                    }
                    String str4 = str3;
                    Integer user_id2 = user2.getUser_id();
                    int intValue2 = user_id2 != null ? user_id2.intValue() : 0;
                    String api_key2 = user2.getApi_key();
                    if (api_key2 == null) {
                        api_key2 = "";
                    }
                    String device_id2 = user2.getDevice_id();
                    extraState3.updateProfile(intValue2, api_key2, device_id2 != null ? device_id2 : "", str4, (String) reporter.getValue(), (String) detectedLabel.getValue(), (String) extraState4.getValue(), (String) extraState5.getValue(), String.valueOf(extraState2));
                }
                return B_2.a;
        }
    }
}
