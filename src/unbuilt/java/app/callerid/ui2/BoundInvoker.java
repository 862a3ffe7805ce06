package app.callerid.ui2;

import H3.G_2;
import H3.u_2;

import I.e_2;

import a0.X_2;

import app.callerid.ui.SmsScreens;
import app.helpcenter.HelpCenterViewModel;
import app.secondnumber.SecondNumberViewModel;
import app.ui.ScreenHelpersKt;
import app.ui.numbers.RemoteConfigViewModel;
import app.ui.numbers.UserViewModel;
import app.ui.screens.AppUtils;

import java.util.List;

import n0.q_2;

/**
 * Holds the arguments for one of three composables and replays them when invoked with a composer
 * and an Integer. Which constructor ran fixes kind.
 */
public final class BoundInvoker implements cc.n_2 {
    // Selects which composable invoke() calls with the captured arguments
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    public BoundInvoker(u_2 navHostController, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, X_2 mutableState, List list, int i) {
        kind = 0;
        first = navHostController;
        second = secondNumberViewModel;
        third = userViewModel;
        fourth = mutableState;
        fifth = list;
        flags = i;
    }

    /**
     * Fields are filled out of parameter order here: activityHost goes to second and userViewModel
     * to third, matching the casts in case 1.
     */
    public BoundInvoker(G_2 screenRef, UserViewModel userViewModel, e_2 activityHost, HelpCenterViewModel helpCenterViewModel, RemoteConfigViewModel remoteConfigViewModel, int i) {
        kind = 1;
        first = screenRef;
        third = userViewModel;
        second = activityHost;
        fourth = helpCenterViewModel;
        fifth = remoteConfigViewModel;
        flags = i;
    }

    public BoundInvoker(q_2 modifier, cc.a_2 function0, cc.a_2 function02, int i, X_2 mutableState, X_2 mutableState2, int i2) {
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
                a0.m composer = (a0.m) obj;
                ((Integer) obj2).intValue();
                Object obj3 = third;
                // The lowest bit of flags is set before b0; for example, flags 6 becomes 7 and
                // flags 7 stays 7.
                int b0 = a0.d_2.b0(flags | 1);
                X_2 mutableState = (X_2) fourth;
                List list = (List) fifth;
                SmsScreens.SecondNumberScreen((u_2) first, (SecondNumberViewModel) second, (UserViewModel) obj3, mutableState, list, composer, b0);
                return Ob.B_2.a;
            case 1:
                a0.m composer2 = (a0.m) obj;
                ((Integer) obj2).intValue();
                UserViewModel userViewModel = (UserViewModel) third;
                int b02 = a0.d_2.b0(flags | 1);
                ScreenHelpersKt.MainTabScreen((G_2) first, userViewModel, (e_2) second, (HelpCenterViewModel) fourth, (RemoteConfigViewModel) fifth, composer2, b02);
                return Ob.B_2.a;
            // Any kind other than 0 or 1 lands here, and only the third constructor sets one.
            default:
                a0.m composer3 = (a0.m) obj;
                ((Integer) obj2).intValue();
                // Here flags is passed as an ordinary argument to SearchTopBar, so the last
                // argument comes from the constant 24625 instead.
                int b03 = a0.d_2.b0(24625);
                AppUtils.SearchTopBar((q_2) this.first, (cc.a_2) this.second, (cc.a_2) this.third, this.flags, (X_2) this.fourth, (X_2) this.fifth, composer3, b03);
                return Ob.B_2.a;
        }
    }
}
