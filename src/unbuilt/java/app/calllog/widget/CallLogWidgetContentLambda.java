/*
 * Function2 that draws the call log header through CallLogWidget's static helpers. Kind 0 calls
 * arHeaderRowContent and any other kind calls enHeaderRowContent. Each gets the widget, context,
 * index, composer and incoming integer, and its result is returned.
 */
package app.calllog.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import com.gartenia.callerid.widgets.CallLogWidget;
import kotlin.jvm.functions.Function2;

public final class CallLogWidgetContentLambda implements Function2 {
  public final int kind;
  public final CallLogWidget widget;
  public final Context context;
  public final int index;

  public CallLogWidgetContentLambda(CallLogWidget compose, Context context, int index,int kind) {
    this.kind = kind;
    this.widget = compose;
    this.context = context;
    this.index = index;
  }
  @Override
  public final Object invoke(Object obj, Object obj2) {

    int kind = this.kind;
    switch (kind) {
      case 0: {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException when the second argument is null. Otherwise the
        // value goes to the helper unchanged.
        int intValue = (Integer) obj2;
        CallLogWidget compose = this.widget;
        Context context = this.context;
        int index = this.index;
        // No entry is stored, unlike CallLogEntryLambda, so the helpers get only widget, context
        // and index.
        return CallLogWidget.arHeaderRowContent(compose, context, index, composer, intValue);
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = (Integer) obj2;
        CallLogWidget compose2 = this.widget;
        Context context2 = this.context;
        int index2 = this.index;
        return CallLogWidget.enHeaderRowContent(compose2, context2, index2, composer2, intValue2);
      }
    }
  }
}
