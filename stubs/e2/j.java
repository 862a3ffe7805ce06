// Stands for the shrunk build's holder of Glance's composition locals (e2.j): e is LocalColors, the colours
// GlanceTheme provides, which the widget rows read with the composer's consume; b is LocalContext.
package e2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.color.ColorProviders;

public final class j {
    public static final ProvidableCompositionLocal<android.content.Context> b = CompositionLocalsKt.getLocalContext();
    public static final ProvidableCompositionLocal<ColorProviders> e = CompositionLocalsKt.getLocalColors();

    private j() {
    }
}
