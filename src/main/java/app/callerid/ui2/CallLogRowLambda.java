/*
 * Captures one CallLog entry, three status flags and seven callbacks, then replays them as a call
 * to CallerIdComposablesKt.CallLogItem each time its two-argument invoke runs with a composer. The
 * object holds no other state, so each invoke draws the same row from the values given at
 * construction.
 */
package app.callerid.ui2;

import androidx.compose.runtime.Composer;
import com.gartenia.callerid.model.secondnumber.CallLog;

import app.callerid.ui.CallerIdComposablesKt;
import kotlin.jvm.functions.Function0;

public final class CallLogRowLambda implements cc.n_2 {
    public final CallLog callLog;
    public final boolean isIncoming;
    public final boolean isMissed;
    public final boolean isBlocked;
    public final cc.a_2 onCall;
    public final cc.a_2 onMessage;
    public final cc.a_2 onBlock;
    public final cc.a_2 onShare;
    public final cc.a_2 onCopy;
    public final cc.a_2 onRedial;
    public final cc.a_2 onDismiss;

    public CallLogRowLambda(CallLog callLog, boolean isIncoming, boolean isMissed, boolean isBlocked, cc.a_2 onCall, cc.a_2 onMessage, cc.a_2 onBlock, cc.a_2 onShare, cc.a_2 onCopy, cc.a_2 onRedial, cc.a_2 onDismiss, int i) {
        this.callLog = callLog;
        this.isIncoming = isIncoming;
        this.isMissed = isMissed;
        this.isBlocked = isBlocked;
        this.onCall = onCall;
        this.onMessage = onMessage;
        this.onBlock = onBlock;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onRedial = onRedial;
        this.onDismiss = onDismiss;
    }

    @Override // cc.n_2
    public final Object invoke(Object composer, Object changedArg) {
        // Throws NullPointerException when changedArg is null; the incoming number is read but not
        // forwarded, since the call below always passes a0.d_2.b0(1).
        changedArg.getClass();
        ((Number) changedArg).intValue();
        // Each stored cc.a_2 is cast to Function0 and the composer to Composer, so a callback
        // object that is not also a Function0 throws ClassCastException here rather than at
        // construction.
        CallerIdComposablesKt.INSTANCE.CallLogItem(this.callLog, this.isIncoming, this.isMissed, this.isBlocked, (Function0) this.onCall, (Function0) this.onMessage, (Function0) this.onBlock, (Function0) this.onShare, (Function0) this.onCopy, (Function0) this.onRedial, (Function0) this.onDismiss, (Composer) composer, a0.d_2.b0(1), 0);
        // Every invoke in these classes returns this same Ob.B_2.a object.
        return Ob.B_2.a;
    }
}
