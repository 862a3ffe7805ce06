// Stands for androidx.compose.material3.ColorSchemeKt as the shrunk build names it (Y.m0_2):
// field a is LocalColorScheme.
package Y;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class m0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private m0_2() {
    }
}
