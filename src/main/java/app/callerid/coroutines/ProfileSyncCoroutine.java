/*
 * Runs as a coroutine body that makes two independent checks on each run. First, if the
 * second-number registration flag or the auto-recording setting is unknown and the user's numbers
 * are loaded, it gathers the user's id, keys and locale plus the default number's id. It hands
 * these to E_2.x as a LoadNumberSettingsAction, with a SecondNumberSettingsSaver callback on the
 * user view model, using the number view model's scope. Second, if numbers are loaded, no search
 * query is pending and ScreenUtils.hasMultipleNonGeneralNumbers returns true, it calls
 * MyFirebaseMessagingService's fetchFcmToken with a SettingsActionHandler as the callback.
 */
package app.callerid.coroutines;

import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModelKt;

import app.call.VoiceViewModel;

import app.callerid.ui.ScreenUtils;

import app.handlers.SettingsActionHandler;

import app.secondnumber.LoadNumberSettingsAction;
import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import com.gartenia.callerid.androidServices.solvidor.MyFirebaseMessagingService;
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.E_2;

import unnamed.UserResponse;

public final class ProfileSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;
    public final State enabledState;
    public final SecondNumberViewModel store;
    public final Locale locale;
    public final State numbersState;
    public final State searchState;
    public final VoiceViewModel callLogger;

    public ProfileSyncCoroutine(UserViewModel viewModel, State enabledState, SecondNumberViewModel store, Locale locale, State numbersState, State searchState, VoiceViewModel callLogger, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.enabledState = enabledState;
        this.store = store;
        this.locale = locale;
        this.numbersState = numbersState;
        this.searchState = searchState;
        this.callLogger = callLogger;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new ProfileSyncCoroutine(this.viewModel, this.enabledState, this.store, this.locale, this.numbersState, this.searchState, this.callLogger, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ProfileSyncCoroutine) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows a failure the coroutine was resumed with before any work is done.
        ResultKt.throwOnFailure(o);
        UserViewModel viewModel = this.viewModel;
        Boolean registered = viewModel.getUserRepository().getSecondNumberNotDistributeMode();
        Locale locale = this.locale;
        SecondNumberViewModel store = this.store;
        State enabledState = this.enabledState;
        // Settings are loaded only when the registration flag or the auto-recording setting is
        // still unknown (null), and once the user's numbers are loaded (this runs again when they
        // arrive), so that they are the default number's.
        if ((registered == null || viewModel.getSecondNumberAutoRecording() == null) && this.numbersState.getValue() != null) {
            // Despite its name, enabledState holds the UserResponse here; a null user gives id 0
            // and empty strings for every key.
            UserResponse user = (UserResponse) enabledState.getValue();
            Integer userId;
            int accountId;
            if (user != null && (userId = user.getUser_id()) != null) {
                accountId = userId;
            } else {
                accountId = 0;
            }
            String apiKey;
            if (user == null || (apiKey = user.getApi_key()) == null) {
                apiKey = "";
            }
            String deviceId;
            if (user == null || (deviceId = user.getDevice_id()) == null) {
                deviceId = "";
            }
            String localeCode = String.valueOf(locale);
            String deviceKey;
            // deviceKey reads the same device id as deviceId, so both loader arguments carry the
            // same value, for example "abc" twice, or "" twice when the id is missing.
            if (user == null || (deviceKey = user.getDevice_id()) == null) {
                deviceKey = "";
            }
            com.gartenia.callerid.model.secondnumber.Number number = store.getDefaultNumber(viewModel);
            Integer numberIdValue;
            int numberId;
            // A user with no numbers has no default: 0 is sent as the number id.
            if (number != null && (numberIdValue = number.getId()) != null) {
                numberId = numberIdValue;
            } else {
                numberId = 0;
            }
            SecondNumberSettingsSaver callback = new SecondNumberSettingsSaver(viewModel, 0);
            // The scope comes from the number view model, while the SecondNumberSettingsSaver
            // callback is built on the user view model.
            E_2.x(ViewModelKt.getViewModelScope(store), null, null, new LoadNumberSettingsAction(store, accountId, apiKey, deviceId, localeCode, deviceKey, numberId, callback, null), 3);
        }
        // This check runs whether or not settings were requested above.
        State numbersState = this.numbersState;
        if ((MyNumbersResponse) numbersState.getValue() != null) {
            String query = (String) this.searchState.getValue();
            // A null query and an empty query both count as no pending search; a non-empty query
            // skips the token fetch on this run.
            if ((query == null || query.length() == 0) && ScreenUtils.hasMultipleNonGeneralNumbers((MyNumbersResponse) numbersState.getValue())) {
                MyFirebaseMessagingService.Companion.fetchFcmToken((kotlin.jvm.functions.Function1) new SettingsActionHandler(1, this.callLogger, enabledState, store, locale));
            }
        }
        return Unit.INSTANCE;
    }
}
