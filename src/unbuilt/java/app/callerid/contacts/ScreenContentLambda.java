/*
 * Composable content callback that holds up to seven untyped arguments plus an int and forwards
 * them to one of four screen functions picked by id: ScreenHost, ContactScreen, ListScreen or
 * HelpFeatureItem. The caller passes the composer as the first invoke argument and an Integer as
 * the second, which is only unboxed. Each slot is cast to the type the chosen screen expects, so
 * the objects given at construction must match the id, or invoke throws ClassCastException.
 */
package app.callerid.contacts;

import E.k0_2;

import H3.G_2;
import H3.u_2;

import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.callerid.telecom.UiHelpers;

import app.call.VoiceViewModel;

import app.host.ScreenHostKt;

import app.screen.ScreenModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.screens.ComposeHelpers;

import app.ui.screens2.CallerIdScreensKt;

import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature;
import com.gartenia.callerid.model.search.Contact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int id;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    public final int intArg;

    public final Object seventh;

    /**
     * Fixes id at 3, which invoke handles in its default branch; secondText lands in seventh,
     * matching the argument order HelpFeatureItem reads.
     */
    public ScreenContentLambda(HelpAndSupportFeature feature, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, String firstText, String secondText, int intArg, int mask) {
        this.id = 3;
        this.first = feature;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.sixth = firstText;
        this.seventh = secondText;
        this.intArg = intArg;
    }

    /**
     * General form whose arguments map to the slots one to one; id chooses the screen, and any
     * value other than 0, 1 or 2 falls through to HelpFeatureItem.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int intArg, int id) {
        this.id = id;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            case 0:
                a0.m composer = (a0.m) obj;
                ((Integer) obj2).intValue();
                // The stored int is passed with its lowest bit forced on before a0.d_2.b0
                // processes it; for example 6 becomes 7 and 7 stays 7.
                int updated = a0.d_2.b0(this.intArg | 1);
                ScreenModel screenModel = (ScreenModel) this.third;
                int flags = updated;
                I.e_2 launcher = (I.e_2) this.sixth;
                Intent intent = (Intent) this.seventh;
                ScreenHostKt.ScreenHost((k0_2) this.first, (G_2) this.second, screenModel, (MutableState) this.fourth, (MutableState) this.fifth, launcher, intent, composer, flags);
                break;
            case 1:
                a0.m composer2 = (a0.m) obj;
                ((Integer) obj2).intValue();
                UiHelpers.ContactScreen((Function0) this.first, (List) this.second, (u_2) this.third, (Contact) this.fourth, (VoiceViewModel) this.fifth, (SecondNumberViewModel) this.sixth, (UserViewModel) this.seventh, composer2, a0.d_2.b0(this.intArg | 1));
                break;
            case 2:
                a0.m composer3 = (a0.m) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.ListScreen((Function0) this.first, (List) this.second, (u_2) this.third, (MutableState) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function1) this.seventh, composer3, a0.d_2.b0(this.intArg | 1));
                break;
            default:
                a0.m composer4 = (a0.m) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, intArg goes in as a plain argument here, and the
                // final argument is built from the constant 49 rather than from intArg.
                CallerIdScreensKt.HelpFeatureItem((HelpAndSupportFeature) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (String) this.sixth, (String) this.seventh, this.intArg, composer4, a0.d_2.b0(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
