/*
 * Passes the captured navigator, UI state, view models and screen title unchanged to SearchScreen,
 * together with the composer it is invoked with. It does not read obj2. Instead, it computes its
 * own changed value from a0.d_2.b0(1). Every call sends the same captured objects, so repeated
 * invocations differ only in the composer they receive.
 */
package app.callerid.contact;

import E.k0_2;

import app.billing.SubscriptionViewModel;

import app.call.VoiceViewModel;

import app.keypad.CountrySelectionScreenKt;

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.RemoteConfigViewModel;
import app.ui.numbers.UserViewModel;

public final class ScreenContent implements cc.n_2 {
    /**
     * Go by the types, not the field names: $feedbackState holds a SecondNumberViewModel,
     * $listState a RemoteConfigViewModel and $userState a SubscriptionViewModel.
     */
    public final k0_2 $uiState;
    public final CategoriesViewModel $contactsState;
    public final VoiceViewModel $dialogState;
    public final SecondNumberViewModel $feedbackState;
    public final RemoteConfigViewModel $listState;
    public final UserViewModel $viewModel;
    public final SearchViewModel $searchViewModel;
    public final String $screenTitle;
    public final SubscriptionViewModel $userState;
    public final H3.u_2 $navigator;

    public ScreenContent(H3.u_2 navigator, k0_2 uiState, CategoriesViewModel contactsState, UserViewModel viewModel, SearchViewModel searchViewModel, String screenTitle, SubscriptionViewModel userState, SecondNumberViewModel feedbackState, VoiceViewModel dialogState, RemoteConfigViewModel listState, int i) {
        this.$navigator = navigator;
        this.$uiState = uiState;
        this.$contactsState = contactsState;
        this.$viewModel = viewModel;
        this.$searchViewModel = searchViewModel;
        this.$screenTitle = screenTitle;
        this.$userState = userState;
        this.$feedbackState = feedbackState;
        this.$dialogState = dialogState;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        int changed = a0.d_2.b0(1);
        // The arguments follow the constructor's parameter order, so reordering either the
        // constructor or this call changes which object SearchScreen receives in each position.
        CountrySelectionScreenKt.SearchScreen(this.$navigator, this.$uiState, this.$contactsState, this.$viewModel, this.$searchViewModel, this.$screenTitle, this.$userState, this.$feedbackState, this.$dialogState, this.$listState, composer, changed);
        return Ob.B_2.a;
    }
}
