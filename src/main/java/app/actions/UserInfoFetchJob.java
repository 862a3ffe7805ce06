/*
 * Coroutine body that reads the stored user response and asks the view model to load countries
 * with that user's id, key and device id and the locale's language. create and invoke copy the
 * captured state cell, view model and locale into a new instance and run its body once, returning
 * Unit. Nothing guards the call, so with a null user response loadCountries still runs with 0 and
 * empty strings.
 */
package app.actions;

import kotlinx.coroutines.CoroutineScope;
import app.functions.BinaryFunction;
import app.navigation.ConstantSupplier;
import app.secondnumber.SecondNumberViewModel;
import kotlin.coroutines.Continuation;
import java.util.Locale;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.State;
import unnamed.UserResponse;

public final class UserInfoFetchJob extends SuspendLambda implements BinaryFunction {
    public final State userResponse;
    public final SecondNumberViewModel apiClient;
    public final Locale locale;

    public UserInfoFetchJob(State userState, SecondNumberViewModel viewModel, Locale locale, Continuation continuation) {
        super(2, continuation);
        this.userResponse = userState;
        this.apiClient = viewModel;
        this.locale = locale;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserInfoFetchJob(this.userResponse, this.apiClient, this.locale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserInfoFetchJob job = (UserInfoFetchJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        State readableState = this.userResponse;
        UserResponse response = (UserResponse) readableState.getValue();
        // Each field reads the state cell again, so a null response at any read gives that field
        // its default: 0 for the id and an empty string for text.
        UserResponse idSource = (UserResponse) readableState.getValue();
        int userId = 0;
        if (idSource != null) {
            Integer idValue = idSource.getUser_id();
            userId = idValue != null ? idValue.intValue() : 0;
        }
        UserResponse keySource = (UserResponse) readableState.getValue();
        String apiKey = keySource != null ? keySource.getApi_key() : null;
        if (apiKey == null) {
            apiKey = "";
        }
        UserResponse deviceSource = (UserResponse) readableState.getValue();
        String deviceId = deviceSource != null ? deviceSource.getDevice_id() : null;
        if (deviceId == null) {
            deviceId = "";
        }
        Locale locale = this.locale;
        String language = locale != null ? locale.getLanguage() : null;
        // The fallback applies only when locale is null, because Locale.getLanguage returns an
        // empty string rather than null.
        if (language == null) {
            language = "ar";
        }
        // The device id is read again and passed a second time as the fifth argument.
        UserResponse secondDeviceSource = (UserResponse) readableState.getValue();
        String deviceId2 = secondDeviceSource != null ? secondDeviceSource.getDevice_id() : null;
        if (deviceId2 == null) {
            deviceId2 = "";
        }
        // The supplier built with 21 is passed as the last argument to loadCountries.
        ConstantSupplier supplier = new ConstantSupplier(21);
        this.apiClient.loadCountries(userId, apiKey, deviceId, language, deviceId2, supplier);
        return Unit.INSTANCE;
    }
}
