/*
 * Draws a styled text field bound to a feedback state, with the index choosing the path. Index 0
 * builds the field itself. Any other index wraps a new index-0 instance so the field is laid out
 * left to right. The field's text comes from the state, its change callback is a StateSetter kept
 * in the composer, and HelpCenterContent supplies the inner content.
 */
package app.callerid.ui4;

import Y.K2_2;
import Y.L2_2;

import app.ui.theme.AppColors;

public final class ScreenContent implements cc.n_2 {
    public final int index;
    public final a0.X_2 $feedbackUiState;
    /**
     * Picks the text and cursor colour: AppColors.darkModeText when true, lightModeText otherwise.
     */
    public final boolean $isDark;
    public final n0.q_2 $modifier;

    public ScreenContent(a0.X_2 mutableState, boolean z, n0.q_2 modifier, int i) {
        this.index = i;
        this.$feedbackUiState = mutableState;
        this.$isDark = z;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        switch (this.index) {
            case 0:
                if ((((Number) obj2).intValue() & 3) != 2 || !((a0.q_2) composer).C()) {
                    a0.q_2 composerImpl = (a0.q_2) composer;
                    a0.X_2 mutableState = this.$feedbackUiState;
                    // The state's value is read each time index 0 runs, so the field always shows
                    // the latest stored value.
                    b1.y_2 apiResult = (b1.y_2) mutableState.getValue();
                    V0.J_2 textStyleA = V0.J_2.a(((K2_2) composerImpl.k(L2_2.a)).g, this.$isDark ? AppColors.darkModeText : AppColors.lightModeText, e2.r_2.E(20), a1.y_2.y, null, 0L, 3, 0, 0L, null, null, 16744440);
                    // The cursor takes the text color only once the field holds text.
                    u0.Q_2 cursorBrush = new u0.Q_2(((b1.y_2) mutableState.getValue()).a.v.length() == 0 ? u0.u_2.k : this.$isDark ? AppColors.darkModeText : AppColors.lightModeText);
                    M.Y_2 keyboardOptions = new M.Y_2(M.Y_2.d.b, 7, 115);
                    // The StateSetter is reused across runs. A new one is made and stored through
                    // g0 only when f reports a change for the state or L() returns a0.l_2.a.
                    composerImpl.W(1336434499);
                    boolean changed = composerImpl.f(mutableState);
                    Object cached = composerImpl.L();
                    if (changed || cached == a0.l_2.a) {
                        cached = new app.calllog.widget.StateSetter(25, mutableState);
                        composerImpl.g0(cached);
                    }
                    cc.k_2 unaryFunction = (cc.k_2) cached;
                    composerImpl.p(false);
                    // HelpCenterContent is built with index 4 and the same state and dark flag.
                    i0.a_2 composableLambdaC = i0.b_2.c(1468926192, new app.ui.screens.HelpCenterContent(mutableState, this.$isDark, 4), composerImpl);
                    M.k_2.a(apiResult, unaryFunction, this.$modifier, false, textStyleA, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush, composableLambdaC, composerImpl, 100663296, 16024);
                } else {
                    ((a0.q_2) composer).P();
                }
                return Ob.B_2.a;
            default:
                // When the body is not skipped, every run makes a new index-0 ScreenContent with
                // the same state, dark flag and modifier and passes it to a0.d_2.a.
                if ((((Number) obj2).intValue() & 3) != 2 || !((a0.q_2) composer).C()) {
                    // Lays the field out left to right regardless of the locale.
                    a0.d_2.a(N0.y0_2.l.a(h1.k_2.Ltr), i0.b_2.c(802681805, new ScreenContent(this.$feedbackUiState, this.$isDark, this.$modifier, 0), composer), composer, 56);
                } else {
                    ((a0.q_2) composer).P();
                }
                return Ob.B_2.a;
        }
    }
}
