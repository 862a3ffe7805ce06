/*
 * Function2 that draws one call log row through CallLogWidget's static helpers. Kind 0 uses
 * arItemRowContent and any other kind uses enItemRowContent. Both receive the widget, entry,
 * context, index, composer and the incoming integer, and the helper's result is returned
 * unchanged.
 */
package app.calllog.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import com.gartenia.callerid.data.CallLogEntry;
import com.gartenia.callerid.widgets.CallLogWidget;
import kotlin.jvm.functions.Function2;

public final class CallLogEntryLambda implements Function2 {
  /**
   * Zero selects the ar row, and every other value selects the en row.
   */
  public final int kind;
  public final CallLogWidget widget;
  public final CallLogEntry entry;
  public final Context context;
  public final int index;

  public CallLogEntryLambda(CallLogWidget compose, CallLogEntry callLogEntry, Context context, int index, int kind) {
    this.kind = kind;
    this.widget = compose;
    this.entry = callLogEntry;
    this.context = context;
    this.index = index;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0: {
        Composer composer = (Composer) obj;
        // Unboxing means a null second argument throws NullPointerException before the row is
        // drawn.
        int intValue = (Integer) obj2;
        CallLogWidget compose = this.widget;
        Context context = this.context;
        int index = this.index;
        // The incoming integer is forwarded as is, unlike the lambdas that derive flags from
        // index.
        return CallLogWidget.arItemRowContent(compose, this.entry, context, index, composer, intValue);
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = (Integer) obj2;
        CallLogWidget compose2 = this.widget;
        Context context2 = this.context;
        int index2 = this.index;
        return CallLogWidget.enItemRowContent(compose2, this.entry, context2, index2, composer2, intValue2);
      }
    }
  }
}
