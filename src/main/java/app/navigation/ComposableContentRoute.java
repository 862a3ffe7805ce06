/*
 * Adapts a navigation destination to HelpScreenContent. The constructor captures the padding, nav
 * controller, four view models and pager state once. Each call to i casts its first three
 * arguments to the animated scope, back stack entry and composer, and hands all four arguments
 * with their parameter names to K3.a_2.s. It then renders HelpScreenContent with the captured
 * values and that composer. Every call returns the object held in Ob.B_2.a.
 */
package app.navigation;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import app.call.VoiceViewModel;

import app.ui.screens2.CallerIdScreensKt;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

/**
 * Route content that shows HelpScreenContent with a subset of the view models and the host, captured
 * once at construction.
 */
public final class ComposableContentRoute implements cc.p_2 {
    public final PaddingValues padding;
    public final NavHostController navController;
    public final UserViewModel userViewModel;
    public final SearchViewModel searchViewModel;
    public final VoiceViewModel voiceViewModel;
    public final SecondNumberViewModel secondNumberViewModel;
    /**
     * Named host but holds a PagerState; HelpScreenContent receives it right after the
     * second-number view model.
     */
    public final androidx.compose.foundation.pager.PagerState host;

    public ComposableContentRoute(PaddingValues padding, NavHostController navController, UserViewModel userViewModel, SearchViewModel searchViewModel, VoiceViewModel voiceViewModel, SecondNumberViewModel secondNumberViewModel, androidx.compose.foundation.pager.PagerState host) {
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
        // These casts are unchecked: if the caller passes arguments in another order or of other
        // types, a ClassCastException is thrown here before anything renders.
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        kotlin.Unit unit = Ob.B_2.a;
        // Passes 0 as the change flags on every call. The view models must stay in this order,
        // because HelpScreenContent takes them positionally.
        CallerIdScreensKt.HelpScreenContent(this.padding, this.navController, this.userViewModel, this.searchViewModel, this.voiceViewModel, this.secondNumberViewModel, this.host, composer, 0);
        return unit;
    }
}
