/*
 * Captures the arguments for one of three composable screens at construction and replays them when
 * the Compose runtime calls invoke with a Composer and an int. Each constructor fixes kind, and
 * invoke uses it to pick the target: 0 for SecondNumberScreen, 1 for MainTabScreen, and any other
 * value for SearchActionsRow. The five Object fields are untyped slots, so invoke must cast each
 * slot back to the exact type its constructor stored there.
 */
package app.callerid.ui2;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.MutableState;

import app.callerid.ui.SmsScreens;
import app.helpcenter.HelpCenterViewModel;
import app.secondnumber.SecondNumberViewModel;
import app.ui.ScreenHelpersKt;
import app.ui.numbers.RemoteConfigViewModel;
import app.ui.numbers.UserViewModel;
import app.ui.screens.AppUtils;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class BoundInvoker implements cc.n_2 {
    // Selects which composable invoke() calls with the captured arguments
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    /**
     * The slots are filled first through fifth in the same order as the SecondNumberScreen
     * parameters.
     */
    public BoundInvoker(NavController navHostController, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, MutableState mutableState, List list, int i) {
        kind = 0;
        first = navHostController;
        second = secondNumberViewModel;
        third = userViewModel;
        fourth = mutableState;
        fifth = list;
        flags = i;
    }

    /**
     * Unlike the other constructors, this one puts the PagerState into second and the
     * UserViewModel into third. Case 1 of invoke reads them back in that crossed order, so both
     * sides must change together.
     */
    public BoundInvoker(NavHostController screenRef, UserViewModel userViewModel, PagerState activityHost, HelpCenterViewModel helpCenterViewModel, RemoteConfigViewModel remoteConfigViewModel, int i) {
        kind = 1;
        first = screenRef;
        third = userViewModel;
        second = activityHost;
        fourth = helpCenterViewModel;
        fifth = remoteConfigViewModel;
        flags = i;
    }

    /**
     * For this kind, the int i stored in flags is passed to SearchActionsRow as an ordinary
     * argument and is not fed into b0.
     */
    public BoundInvoker(Modifier modifier, cc.a_2 function0, cc.a_2 function02, int i, MutableState mutableState, MutableState mutableState2, int i2) {
        kind = 2;
        first = modifier;
        second = function0;
        third = function02;
        flags = i;
        fourth = mutableState;
        fifth = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                Object obj3 = third;
                // The value handed to the screen is built from flags with its lowest bit set
                // before b0 is applied; for example, flags 6 becomes 7.
                int b0 = a0.d_2.b0(flags | 1);
                MutableState mutableState = (MutableState) fourth;
                List list = (List) fifth;
                SmsScreens.SecondNumberScreen((NavController) first, (SecondNumberViewModel) second, (UserViewModel) obj3, mutableState, list, composer, b0);
                return Ob.B_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                UserViewModel userViewModel = (UserViewModel) third;
                int b02 = a0.d_2.b0(flags | 1);
                ScreenHelpersKt.MainTabScreen((NavHostController) first, userViewModel, (PagerState) second, (HelpCenterViewModel) fourth, (RemoteConfigViewModel) fifth, composer2, b02);
                return Ob.B_2.a;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int b03 = a0.d_2.b0(24625);
                AppUtils.SearchActionsRow((Modifier) this.first, (cc.a_2) this.second, (cc.a_2) this.third, this.flags, (MutableState) this.fourth, (MutableState) this.fifth, composer3, b03);
                return Ob.B_2.a;
        }
    }
}
