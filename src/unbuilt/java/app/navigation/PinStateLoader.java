package app.navigation;

import a0.Q0_2;

import a0.X_2;

import com.gartenia.callerid.model.secondnumber.NumberSettings;

import com.gartenia.callerid.model.secondnumber.NumberSettingsResponse;

/**
 * Copies the PIN from the loaded number settings into the PIN state when one is set.
 */
public final class PinStateLoader extends Vb.j implements cc.n_2 {

    public final X_2 settingsState;

    public final X_2 pinState;

    public PinStateLoader(X_2 settingsState, X_2 pinState, Tb.d_2 continuation) {
        super(2, continuation);
        this.settingsState = settingsState;
        this.pinState = pinState;
    }

    @Override
    public final Tb.d_2 create(Object o, Tb.d_2 continuation) {
        // Each launch gets a new instance that shares the same two state holders.
        return new PinStateLoader(this.settingsState, this.pinState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PinStateLoader) create((app.coroutines.C_2) o, (Tb.d_2) o1)).invokeSuspend(Ob.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Ub.a_2 coroutineSuspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(o);
        Q0_2 settingsState = this.settingsState;
        NumberSettingsResponse numberSettingsResponse = (NumberSettingsResponse) settingsState.getValue();
        if (numberSettingsResponse != null) {
            NumberSettings settings = numberSettingsResponse.getSettings();
            if (settings != null) {
                String pin = settings.getPin();
                // Only a non-null, non-empty PIN is copied. Missing settings or an empty PIN leave
                // pinState as it was.
                if (pin != null && pin.length() > 0) {
                    NumberSettingsResponse currentResponse = (NumberSettingsResponse) settingsState.getValue();
                    NumberSettings currentSettings = currentResponse != null ? currentResponse.getSettings() : null;
                    // String.valueOf turns a null argument into the text "null".
                    this.pinState.setValue(String.valueOf(currentSettings != null ? currentSettings.getPin() : null));
                }
            }
        }
        return Ob.B_2.a;
    }
}
