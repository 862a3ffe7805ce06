/*
 * Changes a prompt or a preference, chosen by the id given at construction, by writing to the
 * captured Boolean state and to the user view model or its SharedPreferences. The two-argument
 * constructor always sets id 3, which falls to the default branch. That branch flips the auto-copy
 * flag and saves the new value.
 */
package app.callerid.coroutines;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import app.ui.numbers.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingToggleAction implements Function0 {
    public final int id;
    public final UserViewModel viewModel;
    public final MutableState enabledState;

    public SettingToggleAction(UserViewModel viewModel, MutableState enabledState, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.enabledState = enabledState;
    }

    public SettingToggleAction(MutableState enabledState, UserViewModel viewModel) {
        this.id = 3;
        this.enabledState = enabledState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 all set the state to false. They differ in what else they do: id 0 resets
        // the first-open days to 0, id 1 dismisses the prompt, and id 2 zeroes the app-open count.
        switch (this.id) {
            case 0:
                this.enabledState.setValue(Boolean.FALSE);
                this.viewModel.setFirstOpenDaysAgo(0);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dismissPrompt();
                this.enabledState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                {
                    this.enabledState.setValue(Boolean.FALSE);
                    SharedPreferences.Editor editor = this.viewModel.getUserRepository().getPreferences().edit();
                    editor.putInt("num_of_app_open", 0);
                    // apply writes the preference in the background, so the call returns before
                    // the value reaches disk.
                    editor.apply();
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState state = this.enabledState;
                    boolean toggled = !((Boolean) state.getValue());
                    state.setValue(toggled);
                    // The saved value is read back from the state after the flip; for example,
                    // true becomes false and false is stored.
                    boolean booleanValue = (Boolean) state.getValue();
                    SharedPreferences.Editor editor = this.viewModel.getUserRepository().getPreferences().edit();
                    editor.putBoolean("auto_copy_enabled", booleanValue);
                    editor.apply();
                    return Unit.INSTANCE;
                }
        }
    }
}
