/*
 * Continuation object for MenoWidget.provideGlance. On resumption it records the result, sets the
 * resumption flag in labelState and re-enters provideGlance with itself as the only non-null
 * argument.
 */
package app.calllog.widget;

import com.gartenia.callerid.widgets.MenoWidget;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MenoWidgetContinuation extends ContinuationImpl {
  public Object result;
  public int labelState;
  public final MenoWidget widget;

  public MenoWidgetContinuation(MenoWidget compose, Continuation cancellableContinuationImpl) {
    super(cancellableContinuationImpl);
    this.widget = compose;
  }

  @Override
  public final Object invokeSuspend( Object obj) {
    // Kept so that the re-entered call can read the value it was resumed with. A label of 2
    // becomes -2147483646 after the next line.
    this.result = obj;
    // Sign bit marks this call as a resumption
    this.labelState |= Integer.MIN_VALUE;
    return this.widget.provideGlance(null, null, this);
  }
}
