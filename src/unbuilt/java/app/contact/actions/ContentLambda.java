/*
 * Composable body with two shared instances: primary, with variant 0, and secondary, with variant
 * 1. Both read the second argument as a Number and test its low two bits together with the
 * composer's C() before making their call. Variant 0 passes a value from a.a_2.H for a fixed
 * integer to Y.y2_2.b. Any other variant passes a value from a6.b_2.L and a value built from
 * n0.n_2.a and 180 to a.a_2.e.
 */
package app.contact.actions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda primary = new ContentLambda(0);
    public static final ContentLambda secondary = new ContentLambda(1);
    public final int variant;

    public ContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Emit only when the composer cannot skip this group
                if ((((Number) obj2).intValue() & 3) != 2 || !((a0.q_2) composer).C()) {
                    Y.y2_2.b(a.a_2.H(composer, 2131820786), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((a0.q_2) composer).P();
                    break;
                }
            default:
                // This uses the same low-bit test as variant 0, with 2 leading to the C() check.
                if ((((Number) obj2).intValue() & 3) != 2 || !((a0.q_2) composer).C()) {
                    a.a_2.e((H4.a_2) a6.b_2.L(new L4.o_2(2131755008), composer).getValue(), androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 180), composer, 1572912);
                    break;
                } else {
                    ((a0.q_2) composer).P();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
