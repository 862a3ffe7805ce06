/*
 * Coroutine body that, once a country has been chosen, asks the view model for pricing for that
 * country. It passes the stored user's id, key and device id and the locale's language. create
 * copies the captured view model, state cells and locale into a new instance bound to the given
 * continuation, and invoke builds that copy and runs its body once. Missing user data becomes 0 or
 * an empty string, so the request is still sent.
 */
package app.actions;

import kotlinx.coroutines.CoroutineScope;
import app.functions.BinaryFunction;
import app.secondnumber.SecondNumberViewModel;
import com.gartenia.callerid.model.login.Country;
import kotlin.coroutines.Continuation;
import java.util.Locale;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.UserResponse;

public final class CountrySubmitJob extends SuspendLambda implements BinaryFunction {
    public final SecondNumberViewModel apiClient;
    public final Locale locale;
    public final MutableState countryState;
    public final MutableState userState;

    public CountrySubmitJob(SecondNumberViewModel viewModel, Continuation continuation, MutableState countryCell, MutableState userCell, Locale locale) {
        super(2, continuation);
        this.apiClient = viewModel;
        this.locale = locale;
        this.countryState = countryCell;
        this.userState = userCell;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountrySubmitJob(this.apiClient, continuation, this.countryState, this.userState, this.locale);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value from invokeSuspend is ignored, and invoke always returns Unit.
        CountrySubmitJob job = (CountrySubmitJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State state = this.countryState;
        // With no country selected the body does nothing. userState may still be null, and then
        // every user field falls back to its default below.
        if (state.getValue() != null) {
            State userCell = this.userState;
            UserResponse response = (UserResponse) userCell.getValue();
            int userId = 0;
            if (response != null) {
                Integer value = response.getUser_id();
                // A null response and a null user_id both give userId 0.
                userId = value != null ? value.intValue() : 0;
            }
            UserResponse response2 = (UserResponse) userCell.getValue();
            String apiKey = response2 != null ? response2.getApi_key() : null;
            if (apiKey == null) {
                apiKey = "";
            }
            UserResponse response3 = (UserResponse) userCell.getValue();
            String deviceId = response3 != null ? response3.getDevice_id() : null;
            if (deviceId == null) {
                deviceId = "";
            }
            Locale locale = this.locale;
            String language = locale != null ? locale.getLanguage() : null;
            // The fallback applies only when locale itself is null, because Locale.getLanguage
            // returns an empty string rather than null.
            if (language == null) {
                language = "ar";
            }
            UserResponse response4 = (UserResponse) userCell.getValue();
            // The device id is read again and passed as the fifth argument too, so fetchPricing
            // gets the same device value twice.
            String deviceId2 = response4 != null ? response4.getDevice_id() : null;
            String str = deviceId2 != null ? deviceId2 : "";
            Country country = (Country) state.getValue();
            String iso = country != null ? country.getIsoCode() : null;
            this.apiClient.fetchPricing(userId, apiKey, deviceId, language, str, iso != null ? iso : "");
        }
        return Unit.INSTANCE;
    }
}
