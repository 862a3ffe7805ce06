package app.navigation;

import E.k0_2;

import H3.G_2;

import app.call.VoiceViewModel;

import app.ui.screens2.CallerIdScreensKt;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

/**
 * Route content that shows CallerIdScreen with a subset of the view models and the host, captured
 * once at construction.
 */
public final class ComposableContentRoute implements cc.p_2 {
    public final k0_2 padding;
    public final G_2 navController;
    public final UserViewModel userViewModel;
    public final SearchViewModel searchViewModel;
    public final VoiceViewModel voiceViewModel;
    public final SecondNumberViewModel secondNumberViewModel;
    public final I.e_2 host;

    public ComposableContentRoute(k0_2 padding, G_2 navController, UserViewModel userViewModel, SearchViewModel searchViewModel, VoiceViewModel voiceViewModel, SecondNumberViewModel secondNumberViewModel, I.e_2 host) {
        this.padding = padding;
        this.navController = navController;
        this.userViewModel = userViewModel;
        this.searchViewModel = searchViewModel;
        this.voiceViewModel = voiceViewModel;
        this.secondNumberViewModel = secondNumberViewModel;
        this.host = host;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        x.f_2 scope = (x.f_2) o;
        H3.l_2 entry = (H3.l_2) o1;
        a0.m composer = (a0.m) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        Ob.B_2 unit = Ob.B_2.a;
        // Passes 0 as the change flags on every call. The view models must stay in this order,
        // because CallerIdScreen takes them positionally.
        CallerIdScreensKt.CallerIdScreen(this.padding, this.navController, this.userViewModel, this.searchViewModel, this.voiceViewModel, this.secondNumberViewModel, this.host, composer, 0);
        return unit;
    }
}
