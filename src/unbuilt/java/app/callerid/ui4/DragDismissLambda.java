package app.callerid.ui4;

import app.callerid.ui.SmsScreens;
import app.functions.BinaryFunction;
import app.functions.Function0;
import geometry.Offset;
import input.PointerScope;
import lang.Unit;
import runtime.MutableState;

/**
 * Drag handler. Horizontal movement is forwarded only until dismissal starts. Vertical movement
 * beyond a threshold starts dismissal, updates progress, and fires onDismissed once.
 */
public final class DragDismissLambda implements BinaryFunction {
    public final int state;
    public final BinaryFunction modifier;
    public final float text;
    public final Function0 onDismissed;
    public final MutableState isDismissed;
    public final MutableState progress;
    public final MutableState icon;

    public DragDismissLambda(int num, BinaryFunction pointerInputLambda, float f, Function0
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
        PointerScope awaitEachGesture = (PointerScope) obj;
        long attemptDelta = ((Offset) obj2).packedValue;
        // state / 105 is an integer division
        if (!((Boolean) isDismissed.getValue()).booleanValue() && Math.abs(Offset.getX(attemptDelta)) > state / 105) {
            modifier.invoke(0, Integer.valueOf((int) Offset.getX(attemptDelta)));
        } else if (Math.abs(Offset.getY(attemptDelta)) > text / 1.8) {
            modifier.invoke(Integer.valueOf((int) Offset.getY(attemptDelta)), 0);
            isDismissed.setValue(Boolean.TRUE);
            progress.setValue(Float.valueOf(1.0f - SmsScreens.clampFloat(Math.abs(Offset.getY(attemptDelta)) / text, 0.0f, 1.0f)));
            // Past the full distance, icon works as a one-shot latch. onDismissed runs only the
            // first time it is set.
            if (Math.abs(Offset.getY(attemptDelta)) > text) {
                MutableState mutableState = icon;
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    onDismissed.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
