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

/**
 * Route content that runs a lookup effect for the host and then draws MainScreen with the captured
 * dependencies.
 */
public final class ComposableScreenRoute implements cc.p_2 {
    public final I.e_2 host;
    public final G_2 navController;
    public final k0_2 padding;
    public final UserViewModel userViewModel;
    public final CallLookupViewModel callLookupViewModel;
    public final CategoriesViewModel categoriesViewModel;
    public final FeatureViewModel featureViewModel;
    public final X_2 primaryState;
    public final SubscriptionViewModel subscriptionViewModel;
    public final SearchViewModel searchViewModel;
    public final LorviTecViewModel lorviTecViewModel;
    public final SecondNumberViewModel secondNumberViewModel;
    public final ToolsViewModel toolsViewModel;
    public final VoiceViewModel voiceViewModel;
    public final X_2 secondaryState;

    public ComposableScreenRoute(I.e_2 host, G_2 navController, k0_2 padding, UserViewModel userViewModel, CallLookupViewModel callLookupViewModel, CategoriesViewModel categoriesViewModel, FeatureViewModel featureViewModel, X_2 primaryState, SubscriptionViewModel subscriptionViewModel, SearchViewModel searchViewModel, LorviTecViewModel lorviTecViewModel, SecondNumberViewModel secondNumberViewModel, ToolsViewModel toolsViewModel, VoiceViewModel voiceViewModel, X_2 secondaryState) {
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
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        x.f_2 scope = (x.f_2) o;
        H3.l_2 entry = (H3.l_2) o1;
        a0.m composer = (a0.m) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        Ob.B_2 unit = Ob.B_2.a;
        // The composer passed in must be an a0.q_2, or this cast throws ClassCastException.
        a0.q_2 composerImpl = (a0.q_2) composer;
        // Remembers the lookup effect keyed on the host and launches it once per key
        composerImpl.W(1686997048);
        I.e_2 host = this.host;
        boolean hostChanged = composerImpl.f(host);
        Object effect = composerImpl.L();
        // A new BlockCallersLookup is built only when host differs from the stored one or the slot
        // still holds a0.l_2.a. Otherwise the stored instance is reused, so recomposition does not
        // create a fresh block.
        if (hostChanged || effect == a0.l_2.a) {
            effect = new BlockCallersLookup(host, null);
            composerImpl.g0(effect);
        }
        cc.n_2 block = (cc.n_2) effect;
        // Called after the slot read and write above, once the block has been taken from the slot.
        composerImpl.p(false);
        a0.d_2.f(composerImpl, block, unit);
        // Change flags are passed as 0 here, whereas ScreenLauncher passes a0.d_2.b0(1).
        // primaryState and secondaryState share type X_2, so their order must match MainScreen's
        // parameters.
        MainScreenKt.MainScreen(this.host, this.navController, this.padding, this.userViewModel, this.callLookupViewModel, this.categoriesViewModel, this.featureViewModel, this.primaryState, this.subscriptionViewModel, this.searchViewModel, this.lorviTecViewModel, this.secondNumberViewModel, this.toolsViewModel, this.voiceViewModel, this.secondaryState, composerImpl, 0);
        return unit;
    }
}
