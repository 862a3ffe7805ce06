/*
 * Function2 that composes one of three things with the composer it is given. Kind 0 calls
 * SearchWidgetContent on a SearchWidget owner. Kind 1 calls BalanceRow with the owner as a
 * Function0. Any other kind calls StarRatingBar with the owner as a Function1. The second
 * constructor always makes kind 0.
 */
package app.calllog.widget;

import androidx.compose.runtime.Composer;
import app.callerid.ui.CallerIdComposablesKt;
import app.ui.ScreenHelpersKt;
import com.gartenia.callerid.widgets.SearchWidget;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchWidgetLambda implements Function2 {
  public final int kind;
  public final int index;
  public final Object owner;

  /**
   * Nothing checks that function matches kind. A Function1 given for kind 1 fails with
   * ClassCastException at the first invoke.
   */
  public SearchWidgetLambda(int index, Function function, int changed, int kind) {
    this.kind = kind;
    this.index = index;
    this.owner = function;
  }
  public SearchWidgetLambda(SearchWidget compose, int index) {
    this.kind=0;
    this.owner = compose;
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
        ((SearchWidget) owner).SearchWidgetContent(composer, a0.d_2.b0(this.index | 1));
        return Unit.INSTANCE;
      }
      case 1: {
        (intValue).getClass();
        int changed = a0.d_2.b0(1);
        CallerIdComposablesKt.BalanceRow(this.index, (Function0) owner, composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        (intValue).getClass();
        // As in kind 1, the incoming value is ignored, and index reaches StarRatingBar as a plain
        // argument.
        int changed = a0.d_2.b0(49);
        ScreenHelpersKt.StarRatingBar(this.index, (Function1) owner, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }
}
