package app.actions;

import app.callerid.telecom.TelecomUtils;
import app.callerid.ui.CallScreenKt;
import app.callerid.ui.SmsScreens;
import app.callerid.ui3.PushOptInToggle;
import app.coroutines.Scopes;
import app.coroutines.TaskDispatchers;
import app.functions.NullaryFunction;
import lang.LabeledOption;
import lang.UnitValue;
import ranges.IntSpan;
import richtext.RangeDefaults;
import runtime.MutableCell;
import strings.StringMatcher;
import text.ApiResult;

/**
 * Action on a single cell, chosen by kind. It can set the cell to true, false or null, flip a
 * Boolean, run a stored action, or edit a text value.
 */
public final class StateToggleAction implements NullaryFunction {
    public final int kind;
    public final MutableCell state;

    public StateToggleAction(int kind, MutableCell state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        MutableCell state = this.state;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The stored action runs before the cell is cleared. If the action throws, the
                // cell keeps it.
                NullaryFunction pendingAction = (NullaryFunction) state.getValue();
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
                // Flipping unboxes the current value, so the cell must hold a non-null Boolean.
                // The same applies in kinds 20 to 22.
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
            // Both ends of the range are clamped into 0 to the text length before the text is cut.
            case 12: {
                ApiResult fieldValue = (ApiResult) state.getValue();
                int rangeDefault = RangeDefaults.OFFSET;
                // The packed range keeps the start in the high 32 bits and the end in the low 32 bits.
                int min = SmsScreens.clampIntRange((int) (fieldValue.range >> 32), new IntSpan(0, fieldValue.annotated.text.length(), 1));
                String str = fieldValue.annotated.text;
                int max = SmsScreens.clampIntRange((int) (fieldValue.range & 4294967295L), new IntSpan(0, str.length(), 1));
                // If the selection is non-empty, the selected text is kept at its start. A caret
                // after position 0 keeps the one character before it. A caret at 0 keeps the whole
                // text. Example with "hello": range 1 to 3 gives "el" at 1, a caret at 3 gives "l"
                // at 2, and a caret at 0 gives "hello" at 0.
                LabeledOption pair = min != max ? new LabeledOption(StringMatcher.substringOf(str, min, max).toString(), min) : min > 0 ? new LabeledOption(StringMatcher.substringOf(str, min - 1, min).toString(), min - 1) : new LabeledOption(str, 0);
                String str2 = (String) pair.label;
                int position = ((Number) pair.index).intValue();
                // The new range collapses to a caret at the chosen position.
                state.setValue(new ApiResult(4, TelecomUtils.packRange(position, position), str2));
                return unit;
            }
            case 13:
                state.setValue(new ApiResult(6, 0L, ""));
                return unit;
            case 14:
                state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                CallScreenKt.setFlagState(state, false);
                return unit;
            case 16:
                CallScreenKt.setFlagState(state, true);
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
                // The push opt-in job receives the value read after the flip. It runs on a new
                // scope on the default dispatcher.
                Scopes.launch(Scopes.createScope(TaskDispatchers.DEFAULT), null, null, new PushOptInToggle(((Boolean) state.getValue()).booleanValue(), null), 3);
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
