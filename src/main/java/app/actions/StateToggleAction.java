/*
 * Zero-argument action bound to one Compose state cell that makes one small write picked by kind.
 * Most kinds set the cell to true, false or null, or flip a Boolean. Others run and clear a
 * pending callback, cut a text field's value down to its selection, store a one-letter code, or
 * flip a flag and start a background coroutine. The cell's value must match the type the chosen
 * kind casts to, or invoke throws.
 */
package app.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import app.callerid.ui3.PushOptInToggle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class StateToggleAction implements Function0 {
    /**
     * kind picks the branch, and any value above 28 falls to the default, which sets true.
     */
    public final int kind;
    public final MutableState state;

    public StateToggleAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The cell may hold a pending callback. It runs when present, and the cell is
                // cleared afterwards whether or not one was stored.
                Function0 pendingAction = (Function0) state.getValue();
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                // Kinds 4, 21 and 22 flip a Boolean, and a null value in the cell throws when it
                // is unboxed.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 5:
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                state.setValue(null);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12: {
                // The selection bounds are ordered into min and max, and each is clamped into the
                // text length before any substring is taken.
                TextFieldValue fieldValue = (TextFieldValue) state.getValue();
                // The packed range keeps the start in the high 32 bits and the end in the low 32 bits.
                int min = RangesKt.coerceIn(Math.min((int) (TextFieldCells.selection(fieldValue) >> 32), (int) (TextFieldCells.selection(fieldValue) & 4294967295L)), 0, fieldValue.getText().length());
                String str = fieldValue.getText();
                int max = RangesKt.coerceIn(Math.max((int) (TextFieldCells.selection(fieldValue) >> 32), (int) (TextFieldCells.selection(fieldValue) & 4294967295L)), 0, str.length());
                // A non-empty selection keeps only the selected text, paired with its start. An
                // empty one keeps the single character before it. At position 0 the whole text is
                // kept with 0. For "hello", selection 1..3 gives "el" at 1, and selection 3..3
                // gives "l" at 2.
                Pair pair = min != max ? new Pair(str.substring(min, max), min) : min > 0 ? new Pair(str.substring(min - 1, min), min - 1) : new Pair(str, 0);
                String str2 = (String) pair.getFirst();
                int position = ((Number) pair.getSecond()).intValue();
                state.setValue(TextFieldCells.withCaret(str2, position));
                return unit;
            }
            case 13:
                // Kind 13 replaces the field with empty text at position 0.
                state.setValue(TextFieldCells.withCaret("", 0));
                return unit;
            case 14:
                state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.TRUE);
                return unit;
            case 17:
                state.setValue(null);
                return unit;
            case 18:
                state.setValue("M");
                return unit;
            case 19:
                state.setValue("F");
                return unit;
            case 20:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                // The job receives the value read after the flip, so switching a false cell on
                // passes true to PushOptInToggle. It runs on the default dispatcher in a new
                // scope, and invoke does not wait for it.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PushOptInToggle(((Boolean) state.getValue()).booleanValue(), null));
                return unit;
            case 21:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 22:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(null);
                return unit;
            case 26:
                state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                state.setValue(Boolean.TRUE);
                return unit;
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
