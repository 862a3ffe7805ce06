/*
 * Moves a selection index stored in indexState, with mode picking the move. Mode 0 sets itemsState
 * to true and selects startIndex; mode 1 steps forward and any other mode steps back, both
 * wrapping. Outside mode 0, itemsState must hold a non-empty List whose size bounds the index.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class IndexStepper implements Function0 {
    public final int mode;
    public final int startIndex;
    public final MutableState itemsState;
    public final MutableState indexState;

    public IndexStepper(int number, MutableState digitsState, MutableState patternState, int mode) {
        this.mode = mode;
        this.startIndex = number;
        this.itemsState = digitsState;
        this.indexState = patternState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                itemsState.setValue(Boolean.TRUE);
                indexState.setValue(Integer.valueOf(startIndex));
                return Unit.INSTANCE;
            case 1:
                // Forward wrap: startIndex 4 with 5 items gives (4 + 1) % 5 = 0.
                indexState.setValue(Integer.valueOf((startIndex + 1) % ((List) itemsState.getValue()).size()));
                return Unit.INSTANCE;
            default:
                int number = startIndex;
                // Backward wrap: startIndex 0 with 5 items becomes 5, then 4; startIndex 3 gives
                // 2.
                if (number <= 0) {
                    number = ((List) itemsState.getValue()).size();
                }
                indexState.setValue(Integer.valueOf(number - 1));
                return Unit.INSTANCE;
        }
    }
}
