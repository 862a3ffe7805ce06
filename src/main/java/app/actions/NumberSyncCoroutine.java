/*
 * Coroutine body that either sends a reply request for the phone value or, when phone is null,
 * clears the stored messages and dialogs; in both cases it then requests pricing. Every request
 * reads its fields again from the current userState with the same fallbacks: user id 0, empty API
 * key and device id, and "ar" when locale is null. invoke builds a fresh instance through create
 * and runs it at once, returning Unit after the view model calls.
 */
package app.actions;

import app.secondnumber.SecondNumberViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.UserResponse;

public final class NumberSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String phone;
    public final SecondNumberViewModel repository;
    public final String locale;
    public final androidx.compose.runtime.snapshots.SnapshotStateList messageStore;
    public final String sourceTag;
    public final String defaultKey;
    public final androidx.compose.runtime.MutableState userState;

    public NumberSyncCoroutine(String str, SecondNumberViewModel secondNumberViewModel, String str2, androidx.compose.runtime.snapshots.SnapshotStateList messageStore, String str3, String str4, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.phone = str;
        this.repository = secondNumberViewModel;
        this.locale = str2;
        this.messageStore = messageStore;
        this.sourceTag = str3;
        this.defaultKey = str4;
        this.userState = mutableState;
    }

    @NotNull
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SecondNumberViewModel repository = this.repository;
        androidx.compose.runtime.snapshots.SnapshotStateList messageStore = this.messageStore;
        String sourceTag = this.sourceTag;
        return new NumberSyncCoroutine(this.phone, repository, this.locale, messageStore, sourceTag, this.defaultKey, this.userState, continuation);
    }

    @Nullable
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NumberSyncCoroutine numberSyncCoroutine = (NumberSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        numberSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is thrown before any request is made or any state
        // is cleared.
        kotlin.ResultKt.throwOnFailure(obj);
        SecondNumberViewModel secondNumberViewModel = this.repository;
        String str = this.phone;
        String str3 = this.locale;
        androidx.compose.runtime.MutableState state = this.userState;
        // Example: a non-null phone is passed to sendReply as its sixth argument, with null as the
        // seventh; a null phone instead empties messageStore and calls clearDialogs.
        if (str != null) {
            UserResponse userResponse = (UserResponse) state.getValue();
            Integer num;
            int userId;
            // userState is read again for each field, so each fallback applies on its own: a
            // present user with a null API key still sends its real user id and an empty key.
            if (userResponse != null && (num = userResponse.getUser_id()) != null) {
                userId = num;
            } else {
                userId = 0;
            }
            UserResponse userResponse2 = (UserResponse) state.getValue();
            String apiKey;
            if (userResponse2 == null || (apiKey = userResponse2.getApi_key()) == null) {
                apiKey = "";
            }
            UserResponse userResponse3 = (UserResponse) state.getValue();
            String device_id;
            if (userResponse3 == null || (device_id = userResponse3.getDevice_id()) == null) {
                device_id = "";
            }
            String language = str3 == null ? "ar" : str3;
            UserResponse userResponse4 = (UserResponse) state.getValue();
            String device_id2;
            // The device id fills both the third and the fifth argument, and each is read
            // separately with the same fallback.
            if (userResponse4 == null || (device_id2 = userResponse4.getDevice_id()) == null) {
                device_id2 = "";
            }
            secondNumberViewModel.sendReply(userId, apiKey, device_id, language, device_id2, this.phone, null);
        } else {
            this.messageStore.clear();
            secondNumberViewModel.clearDialogs();
        }
        // This block runs after either branch, so the pricing credentials are read only after
        // sendReply or clearDialogs has returned.
        UserResponse userResponse5 = (UserResponse) state.getValue();
        Integer num2;
        int userId;
        if (userResponse5 != null && (num2 = userResponse5.getUser_id()) != null) {
            userId = num2;
        } else {
            userId = 0;
        }
        UserResponse userResponse6 = (UserResponse) state.getValue();
        String apiKey;
        if (userResponse6 == null || (apiKey = userResponse6.getApi_key()) == null) {
            apiKey = "";
        }
        UserResponse userResponse7 = (UserResponse) state.getValue();
        String device_id;
        if (userResponse7 == null || (device_id = userResponse7.getDevice_id()) == null) {
            device_id = "";
        }
        String language = str3 == null ? "ar" : str3;
        UserResponse userResponse8 = (UserResponse) state.getValue();
        String device_id2;
        if (userResponse8 == null || (device_id2 = userResponse8.getDevice_id()) == null) {
            device_id2 = "";
        }
        // The last argument falls back twice: sourceTag, then defaultKey, then the literal "kw".
        // Example: sourceTag null and defaultKey "eg" give "eg"; if both are null, "kw" is sent.
        String str8 = this.sourceTag;
        if (str8 == null) {
            str8 = this.defaultKey;
            if (str8 == null) {
                str8 = "kw";
            }
        }
        secondNumberViewModel.fetchPricing(userId, apiKey, device_id, language, device_id2, str8);
        return Unit.INSTANCE;
    }
}
