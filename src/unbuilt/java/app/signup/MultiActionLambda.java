/*
 * Packages the arguments of one of four Compose screens so the call can run later as a
 * two-argument function that takes the composer. Each constructor fixes variant: 0 composes
 * CountrySelectionScreenKt.VerifyScreen, 1 composes SmsScreens.NumberDetailScreen, 2 composes
 * ScreenUtils.MainScreen and 3 composes ImageUploads.SubscriptionScreen. The shared first, second,
 * third, viewModel and last fields change type with the variant. invoke casts them back to what
 * that constructor stored and places them in each screen's parameter order.
 */
package app.signup;

import E.k0_2;

import H3.u_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.W;

import app.repository.CategoriesViewModel;

import app.billing.SubscriptionViewModel;

import app.call.VoiceViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.RemoteConfigViewModel;
import app.ui.numbers.UserViewModel;

import app.callerid.ui.ScreenUtils;
import app.callerid.ui.SmsScreens;

import app.keypad.CountrySelectionScreenKt;

import app.ui.ImageUploads;

import callerid.verification.CheckUserViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Composable screen lambda; {@code variant} selects which screen is composed.
 */
public final class MultiActionLambda implements Function2 {
    public final int variant;
    public final u_2 navController;
    public final k0_2 paddingValues;
    public final UserViewModel userViewModel;
    /**
     * Variants 0, 1 and 3 keep three strings in first, second and third; variant 2 keeps the
     * SecondNumberViewModel, CategoriesViewModel and SubscriptionViewModel there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For variants 0 to 3, viewModel holds the CheckUserViewModel, SecondNumberViewModel,
     * VoiceViewModel or SecondNumberViewModel, and last holds the RemoteConfigViewModel,
     * VoiceViewModel, MutableState or SubscriptionViewModel.
     */
    public final W viewModel;
    public final Object last;

    public MultiActionLambda(u_2 navController, k0_2 paddingValues, String str, String str2, String str3, UserViewModel userViewModel, CheckUserViewModel checkUserViewModel, RemoteConfigViewModel remoteConfigViewModel, int i) {
        // This overload always sets variant 0, whatever int is passed last.
        this.variant = 0;
        this.navController = navController;
        this.paddingValues = paddingValues;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.userViewModel = userViewModel;
        this.viewModel = checkUserViewModel;
        this.last = remoteConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Every branch passes the value of a0.d_2.b0(1) as the screen's last argument,
                // along with the composer taken from obj.
                int changed = a0.d_2.b0(1);
                // A field holding a type other than the cast expects throws ClassCastException
                // when the lambda is invoked, not when it is built.
                CheckUserViewModel checkUserViewModel = (CheckUserViewModel) this.viewModel;
                RemoteConfigViewModel remoteConfigViewModel = (RemoteConfigViewModel) this.last;
                CountrySelectionScreenKt.VerifyScreen(navController, paddingValues, (String) this.first, (String) this.second, (String) this.third, userViewModel, checkUserViewModel, remoteConfigViewModel, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel = (SecondNumberViewModel) this.viewModel;
                VoiceViewModel voiceViewModel = (VoiceViewModel) this.last;
                // Variant 1 passes its arguments in exactly the order its constructor took them.
                SmsScreens.NumberDetailScreen(navController, paddingValues, secondNumberViewModel, userViewModel, (String) this.first, (String) this.second, (String) this.third, voiceViewModel, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = a0.d_2.b0(1);
                VoiceViewModel voiceViewModel2 = (VoiceViewModel) this.viewModel;
                MutableState mutableState = (MutableState) this.last;
                // MainScreen gets userViewModel third, then first, second and third cast back,
                // then the VoiceViewModel and the MutableState, matching the variant 2
                // constructor's order.
                ScreenUtils.MainScreen(navController, paddingValues, userViewModel, (SecondNumberViewModel) this.first, (CategoriesViewModel) this.second, (SubscriptionViewModel) this.third, voiceViewModel2, mutableState, composer3, changed3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel2 = (SecondNumberViewModel) this.viewModel;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.last;
                String str = (String) this.second;
                String str2 = (String) this.third;
                // SubscriptionScreen takes the SubscriptionViewModel before the three strings, the
                // same order as the variant 3 constructor.
                ImageUploads.SubscriptionScreen(navController, paddingValues, secondNumberViewModel2, userViewModel, subscriptionViewModel, (String) this.first, str, str2, composer4, changed4);
                return Unit.INSTANCE;
        }
    }

    public MultiActionLambda(u_2 navController, k0_2 paddingValues, UserViewModel userViewModel, SecondNumberViewModel secondNumberViewModel, CategoriesViewModel categoriesViewModel,
                             SubscriptionViewModel subscriptionViewModel, VoiceViewModel voiceViewModel, MutableState mutableState, int i) {
        // Sets variant 2; only this overload stores view models rather than strings in first,
        // second and third.
        this.variant = 2;
        this.navController = navController;
        this.paddingValues = paddingValues;
        this.userViewModel = userViewModel;
        this.first = secondNumberViewModel;
        this.second = categoriesViewModel;
        this.third = subscriptionViewModel;
        this.viewModel = voiceViewModel;
        this.last = mutableState;
    }

    /**
     * Variants 1 and 3 both start with the controller, the padding, a SecondNumberViewModel and a
     * UserViewModel; the fifth parameter, a SubscriptionViewModel here and a String there, picks
     * the overload.
     */
    public MultiActionLambda(u_2 navController, k0_2 paddingValues, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, SubscriptionViewModel subscriptionViewModel,
                             String str, String str2, String str3, int i) {
        this.variant = 3;
        this.navController = navController;
        this.paddingValues = paddingValues;
        this.viewModel = secondNumberViewModel;
        this.userViewModel = userViewModel;
        this.last = subscriptionViewModel;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    public MultiActionLambda(u_2 navController, k0_2 paddingValues, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, String str, String str2,
                             String str3, VoiceViewModel voiceViewModel, int i) {
        this.variant = 1;
        this.navController = navController;
        this.paddingValues = paddingValues;
        this.viewModel = secondNumberViewModel;
        this.userViewModel = userViewModel;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.last = voiceViewModel;
    }
}
