/*
 * A continuation for DelayHelper.resumeAfterDelay that stores the resumed result and calls that
 * method again with itself.
 */
package app.callerid.ui4;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final DelayHelper helper;
    public int label;

    public ResumeContinuation(DelayHelper delayHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.helper = delayHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before the method is re-entered. COROUTINE_SUSPENDED is
        // returned whatever resumeAfterDelay returns.
        this.label |= Integer.MIN_VALUE;
        this.helper.resumeAfterDelay(this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
