package app.callerid.ui4;

public final class ResumeContinuation extends Vb.c_2 {
    public Object result;
    public final DelayHelper helper;
    public int label;

    public ResumeContinuation(DelayHelper delayHelper, Vb.c_2 continuation) {
        super(continuation);
        this.helper = delayHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label on each resume while keeping the lower 31 bits unchanged.
        this.label |= Integer.MIN_VALUE;
        this.helper.resumeAfterDelay(this);
        return Ub.a_2.COROUTINE_SUSPENDED;
    }
}
