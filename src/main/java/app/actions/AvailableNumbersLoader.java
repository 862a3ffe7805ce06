/*
 * Coroutine body that gathers request parameters from Compose state and a locale, then hands them
 * to SecondNumberViewModel.fetchPricing. The user fields come from the UserResponse held in
 * userState and the country from countryState. Each missing value is replaced by a default, so the
 * call always receives non-null arguments. The body never suspends: it runs top to bottom and
 * returns Unit.
 */
package app.actions;

import androidx.compose.runtime.MutableState;
import app.secondnumber.SecondNumberViewModel;
import com.gartenia.callerid.model.login.Country;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import unnamed.UserResponse;

public final class AvailableNumbersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Locale locale;
    public final androidx.compose.runtime.MutableState userState;
    public final androidx.compose.runtime.MutableState countryState;
    public final SecondNumberViewModel repository;

    public AvailableNumbersLoader(SecondNumberViewModel availableNumbersRepo, Continuation completion, androidx.compose.runtime.MutableState userState, androidx.compose.runtime.MutableState countryState, Locale locale) {
        super(2, completion);
        this.repository = availableNumbersRepo;
        this.locale = locale;
        this.userState = userState;
        this.countryState = countryState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a fresh instance carrying the same captured state holders, repository and
        // locale, bound to the new continuation.
        return new AvailableNumbersLoader(this.repository, completion, this.userState, this.countryState, this.locale);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance rather than reusing this one, then runs its body directly
        // with Unit as the resumed value.
        AvailableNumbersLoader loader = (AvailableNumbersLoader) create(obj, (Continuation) obj2);
        loader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke always passes Unit, so this
        // only matters when resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        int intValue;
        // userState is read again before each field rather than once, so every read sees the
        // state's current value; a null user or a null field falls back to the default.
        UserResponse userResponse = (UserResponse) this.userState.getValue();
        Integer user_id;
        if (userResponse != null && (user_id = userResponse.getUser_id()) != null) {
            intValue = user_id;
        } else {
            intValue = 0;
        }
        UserResponse userResponse2 = (UserResponse) this.userState.getValue();
        String api_key;
        if (userResponse2 == null || (api_key = userResponse2.getApi_key()) == null) {
            api_key = "";
        }
        UserResponse userResponse3 = (UserResponse) this.userState.getValue();
        String device_id;
        if (userResponse3 == null || (device_id = userResponse3.getDevice_id()) == null) {
            device_id = "";
        }
        Locale locale = this.locale;
        String language;
        if (locale == null || (language = locale.getLanguage()) == null) {
            language = "ar";
        }
        // The device id is read a second time and passed again as the fifth argument. Example:
        // with no user, no locale and no country the call becomes fetchPricing(0, "", "", "ar",
        // "", "kw").
        UserResponse userResponse4 = (UserResponse) this.userState.getValue();
        String device_id2;
        if (userResponse4 == null || (device_id2 = userResponse4.getDevice_id()) == null) {
            device_id2 = "";
        }
        Country country = (Country) this.countryState.getValue();
        String isoCode;
        if (country == null || (isoCode = country.getIsoCode()) == null) {
            isoCode = "kw";
        }
        this.repository.fetchPricing(intValue, api_key, device_id, language, device_id2, isoCode);
        return Unit.INSTANCE;
    }
}
