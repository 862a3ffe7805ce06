/*
 * Runs as a two-argument suspend lambda that reads the number settings state and, only when it
 * holds settings with a non-empty PIN, writes that PIN as a string into the PIN state. create
 * copies both states into a new instance per launch, and invoke runs the body immediately. The
 * body never suspends.
 */
package app.navigation;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.gartenia.callerid.model.secondnumber.NumberSettings;

import com.gartenia.callerid.model.secondnumber.NumberSettingsResponse;

/**
 * Copies the PIN from the loaded number settings into the PIN state when one is set.
 */
public final class PinStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState settingsState;

    public final MutableState pinState;

    public PinStateLoader(MutableState settingsState, MutableState pinState, Continuation continuation) {
        super(2, continuation);
        this.settingsState = settingsState;
        this.pinState = pinState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new PinStateLoader(this.settingsState, this.pinState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PinStateLoader) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        State settingsState = this.settingsState;
        NumberSettingsResponse numberSettingsResponse = (NumberSettingsResponse) settingsState.getValue();
        // A null response, null settings, null PIN or empty PIN each leave pinState unchanged. For
        // example, a PIN of "1234" sets pinState to "1234", while "" does nothing.
        if (numberSettingsResponse != null) {
            NumberSettings settings = numberSettingsResponse.getSettings();
            if (settings != null) {
                String pin = settings.getPin();
                if (pin != null && pin.length() > 0) {
                    // Re-reads settingsState instead of reusing the value already checked, so the
                    // written PIN is taken from the state as it is at this moment.
                    NumberSettingsResponse currentResponse = (NumberSettingsResponse) settingsState.getValue();
                    NumberSettings currentSettings = currentResponse != null ? currentResponse.getSettings() : null;
                    this.pinState.setValue(String.valueOf(currentSettings != null ? currentSettings.getPin() : null));
                }
            }
        }
        return Ob.B_2.a;
    }
}
