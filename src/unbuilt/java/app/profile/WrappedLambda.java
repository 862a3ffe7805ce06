/*
 * Two-argument composable callback that calls one of five screen functions with a composer and the
 * arguments captured at construction. Each typed constructor fixes the case index and stores its
 * arguments in the shared untyped slots first, second, callback and payload. Only the generic
 * constructor takes the index explicitly, so it is the only way to reach case 0 or the default. On
 * each call, a change mask is derived from the saved flags and passed with the composer from the
 * first argument to the chosen function.
 */
package app.profile;

import navigation.NavHostController;

import core.Unit;

import secondnumbers.SerializerLookup;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.billing.SubscriptionViewModel;

import app.callerid.ui.SecondNumberScreensKt;

import app.functions.BinaryFunction;
import app.functions.Function0;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.screens.ScreensKt;

import lambdas.ComposableLambda;

import cache.IconCache;

import modifier.ModifierCompanion;

public final class WrappedLambda implements BinaryFunction {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Function0 callback;
    public final Object payload;
    /**
     * Saved change flags; bit 0 is set before each use.
     */
    public final int flags;


    /**
     * Case 1: the number goes in second, the user view model in first and the second-number view
     * model in payload.
     */
    public WrappedLambda(com.gartenia.callerid.model.secondnumber.Number number, UserViewModel userViewModel, SecondNumberViewModel secondNumberViewModel, Function0 function0, int i) {
        this.caseIndex = 1;
        this.second = number;
        this.first = userViewModel;
        this.payload = secondNumberViewModel;
        this.callback = function0;
        this.flags = i;
    }

    /**
     * Case 3: the controller goes in payload, the view model in first and the text in second.
     */
    public WrappedLambda(NavHostController navHostController, SecondNumberViewModel secondNumberViewModel, String str, Function0 function0, int i) {
        this.caseIndex = 3;
        this.payload = navHostController;
        this.first = secondNumberViewModel;
        this.second = str;
        this.callback = function0;
        this.flags = i;
    }

    /**
     * Case 2: the view model goes in second, the user view model in first and the text in payload.
     */
    public WrappedLambda(Function0 function0, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, String str, int i) {
        this.caseIndex = 2;
        this.callback = function0;
        this.second = secondNumberViewModel;
        this.first = userViewModel;
        this.payload = str;
        this.flags = i;
    }

    /**
     * Here the flags come before the case index. The caller must put each object in the slot the
     * chosen case casts it from, or invoke throws ClassCastException.
     */
    public WrappedLambda(Object obj, Object obj2, Function0 function0, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.callback = function0;
        this.payload = obj3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before updateChangedFlags adjusts the mask, and every case
                // does the same.
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
                UserViewModel userViewModel = (UserViewModel) this.first;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.second;
                NavHostController navHostController = (NavHostController) this.payload;
                // Case 0 expects first to be a UserViewModel, second a SubscriptionViewModel and
                // payload a NavHostController.
                com.bumptech.glide.d_2.J(userViewModel, subscriptionViewModel, this.callback, navHostController, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                SerializerLookup.Number((com.gartenia.callerid.model.secondnumber.Number) this.second, (UserViewModel) this.first, (SecondNumberViewModel) this.payload, this.callback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // This call takes its arguments in the order callback, second, first, payload,
                // which differs from the slot order.
                IconCache.String(this.callback, (SecondNumberViewModel) this.second, (UserViewModel) this.first, (String) this.payload, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                SecondNumberViewModel secondNumberViewModel = (SecondNumberViewModel) this.first;
                String str = (String) this.second;
                Function0 function0 = this.callback;
                SecondNumberScreensKt.NumberHeader((NavHostController) this.payload, secondNumberViewModel, str, function0, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // The default case, reached by any index other than 0 to 3, expects a modifier in
                // first, a BinaryFunction in second and a ComposableLambda in payload. Only the
                // generic constructor can build it.
                BinaryFunction binaryFunction = (BinaryFunction) this.second;
                ModifierCompanion screenModifier = (ModifierCompanion) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.payload;
                Function0 function02 = this.callback;
                ScreensKt.OverlayContainer(screenModifier, binaryFunction, function02, composableLambda, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
