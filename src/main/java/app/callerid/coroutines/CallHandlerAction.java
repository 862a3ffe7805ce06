/*
 * Holds the thirteen values the home screen is drawn from. When it is called as a two-argument
 * function, it draws ScreenHelpersKt.HomeScreen with those values and the Composer it receives.
 * Every field is set once in the constructor, so each call redraws from the same captured view
 * models, states and navigation objects, and only the Composer changes between calls.
 */
package app.callerid.coroutines;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavController;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.MutableState;
import a0.d_2;
import androidx.compose.runtime.Composer;

import app.call.VoiceViewModel;

import app.settings.SettingsRepository;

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

public final class CallHandlerAction implements Function2 {
    public final CallLookupViewModel actionHandler;
    public final VoiceViewModel callLogger;
    public final SubscriptionViewModel callState;
    public final MutableState authState;
    public final NewsViewModel repository;
    public final CategoriesViewModel presenter;
    public final SettingsRepository settingsState;
    public final SecondNumberViewModel dialerState;
    public final PagerState serviceLauncher;
    public final UserViewModel viewModel;
    public final PaddingValues store;
    public final SearchViewModel contactState;
    public final NavController navigator;

    /**
     * The fields are declared in a different order from these parameters. invoke hands them to
     * HomeScreen in this parameter order, not in declaration order, so a new value has to go in
     * the same position here and in that call.
     */
    public CallHandlerAction(NavController navigator, PaddingValues store, CallLookupViewModel actionHandler, UserViewModel viewModel, CategoriesViewModel presenter, NewsViewModel repository, MutableState authState, SubscriptionViewModel callState, SearchViewModel contactState, SettingsRepository settingsState, SecondNumberViewModel dialerState, VoiceViewModel callLogger, PagerState serviceLauncher, int changedFlags) {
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
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) o;

        ScreenHelpersKt.HomeScreen(this.navigator, this.store, this.actionHandler, this.viewModel, this.presenter, this.repository, this.authState, this.callState, this.contactState, this.settingsState, this.dialerState, this.callLogger, this.serviceLauncher, composer, d_2.b0(1));
        // Function2 has to return a value, so Unit is returned after HomeScreen finishes.
        return Unit.INSTANCE;
    }
}
