/*
 * Handles a Boolean toggle change on the caller-ID settings. It sets the on-screen state and then
 * stores the same value in the user repository's SharedPreferences. The mode fixed at construction
 * picks the key: 0 incoming call, 1 outgoing call, 2 show after call, and any other value
 * close_overlay_after_click.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import app.ui.numbers.UserViewModel;

public final class CallerIdPrefToggle implements cc.k_2 {
    /**
     * Chooses the preference key that invoke writes. Every value other than 0, 1 and 2 falls to
     * the close-overlay key.
     */
    public final int mode;
    public final UserViewModel preferences;
    public final MutableState state;

    public CallerIdPrefToggle(UserViewModel preferences, MutableState state, int mode) {
        this.mode = mode;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument must be a Boolean, or the cast throws ClassCastException.
        Boolean it = (Boolean) obj;
        switch (mode) {
            case 0: {
                // The state changes first. apply() then updates the in-memory preferences at once
                // and writes to disk in the background, so no write result is checked.
                state.setValue(it);
                SharedPreferences.Editor edit = preferences.getUserRepository().getPreferences().edit();
                edit.putBoolean("caller_id_inc_call_enabled", it);
                edit.apply();
                return B_2.a;
            }
            case 1: {
                state.setValue(it);
                SharedPreferences.Editor edit = preferences.getUserRepository().getPreferences().edit();
                edit.putBoolean("caller_id_out_call_enabled", it);
                edit.apply();
                return B_2.a;
            }
            case 2: {
                state.setValue(it);
                SharedPreferences.Editor edit = preferences.getUserRepository().getPreferences().edit();
                edit.putBoolean("caller_id_show_after_call_enabled", it);
                edit.apply();
                return B_2.a;
            }
            // Negative and large modes land here too. For example, mode 7 writes
            // close_overlay_after_click.
            default: {
                state.setValue(it);
                SharedPreferences.Editor edit = preferences.getUserRepository().getPreferences().edit();
                edit.putBoolean("close_overlay_after_click", it);
                edit.apply();
                return B_2.a;
            }
        }
    }
}
