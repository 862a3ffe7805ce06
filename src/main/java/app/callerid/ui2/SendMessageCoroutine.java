/*
 * Refreshes conversations for the number currently held in the number state, or clears dialogs
 * when there is no number or the number does not support messaging. Unlike the selection
 * coroutine, it performs no lookup and does not gate on a numbers list. It only reads the shared
 * number and user states and never writes them. The body has no suspension points and finishes in
 * one invokeSuspend call.
 */
package app.callerid.ui2;

import androidx.compose.runtime.MutableState;

import app.secondnumber.SecondNumberViewModel;

import java.util.Locale;

import unnamed.UserResponse;

public final class SendMessageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements cc.n_2 {
    public final MutableState $numberState;
    public final SecondNumberViewModel $repository;
    public final MutableState $userState;
    public final Locale locale;

    /**
     * The constructor takes the repository first and the continuation second, and create repeats
     * this order when copying the captured values into a new instance.
     */
    public SendMessageCoroutine(SecondNumberViewModel repository, kotlin.coroutines.Continuation continuation, MutableState numberState, MutableState userState, Locale locale) {
        super(2, continuation);
        this.$numberState = numberState;
        this.$repository = repository;
        this.$userState = userState;
        this.locale = locale;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SendMessageCoroutine(this.$repository, continuation, this.$numberState, this.$userState, this.locale);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMessageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        com.gartenia.callerid.model.secondnumber.Number value = (com.gartenia.callerid.model.secondnumber.Number) this.$numberState.getValue();
        // A null number and a number without messaging support both lead to clearDialogs, and no
        // conversations are fetched.
        if (value == null || !value.supportsMessaging()) {
            this.$repository.clearDialogs();
        } else {
            UserResponse userResponse = (UserResponse) this.$userState.getValue();
            UserResponse userResponse2 = (UserResponse) this.$userState.getValue();
            Integer numUserid = userResponse2 != null ? userResponse2.getUser_id() : null;
            // A missing user, or a user without an id, sends 0. The API key and both device-id
            // slots default to empty strings, and the language defaults to "ar" when locale is
            // null.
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
            // The number state is read a second time instead of reusing value. The id is sent as a
            // decimal string, so 7 becomes "7", and a null id becomes "0".
            com.gartenia.callerid.model.secondnumber.Number value2 = (com.gartenia.callerid.model.secondnumber.Number) this.$numberState.getValue();
            Integer numId = value2 != null ? value2.getId() : null;
            if (numId == null) {
                numId = 0;
            }
            String strValueOf = String.valueOf(numId);
            this.$repository.fetchConversations(numUserid.intValue(), numApiKey, numDeviceId, language, numDeviceId2, strValueOf);
        }
        return Ob.B_2.a;
    }
}
