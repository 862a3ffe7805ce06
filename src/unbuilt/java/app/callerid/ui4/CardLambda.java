package app.callerid.ui4;

import app.ui.cards.Cards;
import composable.ComposableLambda;
import app.functions.BinaryFunction;
import app.functions.Function0;
import lang.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

/**
 * Re-runs ClickableCard. The four long colours are passed in constructor order: container,
 * content, icon, outline. A swap at the call site compiles silently. The changed flags get bit 0
 * set.
 */
public final class CardLambda implements BinaryFunction {
    public final ComposableLambda state;
    public final String modifier;
    public final boolean text;
    public final long containerColor;
    public final long contentColor;
    public final long iconColor;
    public final long outlineColor;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public CardLambda(ComposableLambda composableLambda, String str, boolean z, long j, long j2, long j3, long j4, Function0 f, int i2, int i3) {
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
        Cards.ClickableCard(this.state, this.modifier, this.text, this.containerColor, this.contentColor, this.iconColor, this.outlineColor, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
