/*
 * Zero-argument callback that writes a fixed value into one Compose state, chosen by an integer
 * action code set at construction. Codes 0 to 4 store one of five rating strings, and most other
 * codes store true, false or null. Code 6 flips the current boolean and code 18 alternates a
 * keyboard-type value. The callback returns Unit and keeps no state of its own beyond its two
 * fields.
 */
package app.callerid.contacts;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {

    /**
     * Selects the branch in invoke; several codes write the same value, such as 5, 7, 8 and 9,
     * which all store true.
     */
    public final int action;

    public final MutableState state;

    public StateSetterAction(int action, MutableState state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue("perfect");
                break;
            case 1:
                this.state.setValue("very_good");
                break;
            case 2:
                this.state.setValue("good");
                break;
            case 3:
                this.state.setValue("normal");
                break;
            case 4:
                this.state.setValue("bad");
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                // Requires the state to hold a non-null Boolean, since a null or any other type
                // makes the cast or unboxing throw. Example: false becomes true, and true becomes
                // false.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 7:
                this.state.setValue(Boolean.TRUE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(Boolean.TRUE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(null);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                this.state.setValue(null);
                break;
            case 18:
                // Switches the stored value between 1 and 4.
                MutableState target = this.state;
                int[] next = new int[1];
                // Any current value that does not map to 1 yields 1, so 4 goes to 1 and 1 goes to
                // 4; the one-element array only carries that result to the setter.
                next[0] = KeyboardTypes.keyboardTypeValue(this.state.getValue()) == 1 ? 4 : 1;
                target.setValue(KeyboardTypes.keyboardType(next[0]));
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(Boolean.TRUE);
                break;
            case 21:
                this.state.setValue(Boolean.TRUE);
                break;
            case 22:
                this.state.setValue(Boolean.TRUE);
                break;
            case 23:
                this.state.setValue(Boolean.TRUE);
                break;
            case 24:
                this.state.setValue(null);
                break;
            case 25:
                this.state.setValue(null);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            // Reached for any code outside 0 to 28, including negatives, and stores false.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
