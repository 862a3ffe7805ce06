/*
 * Handles one drag step of a pointer gesture. A horizontal move past a small threshold is passed
 * to modifier as (0, dx) until isDismissed is set. A vertical move past text / 1.8 is passed as
 * (dy, 0), sets isDismissed and updates progress, and a move past text fires onDismissed once,
 * guarded by icon. The three MutableState fields are shared with the caller, so their values carry
 * over between drag steps.
 */
package app.callerid.ui4;

import kotlin.ranges.RangesKt;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class DragDismissLambda implements BinaryFunction {
    public final int state;
    public final kotlin.jvm.functions.Function2 modifier;
    public final float text;
    public final Function0 onDismissed;
    public final MutableState isDismissed;
    public final MutableState progress;
    public final MutableState icon;

    public DragDismissLambda(int num, kotlin.jvm.functions.Function2 pointerInputLambda, float f, Function0
            function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        state = num;
        modifier = pointerInputLambda;
        text = f;
        onDismissed = function0;
        isDismissed = mutableState;
        progress = mutableState2;
        icon = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange awaitEachGesture = (PointerInputChange) obj;
        Object attemptDelta = obj2;
        // state / 105 is an integer division
        if (!((Boolean) isDismissed.getValue()).booleanValue() && Math.abs(ComposeUnits.offsetX(attemptDelta)) > state / 105) {
            modifier.invoke(0, Integer.valueOf((int) ComposeUnits.offsetX(attemptDelta)));
        } else if (Math.abs(ComposeUnits.offsetY(attemptDelta)) > text / 1.8) {
            modifier.invoke(Integer.valueOf((int) ComposeUnits.offsetY(attemptDelta)), 0);
            isDismissed.setValue(Boolean.TRUE);
            // progress falls from 1 to 0 as |dy| approaches text: text 400 and dy 300 give 1 -
            // 0.75 = 0.25.
            progress.setValue(Float.valueOf(1.0f - RangesKt.coerceIn(Math.abs(ComposeUnits.offsetY(attemptDelta)) / text, 0.0f, 1.0f)));
            if (Math.abs(ComposeUnits.offsetY(attemptDelta)) > text) {
                MutableState mutableState = icon;
                // icon stays true after the first crossing, so onDismissed runs at most once for
                // this state.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    onDismissed.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
