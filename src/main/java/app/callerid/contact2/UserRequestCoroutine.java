/*
 * Starts a contact-info load for the captured mode unless that mode is -1. invokeSuspend collects
 * user id, api key and device id from userState, each with its own fallback, and picks the
 * language from the captured locale. It then hands a new LoadContactInfoContinuation to E_2.x
 * together with P_2.i of the view model. It returns B_2.a without waiting on that call's result
 * and has no suspension point of its own. invoke runs a fresh copy made by create.
 */
package app.callerid.contact2;

import Ob.B_2;

import app.secondnumber.LoadContactInfoContinuation;

import app.secondnumber.SecondNumberViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.E_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.P_2;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import unnamed.UserResponse;

public final class UserRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState userState;
    /**
     * -1 means no load is started; any other value is forwarded unchanged to
     * LoadContactInfoContinuation.
     */
    public final int mode;
    public final SecondNumberViewModel scope;
    public final Locale locale;

    public UserRequestCoroutine(MutableState userState, int mode, SecondNumberViewModel scope, Locale locale, Continuation completion) {
        super(2, completion);
        this.userState = userState;
        this.mode = mode;
        this.scope = scope;
        this.locale = locale;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        UserRequestCoroutine coroutine = new UserRequestCoroutine(userState, mode, scope, locale, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The result of invokeSuspend is discarded and B_2.a is returned, which matches because
        // invokeSuspend never suspends.
        UserRequestCoroutine coroutine = (UserRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) o, (Continuation) o1);
        kotlin.Unit unit = B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        UserResponse value = (UserResponse) userState.getValue();

        // With mode -1 nothing is read from userState and nothing is launched.
        if (this.mode != -1) {
            UserResponse state = (UserResponse) userState.getValue();
            // A null user or null field yields userId 0 and empty apiKey and deviceId; each field
            // re-reads userState independently.
            int userId = 0;
            if (state != null) {
                Integer id = state.getUser_id();
                if (id != null) {
                    userId = id.intValue();
                }
            }

            UserResponse state2 = (UserResponse) userState.getValue();
            String apiKey = "";
            if (state2 != null) {
                String key = state2.getApi_key();
                if (key != null) {
                    apiKey = key;
                }
            }

            UserResponse state3 = (UserResponse) userState.getValue();
            String deviceId = "";
            if (state3 != null) {
                String id = state3.getDevice_id();
                if (id != null) {
                    deviceId = id;
                }
            }

            // Same rule as the contact sync: the locale's language is used, with "ar" when the
            // locale or its language is null.
            String language;
            String lang = "ar";
            Locale locale = this.locale;
            if (locale != null) {
                String l = locale.getLanguage();
                if (l != null) {
                    language = l;
                } else {
                    language = lang;
                }
            } else {
                language = lang;
            }

            // The device id is read again for the second device-id slot of
            // LoadContactInfoContinuation.
            UserResponse state4 = (UserResponse) userState.getValue();
            String deviceId2 = "";
            if (state4 != null) {
                String id = state4.getDevice_id();
                if (id != null) {
                    deviceId2 = id;
                }
            }

            SecondNumberViewModel viewModel = this.scope;
            // The argument order of LoadContactInfoContinuation must match its constructor: user
            // id, api key, device id, language, device id again, mode, then a null continuation.
            E_2.x(
                    P_2.i(viewModel),
                    null,
                    null,
                    new LoadContactInfoContinuation(
                            viewModel,
                            userId,
                            apiKey,
                            deviceId,
                            language,
                            deviceId2,
                            this.mode,
                            null
                    ),
                    3
            );
        }

        // Returned whether or not a load was started.
        return B_2.a;
    }
}
