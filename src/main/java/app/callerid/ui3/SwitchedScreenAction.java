/*
 * Two-argument content lambda that renders one of three screens with the same NavController,
 * PaddingValues and UserViewModel. Index 0 shows AboutScreen, 1 shows
 * CallerIdScreensKt.SettingsScreen, and any other value shows ScreenContents.ProfileContent. Each
 * branch passes a fixed value from a0.d_2.b0(1) instead of the caller's flags.
 */
package app.callerid.ui3;

import androidx.compose.foundation.layout.PaddingValues;

import Ob.B_2;

import androidx.navigation.NavController;

import androidx.navigation.NavHostController;

import app.callerid.ui.AboutScreenKt;

import app.ui.numbers.UserViewModel;

import app.ui.screens2.CallerIdScreensKt;

import app.screens.ScreenContents;

public final class SwitchedScreenAction implements cc.n_2 {
    public final int switchIndex;
    public final NavController viewModel;
    public final PaddingValues navigator;
    public final UserViewModel onAction;

    /**
     * The fourth argument is accepted and dropped, and the fifth becomes switchIndex.
     */
    public SwitchedScreenAction(NavController viewModel, PaddingValues navigator, UserViewModel onAction, int unused, int i) {
        this.switchIndex = i;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed only through the cast above. A non-Integer throws there,
        // and the value plays no part in the branch.
        switch (this.switchIndex) {
            case 0:
                int changedFlags = a0.d_2.b0(1);
                UserViewModel userViewModel = this.onAction;
                // AboutScreen needs a NavHostController, so the stored NavController is cast. A
                // plain NavController here would throw ClassCastException.
                AboutScreenKt.AboutScreen((NavHostController) this.viewModel, this.navigator, userViewModel, composer, changedFlags);
                return B_2.a;
            case 1:
                int changedFlags2 = a0.d_2.b0(1);
                UserViewModel userViewModel2 = this.onAction;
                CallerIdScreensKt.SettingsScreen(this.viewModel, this.navigator, userViewModel2, composer, changedFlags2);
                return B_2.a;
            default:
                int changedFlags3 = a0.d_2.b0(1);
                UserViewModel userViewModel3 = this.onAction;
                ScreenContents.ProfileContent(this.viewModel, this.navigator, userViewModel3, composer, changedFlags3);
                return B_2.a;
        }
    }
}
