/*
 * Adds each reported delta to a float state and clamps the sum to the range 0 to $maxValue.
 */
package app.callerid.ui4;

public final class SliderValueChange implements cc.k_2 {
    public final int $maxValue;
    public final androidx.compose.runtime.MutableState $percentage$delegate;

    public SliderValueChange(int i, androidx.compose.runtime.MutableState mutableState) {
        this.$maxValue = i;
        this.$percentage$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        float fFloatValue = (Float) obj;
        androidx.compose.runtime.MutableState mutableState = this.$percentage$delegate;
        // Example: 95 plus 10 with a maximum of 100 gives 100, and 3 minus 5 gives 0. A negative
        // maximum makes coerceIn throw.
        mutableState.setValue(kotlin.ranges.RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() + fFloatValue, 0.0f, this.$maxValue));
        return Ob.B_2.a;
    }
}
