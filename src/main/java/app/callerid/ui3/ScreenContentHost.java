/*
 * Two-argument content lambda that forwards a Composer and nine captured values to
 * ScreenHelpersKt.SettingsScreen. The field names do not match their types: viewModel holds a
 * NavController, navigator the PaddingValues, repository the CallLookupViewModel, onAction the
 * UserViewModel, dataSource the SearchViewModel, config the VoiceViewModel, theme the
 * SecondNumberViewModel and layoutHolder the PagerState.
 */
package app.callerid.ui3;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.pager.PagerState;

import Ob.B_2;

import app.lookup.CallLookupViewModel;

import app.secondnumber.SecondNumberViewModel;

import androidx.compose.runtime.MutableState;

import app.search.SearchViewModel;

import app.call.VoiceViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.ScreenHelpersKt;

import androidx.navigation.NavController;

public final class ScreenContentHost implements cc.n_2 {
    public final NavController viewModel;
    public final PaddingValues navigator;
    public final CallLookupViewModel repository;
    public final UserViewModel onAction;
    public final SearchViewModel dataSource;
    public final MutableState flagState;
    public final VoiceViewModel config;
    public final SecondNumberViewModel theme;
    public final PagerState layoutHolder;

    /**
     * The trailing int is accepted but never stored.
     */
    public ScreenContentHost(NavController viewModel, PaddingValues navigator, CallLookupViewModel repository, UserViewModel onAction, SearchViewModel dataSource, MutableState flagState, VoiceViewModel config, SecondNumberViewModel theme, PagerState layoutHolder, int unused) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, or the cast on the line above throws. Its value
        // is otherwise ignored, and a fixed value from a0.d_2.b0(196609) is passed instead.
        int changedFlags = a0.d_2.b0(196609);
        MutableState flagState = this.flagState;
        SecondNumberViewModel viewModel = this.theme;
        PagerState layoutHolder = this.layoutHolder;
        // The argument order matches the constructor exactly. Swapping two of the same type, such
        // as the MutableState, would route the wrong object without any type error.
        ScreenHelpersKt.SettingsScreen(this.viewModel, this.navigator, this.repository, this.onAction, this.dataSource, flagState, this.config, viewModel, layoutHolder, composer, changedFlags);
        return B_2.a;
    }
}
