/*
 * Click action with two modes, chosen by the constructor used. One mode requests a verification
 * code for an SMS message; the other sets call forwarding for the user's default second number.
 * Both modes pull the user id, API key and device id from a Compose state holding a UserResponse,
 * using 0 or an empty string when the user or a field is missing. The fields are shared between
 * the modes and hold different types in each, so they are read with casts that depend on kind.
 */
package app.ui.screens;

import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;

import androidx.compose.runtime.State;

import com.gartenia.callerid.model.secondnumber.CallLog;
import com.gartenia.callerid.model.secondnumber.SmsMessage;

import unnamed.UserResponse;

public final class SmsSendAction implements cc.a_2 {
    /**
     * Set to 0 by the SmsMessage constructor and to 1 by the UserViewModel one. invoke treats any
     * value other than 0 as the forwarding mode.
     */
    public final int kind;
    public final SecondNumberViewModel repository;
    public final Object source;
    /**
     * Holds the UserResponse state in mode 0 but the selected Number state in mode 1, where onDone
     * holds the UserResponse state instead.
     */
    public final androidx.compose.runtime.MutableState userState;
    public final Object text;
    public final Object onDone;

    public SmsSendAction(SmsMessage message, SecondNumberViewModel repository, String language, cc.a_2 onDone, androidx.compose.runtime.MutableState state) {
        this.kind = 0;
        this.source = message;
        this.repository = repository;
        this.text = language;
        this.onDone = onDone;
        this.userState = state;
    }

    public SmsSendAction(UserViewModel userViewModel, SecondNumberViewModel secondNumberViewModel, androidx.compose.runtime.MutableState numberState, CallLog callLog, androidx.compose.runtime.MutableState userResponseState) {
        this.kind = 1;
        this.source = userViewModel;
        this.repository = secondNumberViewModel;
        this.userState = numberState;
        this.text = callLog;
        this.onDone = userResponseState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SmsMessage smsMessage = (SmsMessage) this.source;
                // A message without an id sends no request, but onDone below still runs in both
                // cases.
                if (smsMessage.getId() != null) {
                    State state = this.userState;
                    UserResponse user = (UserResponse) state.getValue();
                    Integer userIdValue;
                    int userId;
                    if (user != null && (userIdValue = user.getUser_id()) != null) {
                        userId = userIdValue;
                    } else {
                        userId = 0;
                    }
                    UserResponse user1 = (UserResponse) state.getValue();
                    String apiKey;
                    if (user1 == null || (apiKey = user1.getApi_key()) == null) {
                        apiKey = "";
                    }
                    UserResponse user2 = (UserResponse) state.getValue();
                    String deviceId;
                    if (user2 == null || (deviceId = user2.getDevice_id()) == null) {
                        deviceId = "";
                    }
                    String language = (String) this.text;
                    // A null language becomes "ar", the same default the scheduled reply uses.
                    String languageOrDefault = language == null ? "ar" : language;
                    UserResponse user3 = (UserResponse) state.getValue();
                    String deviceId2;
                    if (user3 == null || (deviceId2 = user3.getDevice_id()) == null) {
                        deviceId2 = "";
                    }
                    int messageId = smsMessage.getId();
                    // The device id fills both the third and the fifth arguments.
                    this.repository.requestVerificationCode(userId, apiKey, deviceId, languageOrDefault, deviceId2, messageId);
                }
                ((cc.a_2) this.onDone).invoke();
                return Ob.B_2.a;
            }
            default: {
                // The number is looked up from the default second-number id kept in the user
                // repository. It is written into the number state before setCallForwarding runs.
                int selectedId = ((UserViewModel) this.source).getUserRepository().getDefaultSecondNumberId();
                com.gartenia.callerid.model.secondnumber.Number number = this.repository.getNumberById(selectedId);
                this.userState.setValue(number);
                State state = (androidx.compose.runtime.MutableState) this.onDone;
                UserResponse user = (UserResponse) state.getValue();
                int noCallLogId = 0;
                Integer userIdValue;
                int userId;
                if (user != null && (userIdValue = user.getUser_id()) != null) {
                    userId = userIdValue;
                } else {
                    userId = 0;
                }
                UserResponse user1 = (UserResponse) state.getValue();
                String apiKey;
                if (user1 == null || (apiKey = user1.getApi_key()) == null) {
                    apiKey = "";
                }
                UserResponse user2 = (UserResponse) state.getValue();
                String deviceId;
                if (user2 == null || (deviceId = user2.getDevice_id()) == null) {
                    deviceId = "";
                }
                UserResponse user3 = (UserResponse) state.getValue();
                String deviceId2;
                if (user3 == null || (deviceId2 = user3.getDevice_id()) == null) {
                    deviceId2 = "";
                }
                Integer numberIdValue;
                int numberId;
                if (number != null && (numberIdValue = number.getId()) != null) {
                    numberId = numberIdValue;
                } else {
                    // With no number found, or a number without an id, numberId is 0.
                    numberId = 0;
                }
                CallLog callLog = (CallLog) this.text;
                // A null call log sends 0 as the call-log id, giving setCallForwarding(userId,
                // apiKey, deviceId, deviceId, numberId, 0).
                Integer callLogId = callLog != null ? callLog.getId() : noCallLogId;
                this.repository.setCallForwarding(userId, apiKey, deviceId, deviceId2, numberId, callLogId);
                return Ob.B_2.a;
            }
        }
    }
}
