/*
 * Renders one navigation destination, chosen by kind, when the navigation host calls i with the
 * animated scope, the back stack entry, the composer and a change number. The untyped fields first
 * and second are cast to the types the chosen screen needs, so the kind given at construction must
 * match what was stored in them.
 */
package app.navigation;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.pager.PagerState;

import androidx.navigation.NavHostController;

import app.callerid.ui.LoginScreenKt;

import app.lookup.CallLookupViewModel;

import app.repository.CategoriesViewModel;

import app.screens.ScreenContents;

import app.ui.numbers.UserViewModel;

/**
 * SupportCenterScreen (kind 0: the user and the main pager) and LoginScreen (kind 1: the number
 * lookup and the countries, with the route's accountDeleted flag).
 */
public final class DeleteAccountRoute implements cc.p_2 {

    public final NavHostController navController;

    public final PaddingValues padding;

    /**
     * Cast in i to UserViewModel for kind 0 and to CallLookupViewModel for any other kind; a
     * mismatched object fails with ClassCastException when the route is composed.
     */
    public final Object first;

    public final Object second;

    public final int kind;

    public DeleteAccountRoute(NavHostController navController, PaddingValues padding, Object first, Object second, int kind) {
        this.navController = navController;
        this.padding = padding;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        if (kind == 0) {
            ScreenContents.SupportContent(navController, padding, (UserViewModel) first, (PagerState) second, composer, 0);
        } else {
            // getInt yields 0 both when the entry has no arguments and when the bundle lacks
            // accountDeleted, so either case reaches the login screen as 0.
            Bundle args = entry.getArguments();
            LoginScreenKt.LoginScreen(navController, padding, (CallLookupViewModel) first, (CategoriesViewModel) second,
                args != null ? args.getInt("accountDeleted") : 0, composer, 0);
        }
        return Ob.B_2.a;
    }
}
