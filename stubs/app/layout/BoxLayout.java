// Stands for androidx.compose.foundation.layout.BoxKt's box measure policy by a readable name:
// measurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints).
package app.layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
