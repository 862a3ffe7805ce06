/*
 * Captures everything NumberSettingsDialog needs so it can be called later with only a composer
 * and an Integer. invoke forwards the stored values unchanged, and the flags with their lowest bit
 * set.
 */
package app.ui.screens;

import app.ui.numbers.UserViewModel;
import app.call.VoiceViewModel;
import app.secondnumber.SecondNumberViewModel;

public final class ContentWrapperLambda implements cc.n_2 {
    public final UserViewModel client;
    public final int flags;
    public final VoiceViewModel filter;
    public final cc.a_2 onDone;
    public final androidx.navigation.NavController owner;
    public final SecondNumberViewModel session;
    public final int mode;

    public ContentWrapperLambda(androidx.navigation.NavController navController, UserViewModel userViewModel, int mode, VoiceViewModel voiceViewModel, SecondNumberViewModel secondNumberViewModel, cc.a_2 onDone, int flags) {
        this.owner = navController;
        this.client = userViewModel;
        this.mode = mode;
        this.filter = voiceViewModel;
        this.session = secondNumberViewModel;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The cast of changed on the line above only checks that it is an Integer; its value is
        // not passed on. The flags are ORed with 1 before a0.d_2.b0, so stored flags of 6 are sent
        // as 7.
        AppUtils.NumberSettingsDialog(this.owner, this.client, this.mode, this.filter, this.session, this.onDone, (androidx.compose.runtime.Composer) composer, a0.d_2.b0(this.flags | 1));
        return Ob.B_2.a;
    }
}
