/*
 * Function2 whose two untyped fields are cast according to kind. Kind 0 treats them as a
 * CallLogWidget and a List for callLogWidgetContentAdapter. Kind 1 treats them as a MenoWidget and
 * a UserRepository for menoWidgetContentAdapter. Any other kind treats them as two Function0
 * values for CoroutineUtils.ButtonPair.
 */
package app.calllog.widget;

import androidx.compose.runtime.Composer;
import app.ui.numbers.UserRepository;
import app.utils.CoroutineUtils;
import com.gartenia.callerid.widgets.CallLogWidget;
import com.gartenia.callerid.widgets.MenoWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CallLogWidgetLambda implements Function2 {
  public final int kind;
  public final Object widget;
  public final Object items;
  public final int index;

  /**
   * Nothing checks that obj and list fit kind. A mismatch surfaces as ClassCastException at the
   * first invoke.
   */
  public CallLogWidgetLambda(Object obj, Object list, int index,int kind) {
    this.kind = kind;
    this.widget = obj;
    this.items = list;
    this.index = index;
  }
  @Override
  public final Object invoke(Object obj, Object obj2) {

    int kind = this.kind;
    Composer composer = (Composer) obj;
    Integer intValue = (Integer) obj2;
    switch (kind) {
      case 0: {
        int intValue2 = intValue;
        return CallLogWidget.callLogWidgetContentAdapter((CallLogWidget) this.widget, (List) this.items, this.index, composer, intValue2);
      }
      case 1: {
        int intValue3 = intValue;
        return MenoWidget.menoWidgetContentAdapter((MenoWidget) this.widget, (UserRepository) this.items, this.index, composer, intValue3);
      }
      default: {
        (intValue).getClass();
        // Only this branch derives flags, from index | 1. For example, index 0 sends 1 through
        // a0.d_2.b0, while kinds 0 and 1 pass index and the incoming integer separately.
        int changed = a0.d_2.b0(this.index | 1);
        CoroutineUtils.ButtonPair((Function0) this.widget, (Function0) this.items, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
