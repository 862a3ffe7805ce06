/*
 * Captures the arguments of CallerIdComposablesKt.ConfirmationDialog, including three i0.a_2
 * lambdas and an a0.X_2 state, and calls it again with a given composer.
 */
package app.callerid.ui4;

public final class TextFieldComposable implements cc.n_2 {
    public final long $bodyColor;
    public final String $description;
    public final i0.a_2 $icon;
    public final i0.a_2 $title;
    public final String $type;
    public final int $$changed;
    public final int $$default;
    public final i0.a_2 $confirmButton;
    /**
     * Despite its name, this field holds an a0.X_2 state object, passed as the dialog's seventh
     * argument.
     */
    public final a0.X_2 $onDismiss;

    public TextFieldComposable(String str, String str2, long j, i0.a_2 composableLambda, i0.a_2 composableLambda2, i0.a_2 composableLambda3, a0.X_2 mutableState, int i, int i2) {
        this.$type = str;
        this.$description = str2;
        this.$bodyColor = j;
        this.$icon = composableLambda;
        this.$title = composableLambda2;
        this.$confirmButton = composableLambda3;
        this.$onDismiss = mutableState;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        // The stored changed flags go through b0 with bit 0 forced on, so for example 2 becomes 3.
        // The default mask is passed on untouched.
        int changedFlags = a0.d_2.b0(this.$$changed | 1);
        i0.a_2 composableLambda = this.$icon;
        a0.X_2 mutableState = this.$onDismiss;
        int i = this.$$default;
        app.callerid.ui.CallerIdComposablesKt.ConfirmationDialog(this.$type, this.$description, this.$bodyColor, composableLambda, this.$title, this.$confirmButton, mutableState, composer, changedFlags, i);
        return Ob.B_2.a;
    }
}
