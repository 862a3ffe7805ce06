/*
 * Click callback that resets one integer state to 0 and sets another to a preset chosen by $tag.
 * Tag 0 gives 10, 1 gives 15, 2 gives 30, 3 gives 60, and any other tag gives 5. Both writes go
 * through SmsScreens helpers: setIntState for the first state and setIntStateThird for the second.
 */
package app.actions;

import app.callerid.ui.SmsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimerSetupAction implements Function0 {
    public final int $tag;
    public final androidx.compose.runtime.MutableIntState firstTimer;
    /**
     * Receives the preset; firstTimer is zeroed first on every invocation.
     */
    public final androidx.compose.runtime.MutableIntState secondTimer;

    public TimerSetupAction(androidx.compose.runtime.MutableIntState composeStateHolder, androidx.compose.runtime.MutableIntState composeStateHolder2, int i) {
        this.$tag = i;
        this.firstTimer = composeStateHolder;
        this.secondTimer = composeStateHolder2;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                SmsScreens.setIntState(this.firstTimer, 0);
                SmsScreens.setIntStateThird(this.secondTimer, 10);
                return Unit.INSTANCE;
            case 1:
                SmsScreens.setIntState(this.firstTimer, 0);
                SmsScreens.setIntStateThird(this.secondTimer, 15);
                return Unit.INSTANCE;
            case 2:
                SmsScreens.setIntState(this.firstTimer, 0);
                SmsScreens.setIntStateThird(this.secondTimer, 30);
                return Unit.INSTANCE;
            case 3:
                SmsScreens.setIntState(this.firstTimer, 0);
                SmsScreens.setIntStateThird(this.secondTimer, 60);
                return Unit.INSTANCE;
            default:
                SmsScreens.setIntState(this.firstTimer, 0);
                SmsScreens.setIntStateThird(this.secondTimer, 5);
                return Unit.INSTANCE;
        }
    }
}
