// Stands for androidx.compose.foundation.layout.RowKt as the shrunk build names it (E.p0_2):
// b = rowMeasurePolicy called with an explicit composer.
package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class p0_2 {
    private p0_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Object composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, a0.q_2.composerOf(composer), changed);
    }
}
