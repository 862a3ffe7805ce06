/*
 * Zero-argument action that writes Boolean values into two shared Compose state cells when invoke
 * runs, and kind picks which values it writes. Most kinds set one cell and clear or set the other,
 * some of them through setter helpers in ScreenHelpersKt. Kind 1 instead decides what to write
 * from the first cell's current value.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import app.ui.ScreenHelpersKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class BooleanPairAction implements Function0 {
    /**
     * kind selects the branch in invoke, and any value outside 0 to 6 takes the default branch,
     * which uses setCheckedFlag with true.
     */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public BooleanPairAction(MutableState firstCell, MutableState secondCell, int kind) {
        this.kind = kind;
        this.firstState = firstCell;
        this.secondState = secondCell;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState first = this.firstState;
                // The first cell must hold a non-null Boolean or the cast fails. When it is false,
                // only the second cell is raised. When it is true, both are cleared, second before
                // first.
                if (!((Boolean) first.getValue()).booleanValue()) {
                    MutableState second = this.secondState;
                    second.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                } else {
                    MutableState second = this.secondState;
                    second.setValue(Boolean.FALSE);
                    first.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 2:
                // Kinds 2 and 3 pass the second cell to setExpandedFlag with false, then raise the
                // first cell.
                ScreenHelpersKt.setExpandedFlag(this.secondState, false);
                this.firstState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                ScreenHelpersKt.setExpandedFlag(this.secondState, false);
                this.firstState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.secondState.setValue(Boolean.FALSE);
                this.firstState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                ScreenHelpersKt.setCheckedFlag(this.secondState, false);
                this.firstState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                ScreenHelpersKt.setExpandedFlag(this.secondState, true);
                this.firstState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ScreenHelpersKt.setCheckedFlag(this.secondState, true);
                this.firstState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
