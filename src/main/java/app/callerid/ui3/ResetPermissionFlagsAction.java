/*
 * Zero-argument action that passes false to ScreenHelpersKt.setVisibleFlag for firstToggleState
 * and to setEnabledFlag for secondToggleState, then sets resetState to true. Modes 0 and other
 * take identical steps, so the mode value does not change the outcome.
 */
package app.callerid.ui3;

import Ob.B_2;

import androidx.compose.runtime.MutableState;

import app.ui.ScreenHelpersKt;

public final class ResetPermissionFlagsAction implements cc.a_2 {
    /**
     * Stored and switched on, but both branches run the same three writes.
     */
    public final int mode;
    public final MutableState resetState;
    public final MutableState firstToggleState;
    public final MutableState secondToggleState;

    public ResetPermissionFlagsAction(MutableState resetState, MutableState firstToggleState, MutableState secondToggleState, int mode) {
        this.mode = mode;
        this.resetState = resetState;
        this.firstToggleState = firstToggleState;
        this.secondToggleState = secondToggleState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ScreenHelpersKt.setVisibleFlag(this.firstToggleState, false);
                ScreenHelpersKt.setEnabledFlag(this.secondToggleState, false);
                Boolean bool = Boolean.TRUE;
                // resetState is written last, after both toggles have been handed to the helpers.
                this.resetState.setValue(bool);
                return B_2.a;
            default:
                ScreenHelpersKt.setVisibleFlag(this.firstToggleState, false);
                ScreenHelpersKt.setEnabledFlag(this.secondToggleState, false);
                Boolean bool2 = Boolean.TRUE;
                this.resetState.setValue(bool2);
                return B_2.a;
        }
    }
}
