package app.actions;

import app.coroutines.TaskScope;
import app.functions.BinaryFunction;
import app.navigation.ConstantSupplier;
import app.secondnumber.SecondNumberViewModel;
import continuations.ContinuationHandle;
import java.util.Locale;
import lambdas.SuspendBlock;
import lang.UnitValue;
import runtime.MutableCell;
import runtime.ReadableCell;
import support.CoroutineUtils;
import suspension.SuspendState;
import unnamed.UserResponse;

/**
 * Coroutine block that reads the stored user's id, key and device id, adds the locale's language,
 * and calls upgradeNumberPlan once. It never suspends.
 */
public final class UserInfoFetchJob extends SuspendBlock implements BinaryFunction {
    public final MutableCell userResponse;
    public final SecondNumberViewModel apiClient;
    public final Locale locale;

    public UserInfoFetchJob(MutableCell userState, SecondNumberViewModel viewModel, Locale locale, ContinuationHandle continuation) {
        super(2, continuation);
        this.userResponse = userState;
        this.apiClient = viewModel;
        this.locale = locale;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new UserInfoFetchJob(this.userResponse, this.apiClient, this.locale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy bound to the given continuation, so this instance's
        // fields are only read.
        UserInfoFetchJob job = (UserInfoFetchJob) create((TaskScope) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any request is made.
        CoroutineUtils.throwOnFailure(result);
        ReadableCell readableState = this.userResponse;
        UserResponse response = (UserResponse) readableState.getValue();
        UserResponse idSource = (UserResponse) readableState.getValue();
        // With no stored user or no id, 0 is sent as the user id.
        int userId = 0;
        if (idSource != null) {
            Integer idValue = idSource.getUser_id();
            userId = idValue != null ? idValue.intValue() : 0;
        }
        UserResponse keySource = (UserResponse) readableState.getValue();
        String apiKey = keySource != null ? keySource.getApi_key() : null;
        // Missing strings are sent as "" rather than null.
        if (apiKey == null) {
            apiKey = "";
        }
        UserResponse deviceSource = (UserResponse) readableState.getValue();
        String deviceId = deviceSource != null ? deviceSource.getDevice_id() : null;
        if (deviceId == null) {
            deviceId = "";
        }
        Locale locale = this.locale;
        // Locale.getLanguage returns "" rather than null, so "ar" is used only when no locale was
        // passed.
        String language = locale != null ? locale.getLanguage() : null;
        if (language == null) {
            language = "ar";
        }
        // The device id is read again and sent in a second argument position.
        UserResponse secondDeviceSource = (UserResponse) readableState.getValue();
        String deviceId2 = secondDeviceSource != null ? secondDeviceSource.getDevice_id() : null;
        if (deviceId2 == null) {
            deviceId2 = "";
        }
        ConstantSupplier supplier = new ConstantSupplier(21);
        this.apiClient.upgradeNumberPlan(userId, apiKey, deviceId, language, deviceId2, supplier);
        return UnitValue.INSTANCE;
    }
}
