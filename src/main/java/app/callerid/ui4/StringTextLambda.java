/*
 * Draws one text item chosen by the low bit of text: an odd value picks the first of two string
 * resource ids, and an even value picks the second.
 */
package app.callerid.ui4;

import Y.y2_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringTextLambda implements Function2 {
    public final int text;

    public StringTextLambda(int num) {
        text = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the changed int equal 2 and the
        // composer reports that it is skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            String text2 = a.a_2.H(composer, (text & 1) != 0 ? 2131820544 : 2131821163);
            long packed = e2.r_2.E(10);
            y2_2.b(text2, null, u0.u_2.f, packed, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
