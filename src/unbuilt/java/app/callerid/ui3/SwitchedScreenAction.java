package app.callerid.ui3;

import E.k0_2;

import Ob.B_2;

import H3.u_2;

import app.ui.numbers.UserViewModel;

import app.ui.support2.UiHelpers;

import app.ui.screens2.CallerIdScreensKt;

import app.screens.ScreenContents;

/**
 * Renders one of three screens, chosen by switchIndex, with the same view model, navigator and
 * user view model.
 */
public final class SwitchedScreenAction implements cc.n_2 {
    public final int switchIndex;
    public final u_2 viewModel;
    public final k0_2 navigator;
    public final UserViewModel onAction;

    /**
     * The fourth int argument is ignored; only the last one is stored as switchIndex.
     */
    public SwitchedScreenAction(u_2 viewModel, k0_2 navigator, UserViewModel onAction, int unused, int i) {
        this.switchIndex = i;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.onAction = onAction;
    }

    /**
     * The second argument is unboxed and discarded, so it must be a non-null Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        ((Integer) obj2).intValue();
        // 0 renders AboutScreen, 1 renders SettingsScreen, and any other value renders
        // ProfileContent.
        switch (this.switchIndex) {
            case 0:
                int changedFlags = a0.d_2.b0(1);
                UserViewModel userViewModel = this.onAction;
                UiHelpers.AboutScreen(this.viewModel, this.navigator, userViewModel, composer, changedFlags);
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
