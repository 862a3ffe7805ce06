package app.callerid.ui4;

import app.ui.common.SectionTitles;
import app.functions.BinaryFunction;
import app.functions.Function0;
import lang.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;
import vector.ImageVectorHolder;

/**
 * Re-runs SectionTitle with the icon, text, two long colours and click action. The changed flags
 * get bit 0 set. flags is passed through.
 */
public final class SectionHeaderLambda implements BinaryFunction {
    public final ImageVectorHolder icon;
    public final String text;
    public final long color;
    public final long containerColor;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public SectionHeaderLambda(ImageVectorHolder imageVector, String str, long color, long j, Function0
            f, int i, int i2) {
        this.icon = imageVector;
        this.text = str;
        this.color = color;
        this.containerColor = j;
        this.onClick = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        SectionTitles.SectionTitle(this.icon, this.text, this.color, this.containerColor, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
