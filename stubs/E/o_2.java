// Stands for androidx.compose.foundation.layout.BoxKt as the shrunk build names it (E.o_2):
// e = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints).
package E;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class o_2 {
    private o_2() {
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content */
    public static void a(androidx.compose.ui.Modifier modifier, Object composer, int changed) {
        BoxKt.Box(modifier, a0.q_2.composerOf(composer), changed);
    }
}
