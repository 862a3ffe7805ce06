package app.callerid.ui4;

public final class SliderValueChange implements cc.k_2 {
    public final int $maxValue;
    public final a0.X_2 $percentage$delegate;

    public SliderValueChange(int i, a0.X_2 mutableState) {
        this.$maxValue = i;
        this.$percentage$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        float fFloatValue = (Float) obj;
        a0.X_2 mutableState = this.$percentage$delegate;
        // Adds the delta and clamps to 0..maxValue; with max 100, 95 plus 10 stores 100, and 3
        // minus 5 stores 0.
        mutableState.setValue(app.callerid.ui.SmsScreens.clampFloat(((Number) mutableState.getValue()).floatValue() + fFloatValue, 0.0f, this.$maxValue));
        return Ob.B_2.a;
    }
}
