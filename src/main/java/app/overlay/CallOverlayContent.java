/*
 * Two-argument Compose lambda that draws the in-call overlay for one number. An instance with mode
 * 1 wraps a fresh mode-0 copy of itself in CallerIdTheme. Mode 0 remembers six state holders,
 * builds a CallerLookupCoroutine that receives four of them, and remembers three click callbacks.
 * It then passes the states' current values and the callbacks to CallScreenKt.InCallScreen.
 * Because the holders are remembered, the same objects survive recomposition, so whatever is later
 * written into them is what the next pass reads.
 */
package app.overlay;

import E.l0_2;

import Ob.B_2;

import a0.Q_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.billing.BackgroundTask;
import app.search.SearchRepository;
import app.callerid.ui.CallScreenKt;
import app.ui.theme.CallerIdThemeKt;

import com.gartenia.callerid.androidServices.CallingOverlayService;

import unnamed.UserResponse;

public final class CallOverlayContent implements cc.n_2 {
    /**
     * 0 draws the call screen directly; any other value takes the theme-wrapping branch.
     */
    public final int mode;
    public final UserResponse userResponse;
    public final CallingOverlayService overlayService;
    public final String number;
    public final SearchRepository searchRepository;

    public CallOverlayContent(UserResponse userResponse, CallingOverlayService service, String number, SearchRepository searchRepository, int mode) {
        this.mode = mode;
        this.userResponse = userResponse;
        this.overlayService = service;
        this.number = number;
        this.searchRepository = searchRepository;
    }

    /**
     * obj is the Composer and obj2 is the changed flags as a Number. Both branches return the unit
     * value B_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Drawing is skipped only when the low two bits of the flags equal 2 (for example
                // 6, binary 110) and C() on the composer returns true. P() is then called before
                // the early return.
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return B_2.a;
                    }
                }
                a0.q_2 composerImpl2 = new a0.q_2(composer);
                // Each W(key) opens a group that the next p(false) closes. The integer keys are
                // distinct, so each remembered slot stays tied to its own call site.
                composerImpl2.W(259500107);
                Object composeMutableState = a0.l_2.a;
                Object composeMutableState2 = Q_2.A;
                Object rememberedValue = composerImpl2.L();
                // a0.l_2.a marks a slot that has never been filled, so the state is created only
                // on the first composition and reused afterwards.
                if (rememberedValue == composeMutableState) {
                    rememberedValue = a0.d_2.O(Boolean.FALSE, composeMutableState2);
                    composerImpl2.g0(rememberedValue);
                }
                MutableState mutableState = (MutableState) rememberedValue;
                // Each r1.f_2.k call yields the next remembered slot, which is filled by the same
                // first-time check. In order, the six states start as false, false, 1, 1.0, empty
                // text and true.
                Object rememberValue = r1.f_2.k(composerImpl2, false, 259502475);
                if (rememberValue == composeMutableState) {
                    rememberValue = a0.d_2.O(Boolean.FALSE, composeMutableState2);
                    composerImpl2.g0(rememberValue);
                }
                MutableState mutableState2 = (MutableState) rememberValue;
                Object rememberValue2 = r1.f_2.k(composerImpl2, false, 259504903);
                if (rememberValue2 == composeMutableState) {
                    rememberValue2 = a0.d_2.O(1, composeMutableState2);
                    composerImpl2.g0(rememberValue2);
                }
                MutableState mutableState3 = (MutableState) rememberValue2;
                Object rememberValue3 = r1.f_2.k(composerImpl2, false, 259507369);
                if (rememberValue3 == composeMutableState) {
                    rememberValue3 = a0.d_2.O(Double.valueOf(1.0d), composeMutableState2);
                    composerImpl2.g0(rememberValue3);
                }
                MutableState mutableState4 = (MutableState) rememberValue3;
                Object rememberValue4 = r1.f_2.k(composerImpl2, false, 259509512);
                if (rememberValue4 == composeMutableState) {
                    rememberValue4 = a0.d_2.O("", composeMutableState2);
                    composerImpl2.g0(rememberValue4);
                }
                MutableState mutableState5 = (MutableState) rememberValue4;
                Object rememberValue5 = r1.f_2.k(composerImpl2, false, 259511658);
                if (rememberValue5 == composeMutableState) {
                    rememberValue5 = a0.d_2.O(Boolean.TRUE, composeMutableState2);
                    composerImpl2.g0(rememberValue5);
                }
                MutableState mutableState6 = (MutableState) rememberValue5;
                composerImpl2.p(false);
                Object unit = B_2.a;
                composerImpl2.W(259519150);
                // The non-short-circuit | runs all four comparisons on every pass, so each input
                // is checked even when an earlier one has already changed.
                boolean changed = composerImpl2.f(this.userResponse) | composerImpl2.h(this.overlayService) | composerImpl2.f(this.number) | composerImpl2.h(this.searchRepository);
                Object rememberedValue2 = composerImpl2.L();
                // The coroutine object is rebuilt when any of the four inputs differs from the
                // last pass. The state holders it receives stay the same objects either way.
                if (changed || rememberedValue2 == composeMutableState) {
                    CallerLookupCoroutine callerLookupCoroutine = new CallerLookupCoroutine(this.userResponse, this.overlayService, this.number, this.searchRepository, mutableState3, mutableState4, mutableState5, mutableState6);
                    composerImpl2.g0(callerLookupCoroutine);
                    rememberedValue2 = callerLookupCoroutine;
                }
                composerImpl2.p(false);
                // Called with the constant unit value as key, together with whichever coroutine
                // object the block above left in the slot.
                a0.d_2.f(composerImpl2, (kotlin.jvm.functions.Function2) rememberedValue2, unit);
                composerImpl2.W(259699446);
                boolean serviceChanged = composerImpl2.h(this.overlayService);
                Object rememberedTask = composerImpl2.L();
                if (serviceChanged || rememberedTask == composeMutableState) {
                    // Rebuilt only when overlayService changes; the 11 is passed through as given.
                    rememberedTask = new BackgroundTask(11, this.overlayService);
                    composerImpl2.g0(rememberedTask);
                }
                kotlin.jvm.functions.Function0 backgroundTask = (kotlin.jvm.functions.Function0) rememberedTask;
                composerImpl2.p(false);
                composerImpl2.W(259701460);
                boolean serviceChanged2 = composerImpl2.h(this.overlayService);
                Object rememberedToggle = composerImpl2.L();
                if (serviceChanged2 || rememberedToggle == composeMutableState) {
                    // The two SpeakerToggle callbacks differ only in state holder and last
                    // argument. This one gets the first remembered boolean with 0; the next gets
                    // the second boolean with 1.
                    rememberedToggle = new SpeakerToggle(this.overlayService, mutableState, 0);
                    composerImpl2.g0(rememberedToggle);
                }
                kotlin.jvm.functions.Function0 firstToggle = (kotlin.jvm.functions.Function0) rememberedToggle;
                composerImpl2.p(false);
                composerImpl2.W(259709420);
                boolean serviceChanged3 = composerImpl2.h(this.overlayService);
                Object rememberedToggle2 = composerImpl2.L();
                if (serviceChanged3 || rememberedToggle2 == composeMutableState) {
                    rememberedToggle2 = new SpeakerToggle(this.overlayService, mutableState2, 1);
                    composerImpl2.g0(rememberedToggle2);
                }
                kotlin.jvm.functions.Function0 secondToggle = (kotlin.jvm.functions.Function0) rememberedToggle2;
                composerImpl2.p(false);
                // InCallScreen reads the current values: the fifth state as text, the third as an
                // int, and the fourth truncated to an int (1.0 gives 1, 2.7 gives 2). It also
                // reads the first two booleans, the sixth boolean and the three remembered
                // callbacks.
                CallScreenKt.InCallScreen(new l0_2(0.0f, 0.0f, 0.0f, 0.0f), this.number, (String) mutableState5.getValue(), "", false, ((Number) mutableState3.getValue()).intValue(), (int) ((Number) mutableState4.getValue()).doubleValue(), true, false, ((Boolean) mutableState.getValue()).booleanValue(), ((Boolean) mutableState2.getValue()).booleanValue(), backgroundTask, firstToggle, secondToggle, ((Boolean) mutableState6.getValue()).booleanValue(), composer, 113273862, 0);
                return B_2.a;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    a0.q_2 composerImpl3 = new a0.q_2(composer2);
                    if (composerImpl3.C()) {
                        composerImpl3.P();
                        return B_2.a;
                    }
                }
                // Each pass builds a new mode-0 instance carrying the same four inputs. It is
                // handed to i0.b_2.c with a fixed key and then placed inside CallerIdTheme.
                CallerIdThemeKt.CallerIdTheme(false, false, i0.b_2.c(1509110316, new CallOverlayContent(this.userResponse, this.overlayService, this.number, this.searchRepository, 0), composer2), composer2, 384);
                return B_2.a;
        }
    }
}
