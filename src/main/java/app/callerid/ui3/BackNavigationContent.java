/*
 * Emits a back-arrow icon tinted with the color given at construction. SettingsContentHost passes
 * it, through i0.b_2.c, as the last content argument of K0_2.g.
 */
package app.callerid.ui3;

import Ob.B_2;

import Y.C0_2;

public final class BackNavigationContent implements cc.n_2 {
    public final long colorValue;

    public BackNavigationContent(long value) {
        this.colorValue = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        a0.q_2 composerImpl;
        // When the low two bits of the flags equal 2 (for example 6 & 3 = 2) and C() is true, only
        // P() runs and no icon is emitted. Flags 0 or 1 always reach the icon call.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = new a0.q_2(composer)).C()) {
            composerImpl.P();
        } else {
            // colorValue is the long that SettingsContentHost passes along unchanged.
            C0_2.a(E0.c_2.u(), "Back", null, this.colorValue, composer, 48, 4);
        }
        return B_2.a;
    }
}
