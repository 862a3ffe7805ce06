/*
 * Packages the arguments of one of two Compose screens so the call can run later as a two-argument
 * function that takes the composer. The constructor chosen fixes variant. The overload starting
 * with the nav controller sets 0, and invoke then calls CallerIdUiKt.VerifyNumberScreen. The
 * overload starting with the padding sets 1, and invoke then calls
 * CallerIdScreensKt.HelpScreenContent. The shared Object and ViewModel fields change meaning with
 * the variant, so invoke casts them back to the types that constructor stored.
 */
package app.signup;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModel;

import app.ui.numbers.UserViewModel;

import app.search.SearchViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.call.VoiceViewModel;

import app.ui.CallerIdUiKt;

import app.ui.screens2.CallerIdScreensKt;

import callerid.verification.CallerIdVerifier;
import callerid.verification.CheckUserViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Composable screen lambda; {@code variant} selects which screen is composed.
 */
public final class DeferredActionLambda implements Function2 {
    public final int variant;
    public final PaddingValues paddingValues;
    public final NavHostController navController;
    public final UserViewModel userViewModel;
    /**
     * For variant 0, first and second hold the two strings and last holds the CallerIdVerifier;
     * for variant 1 they hold the SearchViewModel and VoiceViewModel, and last holds the
     * PagerState.
     */
    public final Object first;
    public final Object second;
    public final ViewModel viewModel;
    public final Object last;

    public DeferredActionLambda(NavHostController navController, PaddingValues paddingValues, String str, String str2, UserViewModel userViewModel,
                                CheckUserViewModel checkUserViewModel, CallerIdVerifier callerIdVerifier, int i) {
        // This overload always sets variant 0, the verify-number screen, whatever int is passed
        // last.
        this.variant = 0;
        this.navController = navController;
        this.paddingValues = paddingValues;
        this.first = str;
        this.second = str2;
        this.userViewModel = userViewModel;
        this.viewModel = checkUserViewModel;
        this.last = callerIdVerifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each branch takes the composer from obj and passes the value of a0.d_2.b0(1) as
                // the screen's final argument; a field holding a type other than the cast expects
                // throws ClassCastException here, not at construction.
                Composer composer = (Composer) obj;
                int i = a0.d_2.b0(1);
                CallerIdUiKt.VerifyNumberScreen(navController, paddingValues, (String) first, (String) second, userViewModel,
                        (CheckUserViewModel) viewModel, (CallerIdVerifier) last, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = a0.d_2.b0(1);
                CallerIdScreensKt.HelpScreenContent(paddingValues, navController, userViewModel, (SearchViewModel) first,
                        (VoiceViewModel) second, (SecondNumberViewModel) viewModel, (PagerState) last, composer2, i2);
                return Unit.INSTANCE;
        }
    }

    public DeferredActionLambda(PaddingValues paddingValues, NavHostController navController, UserViewModel userViewModel, SearchViewModel searchViewModel,
                                VoiceViewModel voiceViewModel, SecondNumberViewModel secondNumberViewModel, PagerState activityHost, int i) {
        this.variant = 1;
        this.paddingValues = paddingValues;
        this.navController = navController;
        this.userViewModel = userViewModel;
        this.first = searchViewModel;
        this.second = voiceViewModel;
        this.viewModel = secondNumberViewModel;
        this.last = activityHost;
    }
}
