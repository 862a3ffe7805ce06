// Stands for androidx.compose.foundation.layout.ColumnKt as the shrunk build names it (E.u_2):
// a = columnMeasurePolicy called with an explicit composer.
package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class u_2 {
    private u_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Object composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, a0.q_2.composerOf(composer), changed);
    }
}
