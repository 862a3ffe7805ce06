/*
 * Resolves the selected number index into a number object and stores it, then either requests that
 * number's conversations or clears dialogs, depending on whether the number supports messaging. It
 * works through shared Compose state: it gates on the numbers-list and index states, writes the
 * selected-number state, and pulls user credentials from the user state. The body has no
 * suspension points and runs to completion in one invokeSuspend call.
 */
package app.callerid.ui2;

import androidx.compose.runtime.MutableState;

import app.secondnumber.SecondNumberViewModel;

import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;

import java.util.Locale;

import unnamed.UserResponse;

public final class SelectNumberCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final MutableState $myNumbersState;
    public final MutableState $selectedIndexState;
    public final MutableState $selectedNumberState;
    public final SecondNumberViewModel $repository;
    public final MutableState $userState;
    public final Locale locale;

    public SelectNumberCoroutine(SecondNumberViewModel secondNumberViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Locale locale, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$repository = secondNumberViewModel;
        this.$selectedNumberState = mutableState;
        this.$myNumbersState = mutableState2;
        this.$selectedIndexState = mutableState3;
        this.$userState = mutableState4;
        this.locale = locale;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectNumberCoroutine(this.$repository, this.$selectedNumberState, this.$myNumbersState, this.$selectedIndexState, this.$userState, this.locale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectNumberCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MyNumbersResponse myNumbersResponse = (MyNumbersResponse) this.$myNumbersState.getValue();
        // While the numbers list has not been loaded (null), nothing is written or requested, and
        // the selected-number state keeps its old value.
        if (myNumbersResponse != null) {
            Integer num = (Integer) this.$selectedIndexState.getValue();
            // A null index likewise leaves everything untouched, and dialogs are not cleared.
            if (num != null) {
                Integer num2 = (Integer) this.$selectedIndexState.getValue();
                int iIntValue = num2 != null ? num2.intValue() : -1;
                // The lookup result is stored even when it is null, so an unknown id wipes the
                // previous selection before the else branch clears dialogs.
                com.gartenia.callerid.model.secondnumber.Number numberById = this.$repository.getNumberById(iIntValue);
                this.$selectedNumberState.setValue(numberById);
                if (numberById != null && numberById.supportsMessaging()) {
                    UserResponse userResponse = (UserResponse) this.$userState.getValue();
                    UserResponse userResponse2 = (UserResponse) this.$userState.getValue();
                    Integer numUserid = userResponse2 != null ? userResponse2.getUser_id() : null;
                    // Each missing user field falls back to a default: user id 0, an empty API key
                    // and device id, and language "ar" when no locale was given.
                    if (numUserid == null) {
                        numUserid = 0;
                    }
                    UserResponse userResponse3 = (UserResponse) this.$userState.getValue();
                    String numApiKey = userResponse3 != null ? userResponse3.getApi_key() : null;
                    if (numApiKey == null) {
                        numApiKey = "";
                    }
                    UserResponse userResponse4 = (UserResponse) this.$userState.getValue();
                    String numDeviceId = userResponse4 != null ? userResponse4.getDevice_id() : null;
                    if (numDeviceId == null) {
                        numDeviceId = "";
                    }
                    Locale locales = this.locale;
                    String language = locales != null ? locales.getLanguage() : null;
                    if (language == null) {
                        language = "ar";
                    }
                    UserResponse userResponse5 = (UserResponse) this.$userState.getValue();
                    String numDeviceId2 = userResponse5 != null ? userResponse5.getDevice_id() : null;
                    if (numDeviceId2 == null) {
                        numDeviceId2 = "";
                    }
                    // The id is read back from the selected-number state written above, not from
                    // numberById. A missing id becomes 0, and an id of 42, for example, is sent as
                    // the string "42".
                    com.gartenia.callerid.model.secondnumber.Number value = (com.gartenia.callerid.model.secondnumber.Number) this.$selectedNumberState.getValue();
                    Integer numId = value != null ? value.getId() : null;
                    if (numId == null) {
                        numId = 0;
                    }
                    String strValueOf = String.valueOf(numId);
                    // The device id is passed twice, in the third and fifth positions, and both
                    // copies are built the same way.
                    this.$repository.fetchConversations(numUserid.intValue(), numApiKey, numDeviceId, language, numDeviceId2, strValueOf);
                } else {
                    this.$repository.clearDialogs();
                }
            }
        }
        return Ob.B_2.a;
    }
}
