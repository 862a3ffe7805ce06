/*
 * Draws one of six signed-in screens, chosen by the kind fixed at construction, whenever the
 * navigation host calls i. Every screen gets the same navigation controller, padding and user view
 * model. The two verification screens also read string arguments from the back stack entry; the
 * other screens ignore them.
 */
package app.navigation;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import app.callerid.ui.ShareScreenKt;

import app.callerid.ui.AboutScreenKt;

import app.keypad.CountrySelectionScreenKt;

import app.screens.ScreenContents;

import app.ui.CallerIdUiKt;

import app.ui.numbers.UserViewModel;

import app.ui.screens2.CallerIdScreensKt;

/**
 * The signed-in user's screens by kind: 0 share, 1 about, 2 edit profile, 3 caller-ID settings,
 * 4 number verification and 5 OTP, the last two with their route's arguments.
 */
public final class RouteContent implements cc.p_2 {

    public final NavHostController navController;

    public final PaddingValues padding;

    public final UserViewModel userViewModel;

    /**
     * Kinds 0 to 4 pick their own screen; 5 and any other value fall through to the number check
     * screen.
     */
    public final int kind;

    public RouteContent(NavHostController navController, PaddingValues padding, UserViewModel userViewModel, int kind) {
        this.navController = navController;
        this.padding = padding;
        this.userViewModel = userViewModel;
        this.kind = kind;
    }

    @Override
    public final Object i(Object o, Object o1, Object o2, Object o3) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) o;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        K3.a_2.s((Number) o3, scope, "$this$composable", entry, "it");
        // Read once for all kinds; a null bundle, or a key missing from it, turns each argument
        // into null rather than failing.
        Bundle args = entry.getArguments();
        // Every case ends in break, so each call composes exactly one screen.
        switch (kind) {
            case 0:
                ShareScreenKt.ShareScreen(navController, padding, userViewModel, composer, 0);
                break;
            case 1:
                AboutScreenKt.AboutScreen(navController, padding, userViewModel, composer, 0);
                break;
            case 2:
                ScreenContents.ProfileContent(navController, padding, userViewModel, composer, 0);
                break;
            case 3:
                CallerIdScreensKt.SettingsScreen(navController, padding, userViewModel, composer, 0);
                break;
            case 4:
                // Verification by message: the device token, the user id to poll for and the code to send.
                CountrySelectionScreenKt.VerifyScreen(navController, padding, args != null ? args.getString("deviceToken") : null,
                    args != null ? args.getString("userId") : null, args != null ? args.getString("verificationCode") : null,
                    userViewModel, null, null, composer, 0);
                break;
            default:
                // The texted code is checked for the number and the user id the route carries.
                CallerIdUiKt.VerifyNumberScreen(navController, padding, args != null ? args.getString("phoneNumberWithCountryCode") : null,
                    args != null ? args.getString("userId") : null, userViewModel, null, null, composer, 0);
                break;
        }
        return Ob.B_2.a;
    }
}
