/*
 * Calls IconCache.NavigationHost again with the arguments it captured, acting as a two-argument
 * function that takes a composer and an Integer. The constructor stores twenty-one values for the
 * host plus three change-flag ints. invoke casts the first argument to a0.m and converts each flag
 * through a0.d_2.b0, the first after setting its lowest bit. It then forwards everything, with the
 * composer placed between the intent and the flags. The captured fields are final, so repeated
 * calls pass the same objects.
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

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.tools.ToolsViewModel;

import app.ui.IconCache;

import app.ui.numbers.UserViewModel;

import android.content.Context;

import android.content.Intent;

/**
 * Re-invokes the navigation host with updated change flags on recomposition.
 */
public final class ScreenActionHandler implements cc.n_2 {
    public final G_2 navController;
    public final UserViewModel userViewModel;
    public final k0_2 padding;
    public final CategoriesViewModel categoriesViewModel;
    public final CallLookupViewModel callLookupViewModel;
    /**
     * The five X_2 fields share one type, so swapping two of them in the constructor or in the
     * NavigationHost call compiles without error; each must keep its slot.
     */
    public final X_2 lookupState;
    public final I.e_2 host;
    public final FeatureViewModel featureViewModel;
    public final X_2 featureState;
    public final SubscriptionViewModel subscriptionViewModel;
    public final SearchViewModel searchViewModel;
    public final LorviTecViewModel lorviTecViewModel;
    public final SecondNumberViewModel secondNumberViewModel;
    public final ToolsViewModel toolsViewModel;
    public final VoiceViewModel voiceViewModel;
    public final X_2 voiceState;
    public final Context context;
    public final X_2 contextState;
    public final app.coroutines.C_2 scope;
    public final X_2 scopeState;
    public final Intent intent;
    /**
     * The three flags are stored as given; only changed has its lowest bit set before forwarding.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ScreenActionHandler(G_2 navController, UserViewModel userViewModel, k0_2 padding, CategoriesViewModel categoriesViewModel, CallLookupViewModel callLookupViewModel, X_2 lookupState, I.e_2 host, FeatureViewModel featureViewModel, X_2 featureState, SubscriptionViewModel subscriptionViewModel, SearchViewModel searchViewModel, LorviTecViewModel lorviTecViewModel, SecondNumberViewModel secondNumberViewModel, ToolsViewModel toolsViewModel, VoiceViewModel voiceViewModel, X_2 voiceState, Context context, X_2 contextState, app.coroutines.C_2 scope, X_2 scopeState, Intent intent, int changed, int changed1, int changed2) {
        this.navController = navController;
        this.userViewModel = userViewModel;
        this.padding = padding;
        this.categoriesViewModel = categoriesViewModel;
        this.callLookupViewModel = callLookupViewModel;
        this.lookupState = lookupState;
        this.host = host;
        this.featureViewModel = featureViewModel;
        this.featureState = featureState;
        this.subscriptionViewModel = subscriptionViewModel;
        this.searchViewModel = searchViewModel;
        this.lorviTecViewModel = lorviTecViewModel;
        this.secondNumberViewModel = secondNumberViewModel;
        this.toolsViewModel = toolsViewModel;
        this.voiceViewModel = voiceViewModel;
        this.voiceState = voiceState;
        this.context = context;
        this.contextState = contextState;
        this.scope = scope;
        this.scopeState = scopeState;
        this.intent = intent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unchecked cast: a composer of another type throws ClassCastException before
        // NavigationHost is reached.
        a0.m composer = (a0.m) o;
        ((Integer) o1).getClass();
        // ORing in 1 forces the lowest bit on every call: a stored 6 becomes 7 and a stored 7
        // stays 7, whatever value the caller originally passed.
        int updatedChanged = a0.d_2.b0(this.changed | 1);
        // changed1 and changed2 go through the same conversion without the extra bit, so a stored
        // 0 reaches b0 as 0.
        int updatedChanged1 = a0.d_2.b0(this.changed1);
        int updatedChanged2 = a0.d_2.b0(this.changed2);
        G_2 navController = this.navController;
        UserViewModel userViewModel = this.userViewModel;
        k0_2 padding = this.padding;
        CategoriesViewModel categoriesViewModel = this.categoriesViewModel;
        CallLookupViewModel callLookupViewModel = this.callLookupViewModel;
        X_2 lookupState = this.lookupState;
        I.e_2 host = this.host;
        FeatureViewModel featureViewModel = this.featureViewModel;
        X_2 featureState = this.featureState;
        SubscriptionViewModel subscriptionViewModel = this.subscriptionViewModel;
        SearchViewModel searchViewModel = this.searchViewModel;
        LorviTecViewModel lorviTecViewModel = this.lorviTecViewModel;
        SecondNumberViewModel secondNumberViewModel = this.secondNumberViewModel;
        ToolsViewModel toolsViewModel = this.toolsViewModel;
        VoiceViewModel voiceViewModel = this.voiceViewModel;
        X_2 voiceState = this.voiceState;
        Context context = this.context;
        X_2 contextState = this.contextState;
        app.coroutines.C_2 scope = this.scope;
        X_2 scopeState = this.scopeState;
        // Arguments follow constructor order exactly, with the composer inserted after intent and
        // before the three flags. Adding a parameter means placing it at the same position in the
        // constructor, the fields and this call.
        IconCache.NavigationHost(navController, userViewModel, padding, categoriesViewModel, callLookupViewModel, lookupState, host, featureViewModel, featureState, subscriptionViewModel, searchViewModel, lorviTecViewModel, secondNumberViewModel, toolsViewModel, voiceViewModel, voiceState, context, contextState, scope, scopeState, this.intent, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Ob.B_2.a;
    }
}
