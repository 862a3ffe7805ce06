/*
 * Draws one of two navigation destinations, and which one depends on the constructor used. Each
 * constructor fixes `kind` and fills only the view models its screen takes. The fields for the
 * other screen stay null. When the navigation host calls `i` with the animated scope, the back
 * stack entry, the composer and the flags number, the arguments are cast. Kind 0 then passes its
 * fields to `PremiumScreen`, and any other kind passes them to `Buy2ndNumCoinsScreen`.
 */
package app.navigation;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.billing.SubscriptionViewModel;

import app.repository.CategoriesViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

/**
 * PremiumScreen (kind 0: the support message state, the user, billing and search) and
 * Buy2ndNumCoinsScreen (kind 1: the second number, billing, the user and the countries). The
 * constructor used decides the kind.
 */
public final class SubscriptionRoute implements cc.p_2 {

    /**
     * Set to 0 by the first constructor and 1 by the second. `i` tests only for 0, so any other
     * value would draw the coins screen.
     */
    public final int kind;

    public final NavHostController navController;

    public final PaddingValues padding;

    /**
     * Null when kind is 1, because only `PremiumScreen` receives it.
     */
    public final MutableState supportState;

    public final UserViewModel userViewModel;

    public final SubscriptionViewModel subscriptionViewModel;

    /**
     * Null when kind is 1.
     */
    public final SearchViewModel searchViewModel;

    /**
     * Null when kind is 0, because only `Buy2ndNumCoinsScreen` receives it.
     */
    public final SecondNumberViewModel secondNumberViewModel;

    /**
     * Null when kind is 0.
     */
    public final CategoriesViewModel categoriesViewModel;

    /**
     * Java picks this overload by the parameter types. A `MutableState` first means kind 0, and a
     * `NavHostController` first means kind 1.
     */
    public SubscriptionRoute(MutableState supportState, NavHostController navController, UserViewModel userViewModel, PaddingValues padding, SubscriptionViewModel subscriptionViewModel, SearchViewModel searchViewModel) {
        this.kind = 0;
        this.supportState = supportState;
        this.navController = navController;
        this.userViewModel = userViewModel;
        this.padding = padding;
        this.subscriptionViewModel = subscriptionViewModel;
        this.searchViewModel = searchViewModel;
        this.secondNumberViewModel = null;
        this.categoriesViewModel = null;
    }

    public SubscriptionRoute(NavHostController navController, PaddingValues padding, SecondNumberViewModel secondNumberViewModel, SubscriptionViewModel subscriptionViewModel, UserViewModel userViewModel, CategoriesViewModel categoriesViewModel) {
        this.kind = 1;
        this.navController = navController;
        this.padding = padding;
        this.secondNumberViewModel = secondNumberViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.userViewModel = userViewModel;
        this.categoriesViewModel = categoriesViewModel;
        this.supportState = null;
        this.searchViewModel = null;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        // The fourth argument must be a `Number`, or this cast throws. The scope and the entry go
        // to `K3.a_2.s` together with the names they are labelled by.
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        if (kind == 0) {
            // The composer is forwarded with 0 as the final int argument. The same holds for the
            // other screen.
            PremiumScreenKt.PremiumScreen(navController, padding, userViewModel, subscriptionViewModel, searchViewModel, supportState, composer, 0);
        } else {
            Buy2ndNumCoinsScreenKt.Buy2ndNumCoinsScreen(navController, padding, secondNumberViewModel, subscriptionViewModel, userViewModel, categoriesViewModel, composer, 0);
        }
        // Both branches return the same `Ob.B_2.a` value.
        return Ob.B_2.a;
    }
}
