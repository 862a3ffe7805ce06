package app.callerid.ui2;

import com.gartenia.callerid.model.secondnumber.CallLog;

import app.callerid.ui.CallerIdComposablesKt;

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

    /**
     * The trailing int is ignored. Every other argument is stored unchanged for the later
     * CallLogItem call.
     */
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
        // Throws on a null changed argument. Its value is then discarded and CallLogItem always
        // gets flag value 1, so each call forwards exactly the captured row state.
        changedArg.getClass();
        ((Number) changedArg).intValue();
        CallerIdComposablesKt.CallLogItem(this.callLog, this.isIncoming, this.isMissed, this.isBlocked, this.onCall, this.onMessage, this.onBlock, this.onShare, this.onCopy, this.onRedial, this.onDismiss, (a0.m) composer, a0.d_2.b0(1));
        return Ob.B_2.a;
    }
}
