/*
 * Calls SecondNumberScreensKt.EmptyState again with the stored message and default mask, forcing
 * the low changed bit on through b0.
 */
package app.callerid.ui4;

public final class TextComposable implements cc.n_2 {
    public final int $$changed;
    public final int $$default;
    public final String $message;

    public TextComposable(String str, int i, int i2) {
        this.$message = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        int changedFlags = a0.d_2.b0(this.$$changed | 1);
        app.callerid.ui.SecondNumberScreensKt.EmptyState(this.$message, composer, changedFlags, this.$$default);
        return Ob.B_2.a;
    }
}
