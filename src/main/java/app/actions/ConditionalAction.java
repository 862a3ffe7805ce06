/*
 * Zero-argument action that runs a wrapped callback and then clears a state cell, or runs the
 * callback only when the cell's value passes a check picked by kind.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState flagState;

    public ConditionalAction(Function0 action, MutableState flagCell, int kind) {
        this.kind = kind;
        this.action = action;
        this.flagState = flagCell;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback runs before the clear, so it still sees the old value of the cell.
                this.action.invoke();
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 runs the callback only when the cell holds true. Kind 2 reads the cell as
                // a number and runs it at 50 or above, so 49.9 skips it and 50.0 runs it.
                if (((Boolean) this.flagState.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (((Number) this.flagState.getValue()).floatValue() >= 50.0f) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
