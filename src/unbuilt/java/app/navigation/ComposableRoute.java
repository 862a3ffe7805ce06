package app.navigation;

import E.k0_2;

import H3.G_2;

import app.ui.support2.UiHelpers;

import app.ui.numbers.UserViewModel;

import app.update.AppUpdateScreenKt;

import app.user.UserScreenKt;

/**
 * One class serves three routes, chosen by kind. The constructor used decides what dependency
 * holds, and the switch casts it to match.
 */
public final class ComposableRoute implements cc.p_2 {

    public final int kind;

    /** Padding for the default route, user view model otherwise. */
    public final Object dependency;

    public final G_2 navController;

    public ComposableRoute(k0_2 padding, G_2 navController) {
        this.kind = 2;
        this.dependency = padding;
        this.navController = navController;
    }

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts the
     * UserViewModel to k0_2 and throws ClassCastException.
     */
    public ComposableRoute(G_2 navController, UserViewModel userViewModel, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.dependency = userViewModel;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        x.f_2 scope = (x.f_2) o;
        H3.l_2 entry = (H3.l_2) o1;
        a0.m composer = (a0.m) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        int kind = this.kind;
        G_2 navController = this.navController;
        switch (kind) {
            case 0:
                AppUpdateScreenKt.SuccessAppBarContent(navController, (UserViewModel) dependency, composer, 0);
                break;
            case 1:
                UserScreenKt.UserScreen(navController, (UserViewModel) dependency, composer, 0);
                break;
            // Reached through the padding constructor, which fixes kind at 2.
            default:
                UiHelpers.UploadImageContent(0, (k0_2) dependency, navController, composer);
                break;
        }
        return Ob.B_2.a;
    }
}
