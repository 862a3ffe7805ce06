/*
 * Zero-argument callback that hands a fixed integer to a target chosen at construction, either
 * storing it into a MutableState or passing it to a Function1, then returns Unit.
 */
package app.callerid.contacts;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAssignAction implements Function0 {

    /**
     * Set by the constructor to 0 for a MutableState target and 1 for a Function1 target, so the
     * cast in invoke matches the stored target.
     */
    public final int action;

    public final int value;

    public final Object target;

    public ValueAssignAction(int value, MutableState target) {
        this.action = 0;
        this.value = value;
        this.target = target;
    }

    public ValueAssignAction(int value, Function1 target) {
        this.action = 1;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ((MutableState) this.target).setValue(Integer.valueOf(this.value));
                break;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
