/*
 * Two-argument content lambda. It renders the upload screen for mode 0 and the app-update screen
 * for any other mode, passing the stored H3.u_2 value, the UserViewModel, the composer and a fixed
 * value from a0.d_2.b0(1).
 */
package app.callerid.ui3;

import Ob.B_2;

import H3.u_2;

import app.ui.numbers.UserViewModel;

import app.ui.ImageUploads;

import app.callerid.ui.SmsScreens;

public final class RouterScreenAction implements cc.n_2 {
    public final int mode;
    public final u_2 viewModel;
    public final UserViewModel onAction;

    /**
     * The third argument is dropped, so only mode, viewModel and onAction are kept.
     */
    public RouterScreenAction(u_2 viewModel, UserViewModel onAction, int unused, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, or the cast above throws. Its value is otherwise
        // ignored.
        switch (this.mode) {
            case 0:
                int changedFlags = a0.d_2.b0(1);
                UserViewModel userViewModel = this.onAction;
                ImageUploads.UploadScreen(this.viewModel, userViewModel, composer, changedFlags);
                return B_2.a;
            default:
                int changedFlags2 = a0.d_2.b0(1);
                UserViewModel userViewModel2 = this.onAction;
                SmsScreens.AppUpdateScreen(this.viewModel, userViewModel2, composer, changedFlags2);
                return B_2.a;
        }
    }
}
