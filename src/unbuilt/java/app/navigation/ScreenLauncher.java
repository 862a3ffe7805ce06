/*
 * Renders MainScreen as a two-argument function that takes a composer and an Integer. The
 * constructor captures the host, nav controller, padding, ten view models and two X_2 states.
 * invoke casts the first argument to a0.m and forwards all fifteen captured values in constructor
 * order, followed by the composer and a change flag.
 */
package app.navigation;

import E.k0_2;

import H3.G_2;

import a0.X_2;

import app.billing.SubscriptionViewModel;

import app.lorvitec.data.LorviTecViewModel;

import app.call.VoiceViewModel;

import app.calllookup.CallLookupViewModel;

import app.feature.FeatureViewModel;

import app.main.MainScreenKt;

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.tools.ToolsViewModel;

import app.ui.numbers.UserViewModel;

public final class ScreenLauncher implements cc.n_2 {
    public final I.E_2 host;
    public final G_2 navController;
    public final k0_2 padding;
    public final UserViewModel userViewModel;
    public final CallLookupViewModel callLookupViewModel;
    public final CategoriesViewModel categoriesViewModel;
    public final FeatureViewModel featureViewModel;
    /**
     * primaryState and secondaryState share the X_2 type, so swapping them in the constructor or
     * in the MainScreen call compiles without error; each must stay in its slot.
     */
    public final X_2 primaryState;
    public final SubscriptionViewModel subscriptionViewModel;
    public final SearchViewModel searchViewModel;
    public final LorviTecViewModel lorviTecViewModel;
    public final SecondNumberViewModel secondNumberViewModel;
    public final ToolsViewModel toolsViewModel;
    public final VoiceViewModel voiceViewModel;
    public final X_2 secondaryState;

    public ScreenLauncher(I.E_2 host, G_2 navController, k0_2 padding, UserViewModel userViewModel, CallLookupViewModel callLookupViewModel, CategoriesViewModel categoriesViewModel, FeatureViewModel featureViewModel, X_2 primaryState, SubscriptionViewModel subscriptionViewModel, SearchViewModel searchViewModel, LorviTecViewModel lorviTecViewModel, SecondNumberViewModel secondNumberViewModel, ToolsViewModel toolsViewModel, VoiceViewModel voiceViewModel, X_2 secondaryState, int i) {
        this.host = host;
        this.navController = navController;
        this.padding = padding;
        this.userViewModel = userViewModel;
        this.callLookupViewModel = callLookupViewModel;
        this.categoriesViewModel = categoriesViewModel;
        this.featureViewModel = featureViewModel;
        this.primaryState = primaryState;
        this.subscriptionViewModel = subscriptionViewModel;
        this.searchViewModel = searchViewModel;
        this.lorviTecViewModel = lorviTecViewModel;
        this.secondNumberViewModel = secondNumberViewModel;
        this.toolsViewModel = toolsViewModel;
        this.voiceViewModel = voiceViewModel;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a0.m composer = (a0.m) o;
        ((Integer) o1).getClass();
        // The flag is a0.d_2.b0 of the constant 1 on every call, so it does not vary with the
        // Integer passed to invoke or with anything captured.
        int changed = a0.d_2.b0(1);
        // Field order here matches the constructor parameter order one for one; a new dependency
        // must be inserted at the same position in both.
        MainScreenKt.MainScreen(host, navController, padding, userViewModel, callLookupViewModel, categoriesViewModel, featureViewModel, primaryState, subscriptionViewModel, searchViewModel, lorviTecViewModel, secondNumberViewModel, toolsViewModel, voiceViewModel, secondaryState, composer, changed);
        return Ob.B_2.a;
    }
}
