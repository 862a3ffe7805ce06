/*
 * Renders one of three screens for a navigation destination, chosen by kind. The padding
 * constructor fixes kind at 2, so i reaches the default branch and UploadImageContent. The other
 * constructor stores a UserViewModel with a caller-chosen kind that picks SuccessAppBarContent (0)
 * or UserScreen (1). dependency holds whichever object the constructor received, and each branch
 * casts it back to the type it needs.
 */
package app.navigation;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import app.ui.support2.UiHelpers;

import app.ui.numbers.UserViewModel;

import app.update.AppUpdateScreenKt;

import app.user.UserScreenKt;

public final class ComposableRoute implements cc.p_2 {

    /**
     * Selects the branch taken in i; it is set once at construction.
     */
    public final int kind;

    /** Padding for the default route, user view model otherwise. */
    public final Object dependency;

    public final NavHostController navController;

    public ComposableRoute(PaddingValues padding, NavHostController navController) {
        this.kind = 2;
        this.dependency = padding;
        this.navController = navController;
    }

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts the
     * UserViewModel to PaddingValues and throws ClassCastException.
     */
    public ComposableRoute(NavHostController navController, UserViewModel userViewModel, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.dependency = userViewModel;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        int kind = this.kind;
        NavHostController navController = this.navController;
        switch (kind) {
            case 0:
                AppUpdateScreenKt.SuccessAppBarContent(navController, (UserViewModel) dependency, composer, 0);
                break;
            case 1:
                UserScreenKt.UserScreen(navController, (UserViewModel) dependency, composer, 0);
                break;
            default:
                // UploadImageContent takes the change flag 0 as its first argument, unlike the
                // other two calls where the flag comes last.
                UiHelpers.UploadImageContent(0, (PaddingValues) dependency, navController, composer);
                break;
        }
        return Ob.B_2.a;
    }
}
