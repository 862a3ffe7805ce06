/*
 * A Function2 that replays one of two composable calls, chosen by order. Order 0 calls
 * SecondNumberScreensKt.TabButton with target as a String and action as a Function0. Any other
 * order calls UiHelpers.CodeInputField with target as an a0.X_2 and action as a Function1. In both
 * branches, checked and enabled pass through, and changedFlags has its lowest bit set before
 * a0.d_2.b0 is applied.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import app.callerid.ui.SecondNumberScreensKt;
import app.ui.support2.UiHelpers;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputAction implements Function2 {
   public final int order;
   /**
    * Its type depends on order: a String for 0 and an a0.X_2 otherwise; the casts in invoke rely
    * on the creator matching them.
    */
   public final Object target;
   public final boolean checked;
   public final boolean enabled;
   /**
    * A Function0 for order 0 and a Function1 otherwise, cast at call time.
    */
   public final Function action;
   public final int changedFlags;

   public TextInputAction(Object target, boolean checked, boolean enabled, Function action, int changedFlags, int order) {
      this.order = order;
      this.target = target;
      this.checked = checked;
      this.enabled = enabled;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.order) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int flags = a0.d_2.b0(this.changedFlags | 1);
            SecondNumberScreensKt.TabButton((String) this.target, this.checked, this.enabled, (Function0) this.action, composer, flags);
            return Unit.INSTANCE;
         }
         // Every order other than 0 lands here, not only 1.
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int flags = a0.d_2.b0(this.changedFlags | 1);
            UiHelpers.CodeInputField((a0.X_2) this.target, this.checked, this.enabled, (Function1) this.action, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
