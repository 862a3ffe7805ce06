/*
 * A composable callback that renders one of three screens from values held in generic slots. The
 * nine-argument constructor stores padding, two strings and the business view model in first
 * through fourth and takes kind from the caller. The seven-argument constructor stores the
 * second-number view model, voice view model, list and state and fixes kind at 2. invoke casts
 * each slot back to the type its branch expects, so kind and constructor must match.
 */
package app.callerid.ui;

import layout.PaddingValues;
import navigation.NavHostController;
import kotlin.Unit;
import compose.ComposeRuntime;
import compose.Composer;
import compose.MutableState;
import app.lorvitec.data.LorviTecViewModel;
import app.call.VoiceViewModel;
import kotlin.jvm.functions.Function2;
import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;
import app.ui.screens.AppUtils;
import app.ui.screens.ScreensKt;

import java.util.List;

public final class TypedAction implements Function2 {
    public final NavHostController navController;
    /**
     * Holds PaddingValues for kinds 0 and 1 and a SecondNumberViewModel for kind 2.
     */
    public final Object first;
    public final UserViewModel userViewModel;
    public final Object second;
    /**
     * A plain int passed to the screens for kinds 0 and 1; for kind 2 it also feeds the flags
     * given to SecondNumberScreen.
     */
    public final int extra;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public TypedAction(NavHostController navHostController, PaddingValues paddingValues, UserViewModel userViewModel, String str, int i, String str2, LorviTecViewModel lorviTecViewModel, int i2, int i3) {
        // With this constructor, kind 2 or any value other than 0 and 1 sends invoke to the
        // SecondNumberScreen branch, where a non-null padding value cast to SecondNumberViewModel
        // throws ClassCastException.
        this.kind = i3;
        this.navController = navHostController;
        this.first = paddingValues;
        this.userViewModel = userViewModel;
        this.second = str;
        this.extra = i;
        this.third = str2;
        this.fourth = lorviTecViewModel;
    }

    public TypedAction(NavHostController navHostController, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, VoiceViewModel voiceViewModel, List list, MutableState mutableState, int i) {
        this.kind = 2;
        this.navController = navHostController;
        this.first = secondNumberViewModel;
        this.userViewModel = userViewModel;
        this.second = voiceViewModel;
        this.third = list;
        this.fourth = mutableState;
        this.extra = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int iIntValue = ((Integer) object2).intValue();
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppUtils.ScreenContent(navController, (PaddingValues) first, userViewModel, (String) second, extra, (String) third, (LorviTecViewModel) fourth, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) object;
                int iUpdateChangedFlags2 = ComposeRuntime.updateChangedFlags(1);
                ScreensKt.SearchScaffold(navController, (PaddingValues) first, userViewModel, (String) second, extra, (String) third, (LorviTecViewModel) fourth, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) object;
                // extra | 1 keeps extra and sets its lowest bit, so extra 4 gives 5 and extra 5
                // stays 5.
                int iUpdateChangedFlags3 = ComposeRuntime.updateChangedFlags(extra | 1);
                CallScreenKt.SecondNumberScreen(navController, (SecondNumberViewModel) first, userViewModel, (VoiceViewModel) second, (List) third, (MutableState) fourth, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
