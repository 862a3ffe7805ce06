package y8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.ScreenHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts LabeledIconButton with the arguments it was composed with.
 */
public final class a_2 implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final long backgroundColor;
    public final long iconTint;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public a_2(ImageVector icon, String label, long backgroundColor, long iconTint, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.iconTint = iconTint;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenHelpersKt.LabeledIconButton(this.icon, this.label, this.backgroundColor, this.iconTint, this.onClick,
                (Composer) obj, a0.d_2.b0(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
