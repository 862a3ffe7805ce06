/*
 * Coroutine body that sends one reply request through SecondNumberViewModel.sendReply, tagged
 * "scheduled". The request is built from the user currently held in a Compose state, plus a
 * language code and phone number given at construction. invoke makes a fresh copy through create,
 * runs its invokeSuspend once and returns Unit whatever that call returns.
 */
package app.ui.screens;

import app.secondnumber.SecondNumberViewModel;

import androidx.compose.runtime.State;

import unnamed.UserResponse;

public final class ScheduledSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final SecondNumberViewModel repository;

    public final String languageCode;

    public final androidx.compose.runtime.MutableState userState;

    public final String phoneNumber;

    public ScheduledSyncCoroutine(SecondNumberViewModel secondNumberViewModel, String languageCode, String phoneNumber, androidx.compose.runtime.MutableState userState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = secondNumberViewModel;
        this.languageCode = languageCode;
        this.phoneNumber = phoneNumber;
        this.userState = userState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ScheduledSyncCoroutine(this.repository, this.languageCode, this.phoneNumber, this.userState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScheduledSyncCoroutine coroutine = (ScheduledSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Ob.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine is resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        State state = this.userState;
        // Each field is read from a fresh getValue call. A missing user or field falls back to 0
        // for the id and to an empty string for the text fields.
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
        String language = this.languageCode;
        // A null language code becomes "ar".
        String languageOrDefault = language == null ? "ar" : language;
        UserResponse user3 = (UserResponse) state.getValue();
        String deviceId2;
        if (user3 == null || (deviceId2 = user3.getDevice_id()) == null) {
            deviceId2 = "";
        }
        // The device id is passed twice, in the third and fifth positions. With no user and a null
        // language code the call becomes sendReply(0, "", "", "ar", "", phoneNumber, "scheduled").
        this.repository.sendReply(userId, apiKey, deviceId, languageOrDefault, deviceId2, this.phoneNumber, "scheduled");
        return Ob.B_2.a;
    }
}
