/*
 * Zero-argument click handler that switches among three flags plus enabledState. Mode 0 clears
 * firstState, secondState and thirdState and sets enabledState to true. Modes 1, 2 and any other
 * value each pass true for exactly one of the three flags and false for the other two, then set
 * enabledState to false.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.compose.runtime.MutableState;

import app.ui.ScreenHelpersKt;

public final class DialogStateAction implements cc.a_2 {
    /**
     * 0 resets all three flags. 1, 2 and any other value select firstState, secondState or
     * thirdState in turn.
     */
    public final int mode;
    public final MutableState enabledState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public DialogStateAction(MutableState enabledState, MutableState firstState, MutableState secondState, MutableState thirdState, int mode) {
        this.mode = mode;
        this.enabledState = enabledState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Here firstState and secondState are written directly. The other modes go through
                // setVisibleFlag and setEnabledFlag instead.
                this.firstState.setValue(Boolean.FALSE);
                Boolean bool = Boolean.FALSE;
                this.secondState.setValue(bool);
                this.thirdState.setValue(bool);
                this.enabledState.setValue(Boolean.TRUE);
                return B_2.a;
            case 1:
                ScreenHelpersKt.setVisibleFlag(this.firstState, true);
                ScreenHelpersKt.setEnabledFlag(this.secondState, false);
                this.thirdState.setValue(Boolean.FALSE);
                // enabledState is false whenever one flag is selected, and true only in mode 0.
                this.enabledState.setValue(Boolean.FALSE);
                return B_2.a;
            case 2:
                ScreenHelpersKt.setVisibleFlag(this.firstState, false);
                // Mode 2 turns on only secondState, through the enabled helper.
                ScreenHelpersKt.setEnabledFlag(this.secondState, true);
                this.thirdState.setValue(Boolean.FALSE);
                this.enabledState.setValue(Boolean.FALSE);
                return B_2.a;
            default:
                ScreenHelpersKt.setVisibleFlag(this.firstState, false);
                ScreenHelpersKt.setEnabledFlag(this.secondState, false);
                // The default branch turns on only thirdState, which is always written directly.
                this.thirdState.setValue(Boolean.TRUE);
                this.enabledState.setValue(Boolean.FALSE);
                return B_2.a;
        }
    }
}
