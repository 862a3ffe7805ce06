/*
 * Applies one of several fixed updates to a Boolean MutableState, chosen by kind, each time it is
 * invoked.
 */
package app.callerid.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {

    public final int kind;

    public final MutableState state;

    public ToggleStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 flips the value. Kinds 1, 3 and 4 set it to false. Kind 2, or any other number
        // such as 7 or -1, sets it to true. Only kind 0 reads the state, so only kind 0 needs a
        // Boolean already stored.
        switch (kind) {
            case 0:
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
