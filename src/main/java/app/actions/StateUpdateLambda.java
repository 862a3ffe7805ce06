/*
 * Two-argument callback with two unrelated uses. With $tag 0 it stores the second argument, a Dp,
 * into stateFlow. With $tag 1 it renders CallerIdUiKt.InstructionsSection with stateFlow, using
 * the first argument as the Composer. The constructor taking an int sets $tag 1 whatever int is
 * passed; the single-argument one sets 0.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.CallerIdUiKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StateUpdateLambda implements Function2 {
    public final int $tag;
    public final MutableState stateFlow;

    public StateUpdateLambda(int i, MutableState mutableState) {
        this.$tag = 1;
        this.stateFlow = mutableState;
    }

    public StateUpdateLambda(MutableState mutableState) {
        this.$tag = 0;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tag) {
            case 0:
                ((Boolean) obj).getClass();
                // obj2's Dp (h1.e_2) itself is stored.
                this.stateFlow.setValue((androidx.compose.ui.unit.Dp) obj2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags = a0.d_2.b0(7);
                CallerIdUiKt.InstructionsSection(this.stateFlow, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
