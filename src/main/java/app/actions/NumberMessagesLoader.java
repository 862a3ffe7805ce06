/*
 * Coroutine body that selects the default number and, when that number supports messaging, asks
 * the view model to fetch its conversations. It runs only when both numbersState and userIdState
 * hold non-null values. In that case it stores the default number in selectedNumber, even when it
 * is null, and builds the request from userState with a fallback for each missing field. invoke
 * builds a fresh instance through create and runs invokeSuspend at once, so the whole body
 * finishes before invoke returns Unit.
 */
package app.actions;

import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;

import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.UserResponse;

public final class NumberMessagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecondNumberViewModel repository;
    public final UserViewModel numberApi;
    public final androidx.compose.runtime.MutableState selectedNumber;
    public final androidx.compose.runtime.MutableState numbersState;
    public final androidx.compose.runtime.MutableState userIdState;
    public final androidx.compose.runtime.MutableState userState;
    public final String locale;

    public NumberMessagesLoader(SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = secondNumberViewModel;
        this.numberApi = userViewModel;
        this.selectedNumber = mutableState;
        this.numbersState = mutableState2;
        this.userIdState = mutableState3;
        this.userState = mutableState4;
        this.locale = str;
    }

    @NotNull
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SecondNumberViewModel repository = this.repository;
        UserViewModel numberApi = this.numberApi;
        androidx.compose.runtime.MutableState userIdState = this.userIdState;
        return new NumberMessagesLoader(repository, numberApi, this.selectedNumber, this.numbersState, userIdState, this.userState, this.locale, continuation);
    }

    @Nullable
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; create gives the new instance the
        // same state holder references, so its write to selectedNumber is visible through this
        // instance's holders too.
        NumberMessagesLoader numberMessagesLoader = (NumberMessagesLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        numberMessagesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Integer id;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState mutableState = this.numbersState;
        // If either guard fails, the body does nothing: selectedNumber keeps its value and no
        // request is made.
        if (((MyNumbersResponse) mutableState.getValue()) != null) {
            androidx.compose.runtime.MutableState mutableState2 = this.userIdState;
            if (((Integer) mutableState2.getValue()) != null) {
                // The number is numberApi's default, not userIdState's. userIdState is only
                // checked for null.
                SecondNumberViewModel repository2 = this.repository;
                com.gartenia.callerid.model.secondnumber.Number numberById = repository2.getDefaultNumber(this.numberApi);
                // selectedNumber is written before the messaging check, so a default number that
                // cannot send messages, or a null result, still replaces the previous selection.
                this.selectedNumber.setValue(numberById);
                if (numberById != null && numberById.supportsMessaging()) {
                    androidx.compose.runtime.MutableState state = this.userState;
                    UserResponse userResponse = (UserResponse) state.getValue();
                    UserResponse userResponse2 = (UserResponse) state.getValue();
                    int i2 = 0;
                    Integer userIdValue;
                    int user_id;
                    // Each credential falls back on its own when userState is null or the field is
                    // missing: the user id becomes 0, and the API key and device id become empty
                    // strings.
                    if (userResponse2 != null && (userIdValue = userResponse2.getUser_id()) != null) {
                        user_id = userIdValue;
                    } else {
                        user_id = 0;
                    }
                    UserResponse userResponse3 = (UserResponse) state.getValue();
                    String device_id2 = "";
                    String api_key;
                    if (userResponse3 == null || (api_key = userResponse3.getApi_key()) == null) {
                        api_key = "";
                    }
                    UserResponse userResponse4 = (UserResponse) state.getValue();
                    String device_id;
                    if (userResponse4 == null || (device_id = userResponse4.getDevice_id()) == null) {
                        device_id = "";
                    }
                    // Only a null locale is replaced with the literal "ar"; any non-null value is
                    // sent unchanged.
                    String str = this.locale;
                    if (str == null) {
                        str = "ar";
                    }
                    // The device id is read a second time for the fifth argument, with the same
                    // empty-string fallback.
                    UserResponse userResponse5 = (UserResponse) state.getValue();
                    if (userResponse5 != null) {
                        String deviceIdValue = userResponse5.getDevice_id();
                        if (deviceIdValue != null) {
                            device_id2 = deviceIdValue;
                        }
                    }
                    // The id is read back from selectedNumber, which was written above, and a
                    // missing id becomes 0. Example: id 42 is sent as "42", and a number without
                    // an id is sent as "0".
                    com.gartenia.callerid.model.secondnumber.Number number = (com.gartenia.callerid.model.secondnumber.Number) this.selectedNumber.getValue();
                    if (number != null && (id = number.getId()) != null) {
                        i2 = id;
                    }
                    // The number id goes last, as a decimal string; the return value of
                    // fetchConversations is ignored.
                    repository2.fetchConversations(user_id, api_key, device_id, str, device_id2, String.valueOf(i2));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
