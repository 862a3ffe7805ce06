/*
 * Composable content lambdas, one shared constant per kind, selected in invoke(composer, marker).
 * Every branch has the same shape. When the marker's low two bits equal 2 and C() on an a0.q_2
 * wrapping the composer returns true, it calls P(). Otherwise it makes one C0_2.a call with an
 * image value, an optional text, an optional modifier and trailing integers. The lambda holder
 * classes wrap these constants instead of creating new instances.
 */
package app.ui.screens;

import Y.C0_2;

public final class IconComposable implements cc.n_2 {
    /**
     * Kinds map as USER_ICON 0, LARGE_LABELED_ICON 1, LABELED_ICON 2, UNLABELED_ICON 3, SMALL_ICON
     * 4 and EMPTY_ICON 5. SETTINGS_ICON 6, and any value outside 0–5, reach the default branch.
     */
    public static final IconComposable EMPTY_ICON = new IconComposable(5);
    public static final IconComposable LABELED_ICON = new IconComposable(2);
    public static final IconComposable LARGE_LABELED_ICON = new IconComposable(1);
    public static final IconComposable SETTINGS_ICON = new IconComposable(6);
    public static final IconComposable SMALL_ICON = new IconComposable(4);
    public static final IconComposable UNLABELED_ICON = new IconComposable(3);
    public static final IconComposable USER_ICON = new IconComposable(0);
    public final int kind;

    public IconComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                // Example: marker 6 gives 6 & 3 = 2, so C() is consulted. Marker 7 gives 3 and
                // always reaches C0_2.a. The same test opens every branch.
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer2).C()) {
                    new a0.q_2(composer2).P();
                } else {
                    C0_2.a(ec.a_2.v(), "user icon", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 20), 0L, composer2, 432, 8);
                }
                return Ob.B_2.a;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer3).C()) {
                    new a0.q_2(composer3).P();
                } else {
                    // Kinds 1 and 2 run identical code: the same image, text from a.a_2.H for the
                    // same id, a modifier built from 30, and 384 and 8 as trailing integers.
                    C0_2.a(E0.c_2.u(), a.a_2.H(composer3, 2131820695), androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 30), 0L, composer3, 384, 8);
                }
                return Ob.B_2.a;
            case 2:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer4).C()) {
                    new a0.q_2(composer4).P();
                } else {
                    C0_2.a(E0.c_2.u(), a.a_2.H(composer4, 2131820695), androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 30), 0L, composer4, 384, 8);
                }
                return Ob.B_2.a;
            case 3:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer5).C()) {
                    new a0.q_2(composer5).P();
                } else {
                    // Kinds 3 and 4 run identical code and pass no modifier, with 0 and 12 as
                    // trailing integers.
                    C0_2.a(E0.c_2.u(), a.a_2.H(composer5, 2131820695), null, 0L, composer5, 0, 12);
                }
                return Ob.B_2.a;
            case 4:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer6).C()) {
                    new a0.q_2(composer6).P();
                } else {
                    C0_2.a(E0.c_2.u(), a.a_2.H(composer6, 2131820695), null, 0L, composer6, 0, 12);
                }
                return Ob.B_2.a;
            case 5:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer7).C()) {
                    new a0.q_2(composer7).P();
                } else {
                    // Only this branch passes u0.u_2.k in the fourth position instead of 0L, and
                    // null for both text and modifier.
                    C0_2.a(E0.c_2.u(), null, null, u0.u_2.k, composer7, 3120, 4);
                }
                return Ob.B_2.a;
            default:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composer;
                if ((((Number) marker).intValue() & 3) == 2 && new a0.q_2(composer8).C()) {
                    new a0.q_2(composer8).P();
                } else {
                    // The default branch uses a.a_2.v() as the image, the literal text "Settings"
                    // and a modifier built from 25.
                    C0_2.a(a.a_2.v(), "Settings", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 25), 0L, composer8, 432, 8);
                }
                return Ob.B_2.a;
        }
    }
}
