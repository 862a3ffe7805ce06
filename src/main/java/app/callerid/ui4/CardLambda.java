package app.callerid.ui4;

import app.screens.ScreenContents;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Re-runs LabeledButton. The four long colours are passed in constructor order: container,
 * content, icon, outline. A swap at the call site compiles silently. The changed flags get bit 0
 * set.
 */
public final class CardLambda implements Function2 {
    public final i0.a_2 state;
    public final String modifier;
    public final boolean text;
    public final long containerColor;
    public final long contentColor;
    public final long iconColor;
    public final long outlineColor;
    public final cc.a_2 onClick;
    public final int changed;
    public final int flags;

    public CardLambda(i0.a_2 composableLambda, String str, boolean z, long j, long j2, long j3, long j4, cc.a_2 f, int i2, int i3) {
        this.state = composableLambda;
        this.modifier = str;
        this.text = z;
        this.containerColor = j;
        this.contentColor = j2;
        this.iconColor = j3;
        this.outlineColor = j4;
        this.onClick = f;
        this.changed = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ScreenContents.LabeledButton(this.state, this.modifier, this.text, this.containerColor, this.contentColor, this.iconColor, this.outlineColor, this.onClick, (Composer) obj, a0.d_2.b0(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
