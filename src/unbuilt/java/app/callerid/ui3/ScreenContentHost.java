package app.callerid.ui3;

import E.k0_2;

import I.E_2;

import Ob.B_2;

import app.lookup.CallLookupViewModel;

import app.secondnumber.SecondNumberViewModel;

import a0.X_2;

import app.search.SearchViewModel;

import app.call.VoiceViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.ScreenHelpersKt;

import H3.u_2;

/**
 * Hosts ProfileScreen. The field names do not reflect their types: repository holds the lookup
 * view model, config the voice view model, and theme the second-number view model.
 */
public final class ScreenContentHost implements cc.n_2 {
    public final u_2 viewModel;
    public final k0_2 navigator;
    public final CallLookupViewModel repository;
    public final UserViewModel onAction;
    public final SearchViewModel dataSource;
    public final X_2 flagState;
    public final VoiceViewModel config;
    public final SecondNumberViewModel theme;
    public final E_2 layoutHolder;

    /**
     * The final int argument is ignored.
     */
    public ScreenContentHost(u_2 viewModel, k0_2 navigator, CallLookupViewModel repository, UserViewModel onAction, SearchViewModel dataSource, X_2 flagState, VoiceViewModel config, SecondNumberViewModel theme, E_2 layoutHolder, int unused) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.repository = repository;
        this.onAction = onAction;
        this.dataSource = dataSource;
        this.flagState = flagState;
        this.config = config;
        this.theme = theme;
        this.layoutHolder = layoutHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is discarded. The flags passed on come only from b0(196609).
        int changedFlags = a0.d_2.b0(196609);
        X_2 flagState = this.flagState;
        SecondNumberViewModel viewModel = this.theme;
        E_2 layoutHolder = this.layoutHolder;
        // Argument order must match ProfileScreen's parameters; the theme field fills the
        // second-number view model slot.
        ScreenHelpersKt.SettingsScreen(this.viewModel, this.navigator, this.repository, this.onAction, this.dataSource, flagState, this.config, viewModel, layoutHolder, composer, changedFlags);
        return B_2.a;
    }
}
