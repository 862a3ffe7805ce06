/*
 * Wraps a one-argument callback and a fixed boolean so that the no-argument invoke passes that
 * boolean, boxed, to the callback.
 */
package app.ui.screens;

public final class BooleanCallbackAction implements cc.a_2 {
    public final cc.k_2 source;
    public final boolean value;

    public BooleanCallbackAction(cc.k_2 source, boolean value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.source.invoke(Boolean.valueOf(this.value));
        return Ob.B_2.a;
    }
}
