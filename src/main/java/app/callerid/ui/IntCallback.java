/*
 * Binds a fixed int to a one-argument callback so that callback can later be fired with no
 * arguments.
 */
package app.callerid.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements cc.a_2 {
    public final Function1 callback;
    public final int value;
    public final int kind;

    public IntCallback(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        // Both branches box the stored value and pass it to the callback, so kind does not change
        // the outcome; with value 3, either branch calls callback.invoke(3).
        switch (kind) {
            case 0: {
                Integer numValueOf = Integer.valueOf(value);
                callback.invoke(numValueOf);
                return Unit.INSTANCE;
            }
            default: {
                Integer numValueOf2 = Integer.valueOf(value);
                callback.invoke(numValueOf2);
                return Unit.INSTANCE;
            }
        }
    }
}
