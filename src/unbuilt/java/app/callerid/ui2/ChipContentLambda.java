/*
 * Stores the arguments of a CountrySelectionScreenKt.ClickablePill call and replays it, with the
 * composer it is given, each time the two-argument invoke runs.
 */
package app.callerid.ui2;

import app.keypad.CountrySelectionScreenKt;

public final class ChipContentLambda implements cc.n_2 {
    public final long tint;
    public final cc.a_2 leadingContent;
    public final cc.a_2 trailingContent;
    public final float spacing;
    public final i0.a_2 content;
    public final int changedBits;
    public final int defaultBits;

    public ChipContentLambda(long tint, cc.a_2 leadingContent, cc.a_2 trailingContent, float spacing, i0.a_2 content, int changedBits, int defaultBits) {
        this.tint = tint;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.spacing = spacing;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // cc.n_2
    public final Object invoke(Object composer, Object changedArg) {
        // Throws NullPointerException when changedArg is null; the incoming value is dropped and
        // the stored changedBits go out with bit 1 set, so changedBits 6 becomes 7 before
        // a0.d_2.b0, while defaultBits pass through without b0.
        changedArg.getClass();
        ((Number) changedArg).intValue();
        CountrySelectionScreenKt.ClickablePill(this.tint, this.leadingContent, this.trailingContent, this.spacing, this.content, (a0.m) composer, a0.d_2.b0(this.changedBits | 1), this.defaultBits);
        return Ob.B_2.a;
    }
}
