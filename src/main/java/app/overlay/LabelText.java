/*
 * Compose lambda that draws the stored text in one of two sizes and colors, with padding on one
 * side chosen by alignStart.
 */
package app.overlay;

import Ob.B_2;

import Y.k0_2;
import Y.m0_2;
import Y.y2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabelText implements cc.n_2 {
    public final String text;
    public final boolean emphasized;
    public final boolean alignStart;

    public LabelText(String str, boolean emphasized, boolean alignStart) {
        this.emphasized = emphasized;
        this.alignStart = alignStart;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2) {
            a0.q_2 composerImpl = new a0.q_2(composer);
            if (composerImpl.C()) {
                composerImpl.P();
                return B_2.a;
            }
        }
        boolean emphasized = this.emphasized;
        // emphasized gives 16 and plain gives 13, converted through e2.r_2.E before being used as
        // the size.
        long sp = e2.r_2.E(emphasized ? 16 : 13);
        a0.q_2 composerImpl2 = new a0.q_2(composer);
        composerImpl2.W(-413465870);
        // Emphasized text takes field o of the value read from m0_2.a inside its own W/p group.
        // Plain text uses the fixed u0.u_2.d.
        long color = emphasized ? ((k0_2) composerImpl2.k(m0_2.a)).o : u0.u_2.d;
        composerImpl2.p(false);
        Modifier modifier = n0.n_2.a;
        // When alignStart is true, 10 goes into the first of the four offset slots with 14 as the
        // last argument. Otherwise it goes into the third slot with 11.
        Modifier padded = this.alignStart ? androidx.compose.foundation.layout.b_2.k(modifier, 10, 0.0f, 0.0f, 0.0f, 14) : androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 10, 0.0f, 11);
        y2_2.b(this.text, padded, color, sp, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl2, 0, 3120, 120816);
        return B_2.a;
    }
}
