package app.callerid.coroutines;

import E.k0_2;

import H3.u_2;

import I.E_2;

import a0.X_2;
import a0.d_2;
import a0.m;

import app.call.VoiceViewModel;

import app.contacts.ContactViewModel;

import app.lookup.CallLookupViewModel;

import app.news.NewsViewModel;

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.billing.SubscriptionViewModel;

import app.ui.ScreenHelpersKt;

import app.ui.numbers.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Field names follow the constructor's parameter names, not the types they hold. For example,
 * callState holds a SubscriptionViewModel.
 */
public final class CallHandlerAction implements Function2 {
    public final CallLookupViewModel actionHandler;
    public final VoiceViewModel callLogger;
    public final SubscriptionViewModel callState;
    public final X_2 authState;
    public final NewsViewModel repository;
    public final CategoriesViewModel presenter;
    public final ContactViewModel settingsState;
    public final SecondNumberViewModel dialerState;
    public final E_2 serviceLauncher;
    public final UserViewModel viewModel;
    public final k0_2 store;
    public final SearchViewModel contactState;
    public final u_2 navigator;

    public CallHandlerAction(u_2 navigator, k0_2 store, CallLookupViewModel actionHandler, UserViewModel viewModel, CategoriesViewModel presenter, NewsViewModel repository, X_2 authState, SubscriptionViewModel callState, SearchViewModel contactState, ContactViewModel settingsState, SecondNumberViewModel dialerState, VoiceViewModel callLogger, E_2 serviceLauncher, int changedFlags) {
        this.navigator = navigator;
        this.store = store;
        this.actionHandler = actionHandler;
        this.viewModel = viewModel;
        this.presenter = presenter;
        this.repository = repository;
        this.authState = authState;
        this.callState = callState;
        this.contactState = contactState;
        this.settingsState = settingsState;
        this.dialerState = dialerState;
        this.callLogger = callLogger;
        this.serviceLauncher = serviceLauncher;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        m composer = (m) o;

        // The arguments must stay in MainScreen's parameter order. Several share the same type and
        // would not be caught if swapped.
        ScreenHelpersKt.HomeScreen(this.navigator, this.store, this.actionHandler, this.viewModel, this.presenter, this.repository, this.authState, this.callState, this.contactState, this.settingsState, this.dialerState, this.callLogger, this.serviceLauncher, composer, d_2.b0(1));
        return Unit.INSTANCE;
    }
}
