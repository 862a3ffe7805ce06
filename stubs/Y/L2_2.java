// Stands for androidx.compose.material3.TypographyKt as the shrunk build names it (Y.L2_2):
// field a is LocalTypography.
package Y;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class L2_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private L2_2() {
    }
}
