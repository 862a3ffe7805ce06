/*
 * Composable callback that calls ScreensKt.ContactActionsContent again with the values captured at
 * construction. These are the contact state, a label string, an enabled flag, the navigation
 * object, the user, second-number, voice, search and remote-config view models, and a callback.
 * The Composer comes from the first argument of invoke, and the second argument is not read.
 */
package app.contact.actions;

import H3.u_2;

import a0.X_2;

import androidx.compose.runtime.Composer;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.RemoteConfigViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.screens.ScreensKt;

import app.call.VoiceViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ContactDetailSection implements Function2 {
    public final X_2 adId;
    public final UserViewModel adSize;
    public final int mouse;
    public final VoiceViewModel navigateToAds;
    public final int navController;
    public final String onCall;
    public final boolean onMessage;
    public final RemoteConfigViewModel popBackStack;
    public final Function0 onTimeSelected;
    public final SearchViewModel scope;
    public final SecondNumberViewModel snackbarHostState;
    public final u_2 uri;

    /**
     * navController and mouse are ints used only as the two trailing arguments of
     * ContactActionsContent.
     */
    public ContactDetailSection(X_2 adId, String onCall, boolean onMessage, u_2 uri, UserViewModel adSize, SecondNumberViewModel snackbarHostState, VoiceViewModel navigateToAds, SearchViewModel scope, RemoteConfigViewModel popBackStack, Function0 onTimeSelected, int navController, int mouse) {
        this.adId = adId;
        this.onCall = onCall;
        this.onMessage = onMessage;
        this.uri = uri;
        this.adSize = adSize;
        this.snackbarHostState = snackbarHostState;
        this.navigateToAds = navigateToAds;
        this.scope = scope;
        this.popBackStack = popBackStack;
        this.onTimeSelected = onTimeSelected;
        this.navController = navController;
        this.mouse = mouse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        X_2 contactState = this.adId;
        String label = this.onCall;
        boolean enabled = this.onMessage;
        u_2 navHostController = this.uri;
        UserViewModel userViewModel = this.adSize;
        SecondNumberViewModel secondNumberViewModel = this.snackbarHostState;
        VoiceViewModel voiceViewModel = this.navigateToAds;
        SearchViewModel searchViewModel = this.scope;
        Function0 onTimeSelected = this.onTimeSelected;
        // The default mask is passed through unchanged
        ScreensKt.ContactActionsContent(contactState, label, enabled, navHostController, userViewModel, secondNumberViewModel, voiceViewModel, searchViewModel, this.popBackStack, onTimeSelected, composer, a0.d_2.b0(this.navController | 1), this.mouse);
        return Unit.INSTANCE;
    }
}
