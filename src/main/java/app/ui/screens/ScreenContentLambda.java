/*
 * Composable-content class whose caseId picks one of eight small UI pieces, each built from the
 * one captured object. The pieces are a call log's contact number, a six-country list, a button
 * built from a NavHostController, a locale-dependent layout direction, a button built from a
 * UiState, an image loaded through a coil ImageLoader, styled annotated text, and an
 * outbound-call-cost label. The captured object is cast to a different type in each case, so the
 * id and the object must be chosen together. Cases 1, 2 and 4 keep the object they build in the
 * composer's slot, reading it with L and storing it with g0. They rebuild it only when a check on
 * its inputs returns true or the slot equals a0.l_2.a.
 */
package app.ui.screens;

import N0.y0_2;

import Y.K2_2;
import Y.L2_2;
import Y.y2_2;

import app.billing.BackgroundTask;
import app.callerid.contact.ToolbarComposables;
import app.ui.components.Buttons;
import app.callerid.ui.LazyListBuilder;
import app.profile.NavigationAction;
import app.bellalia.UiState;
import app.ui.theme.AppColors;

import com.gartenia.callerid.data.BusinessCountry;
import com.gartenia.callerid.model.secondnumber.CallLog;
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse;

import java.util.List;
import java.util.Locale;

public final class ScreenContentLambda implements cc.n_2 {
    /**
     * Selects the case in invoke. Values above 6 and negative values all fall to the default case,
     * which expects a NumberCostsResponse.
     */
    public final int caseId;
    /**
     * Single captured value whose type depends on caseId; a mismatch fails with ClassCastException
     * at the cast inside invoke.
     */
    public final Object captured;

    public ScreenContentLambda(int id, Object captured) {
        this.caseId = id;
        this.captured = captured;
    }

    // Each case skips composition when nothing changed and the composer can skip.
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseId) {
            case 0: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer2).C()) {
                    new a0.q_2(composer2).P();
                } else {
                    String contactNumber = ((CallLog) this.captured).getContact_number();
                    // A null contact number is shown as an empty string rather than passed on as
                    // null.
                    String text = contactNumber == null ? "" : contactNumber;
                    // The style copies the g style of the K2_2 value read through L2_2.a,
                    // overriding the size and setting a FontWeight of 700.
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            V0.J_2.a(((K2_2) new a0.q_2(composer2).k(L2_2.a)).g, 0L, e2.r_2.E(16), new androidx.compose.ui.text.font.FontWeight(700), null, 0L, 0,
                                    0, 0L, null, null, 16777209), composer2, 0, 0, 65534);
                }
                return Ob.B_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer3).C()) {
                    new a0.q_2(composer3).P();
                } else {
                    // Builds a new six-entry list on each run of this branch. Each entry pairs a
                    // string resource with a dial code and the same two-letter code twice.
                    List countries = kotlin.collections.CollectionsKt.listOf(new BusinessCountry[]{new BusinessCountry(a.a_2.H(composer3, 2131820938), "+965", "kw", "kw"), new BusinessCountry(a.a_2.H(composer3, 2131821260), "+966", "sa", "sa"), new BusinessCountry(a.a_2.H(composer3, 2131821159), "+968", "om", "om"), new BusinessCountry(a.a_2.H(composer3, 2131821373), "+971", "ae", "ae"), new BusinessCountry(a.a_2.H(composer3, 2131820614), "+973", "bh", "bh"), new BusinessCountry(a.a_2.H(composer3, 2131821227), "+974", "qa", "qa")});
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c(n0.n_2.a, 0.65f), 10, 0.0f, 2);
                    a0.q_2 composerImpl = new a0.q_2(composer3);
                    composerImpl.W(-727540100);
                    // Both checks run and their results are ORed, so the callback is checked even
                    // when the list check already returned true.
                    boolean z = composerImpl.f(countries);
                    cc.k_2 unaryFunction = (cc.k_2) this.captured;
                    z |= composerImpl.f(unaryFunction);
                    Object nextSlot = composerImpl.L();
                    if (z || nextSlot == a0.l_2.a) {
                        nextSlot = new LazyListBuilder(countries, unaryFunction, 2);
                        composerImpl.g0(nextSlot);
                    }
                    composerImpl.p(false);
                    ic.J_2.a(modifier, null, null, false, null, null, null, false, (cc.k_2) nextSlot, composerImpl, 6, 254);
                }
                return Ob.B_2.a;
            }
            case 2: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
                // This case tests the opposite condition of the others, so drawing happens in the
                // first branch and P in the else branch. The outcome for each input matches the
                // other cases.
                if ((((Number) changed).intValue() & 3) != 2 || !new a0.q_2(composer4).C()) {
                    String stringResource = a.a_2.H(composer4, 2131821253);
                    long buttonColor = AppColors.color;
                    a0.q_2 composerImpl2 = new a0.q_2(composer4);
                    composerImpl2.W(-2023296035);
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.captured;
                    // Only the NavHostController is checked, so the NavigationAction with code 13
                    // is rebuilt when that check returns true or when the slot holds a0.l_2.a.
                    boolean z2 = composerImpl2.h(navController);
                    Object nextSlot2 = composerImpl2.L();
                    if (z2 || nextSlot2 == a0.l_2.a) {
                        nextSlot2 = new NavigationAction(navController, 13);
                        composerImpl2.g0(nextSlot2);
                    }
                    composerImpl2.p(false);
                    // Unlike case 4, this call supplies AppColors.color as the fourth argument and
                    // passes 3072 and 16372 instead of 0 and 16380.
                    Buttons.INSTANCE.ActionButton(stringResource, (cc.a_2) nextSlot2, null, buttonColor, 0.0f, 0L, null, null, 0L, false, false, null, null, 0.0f, composerImpl2, 3072, 0, 16372);
                } else {
                    new a0.q_2(composer4).P();
                }
                return Ob.B_2.a;
            }
            case 3: {
                // The comparison is an exact match on getLanguage(), so a locale with language
                // "ar" and any country, such as ar-EG, yields Rtl, while "en" yields Ltr. The
                // provided direction applies to ToolbarComposables.titleLambda.
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer5).C()) {
                    new a0.q_2(composer5).P();
                } else {
                    // Arabic locale switches the layout to right-to-left
                    a0.d_2.a(y0_2.l.provides(((Locale) this.captured).getLanguage().equals("ar") ? androidx.compose.ui.unit.LayoutDirection.Rtl : androidx.compose.ui.unit.LayoutDirection.Ltr), ToolbarComposables.titleLambda, composer5, 56);
                }
                return Ob.B_2.a;
            }
            case 4: {
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer6).C()) {
                    new a0.q_2(composer6).P();
                } else {
                    String stringResource2 = a.a_2.H(composer6, 2131820695);
                    a0.q_2 composerImpl3 = new a0.q_2(composer6);
                    composerImpl3.W(-334503682);
                    UiState uiState = (UiState) this.captured;
                    boolean z3 = composerImpl3.h(uiState);
                    Object nextSlot3 = composerImpl3.L();
                    if (z3 || nextSlot3 == a0.l_2.a) {
                        // The BackgroundTask with code 6 wraps the captured UiState. It is rebuilt
                        // when the check on uiState returns true or when the slot holds a0.l_2.a.
                        nextSlot3 = new BackgroundTask(6, uiState);
                        composerImpl3.g0(nextSlot3);
                    }
                    composerImpl3.p(false);
                    Buttons.INSTANCE.ActionButton(stringResource2, (cc.a_2) nextSlot3, null, 0L, 0.0f, 0L, null, null, 0L, false, false, null, null, 0.0f, composerImpl3, 0, 0, 16380);
                }
                return Ob.B_2.a;
            }
            case 5: {
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer7).C()) {
                    new a0.q_2(composer7).P();
                } else {
                    // Passes a drawable resource id, the label "microphone animated" and the
                    // captured coil ImageLoader.
                    s4.w_2.c(Integer.valueOf(2131231037), "microphone animated", (coil.ImageLoader) this.captured, androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 0.5f), 16), K0.i_2.b, composer7, 12586032, 0, 8048);
                }
                return Ob.B_2.a;
            }
            case 6: {
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer8).C()) {
                    new a0.q_2(composer8).P();
                } else {
                    // Copies the e style read through L2_2.a with a size override. The bold weight
                    // of 700 is passed to y2_2.c as its own argument rather than inside the style.
                    androidx.compose.ui.text.TextStyle textStyle = V0.J_2.a(((K2_2) new a0.q_2(composer8).k(L2_2.a)).e, 0L, e2.r_2.E(12), null, null, 0L, 0, 0, 0L, null, null, 16777213);
                    androidx.compose.ui.text.font.FontWeight fontWeightOption = new androidx.compose.ui.text.font.FontWeight(700);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.j(n0.n_2.a, 0.0f, 16, 1);
                    y2_2.c((androidx.compose.ui.text.AnnotatedString) this.captured, modifier, 0L, 0L, fontWeightOption, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer8, 196656, 131036);
                }
                return Ob.B_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && new a0.q_2(composer9).C()) {
                    new a0.q_2(composer9).P();
                } else {
                    // A null outbound cost is formatted as 0; a cost of 5 fills the string
                    // resource's single argument with 5.
                    Integer outboundCallCost = ((NumberCostsResponse) this.captured).getOutbound_call_cost();
                    y2_2.b(a.a_2.G(2131821173, new Object[]{outboundCallCost != null ? outboundCallCost.intValue() : 0}, composer9), androidx.compose.foundation.layout.b_2.h(n0.n_2.a, 8), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 48, 0, 131068);
                }
                return Ob.B_2.a;
            }
        }
    }
}
