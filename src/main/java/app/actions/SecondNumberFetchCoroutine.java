/*
 * Coroutine body that asks SecondNumberViewModel.fetchPricing for the current user, locale and
 * selected country. invoke builds a fresh copy through create and runs invokeSuspend on it once.
 * invokeSuspend finishes without suspending: it reads each value from Compose state at that moment
 * and substitutes a default for anything missing. As a result the request is sent even when no
 * user or country is set.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import com.gartenia.callerid.model.login.Country;

import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.secondnumber.SecondNumberViewModel;
import kotlin.Unit;
import unnamed.UserResponse;

public final class SecondNumberFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecondNumberViewModel apiService;
    public final String fallbackIsoCode;
    public final Locale locale;
    public final MutableState countryFlow;
    public final MutableState userFlow;

    public SecondNumberFetchCoroutine(SecondNumberViewModel secondNumberViewModel, Locale locale2, String str, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.apiService = secondNumberViewModel;
        this.locale = locale2;
        this.fallbackIsoCode = str;
        this.userFlow = mutableState;
        this.countryFlow = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SecondNumberFetchCoroutine(this.apiService, this.locale, this.fallbackIsoCode, this.userFlow, this.countryFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured fields into a new instance bound to the given continuation;
        // the scope argument is not kept.
        SecondNumberFetchCoroutine coroutine = (SecondNumberFetchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; since the body never suspends, Unit is returned
        // straight after the request is issued.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        UserResponse userResponse = (UserResponse) this.userFlow.getValue();
        Integer user_id;
        int intValue;
        // A missing user or a missing user id both give 0.
        if (userResponse == null || (user_id = userResponse.getUser_id()) == null) {
            intValue = 0;
        } else {
            intValue = user_id.intValue();
        }
        UserResponse userResponse2 = (UserResponse) this.userFlow.getValue();
        String api_key;
        if (userResponse2 == null || (api_key = userResponse2.getApi_key()) == null) {
            api_key = "";
        }
        UserResponse userResponse3 = (UserResponse) this.userFlow.getValue();
        String device_id;
        if (userResponse3 == null || (device_id = userResponse3.getDevice_id()) == null) {
            device_id = "";
        }
        Locale locale2 = this.locale;
        String language;
        if (locale2 == null || (language = locale2.getLanguage()) == null) {
            // Only the language code is sent, for example "en" for en_US, unlike
            // NumberLookupAction, which sends the full locale text. "ar" is used when no locale is
            // given.
            language = "ar";
        }
        UserResponse userResponse4 = (UserResponse) this.userFlow.getValue();
        String device_id2;
        if (userResponse4 == null || (device_id2 = userResponse4.getDevice_id()) == null) {
            device_id2 = "";
        }
        // The ISO code falls back in two steps: the selected Country's code, then fallbackIsoCode,
        // then "kw". For example, no selected country and a fallback of "eg" gives "eg".
        Country country = (Country) this.countryFlow.getValue();
        String isoCode;
        if (country == null || (isoCode = country.getIsoCode()) == null) {
            isoCode = this.fallbackIsoCode;
            if (isoCode == null) {
                isoCode = "kw";
            }
        }
        // The device id goes in both the third and the fifth position, matching how
        // NumberLookupAction calls releaseNumber.
        this.apiService.fetchPricing(intValue, api_key, device_id, language, device_id2, isoCode);
        return Unit.INSTANCE;
    }
}
