/*
 * A Function2 that calls one of two composables, chosen by the order value that each constructor
 * fixes. With order 0 it calls SecondNumberScreensKt.OptionSelector, using state as a Function1.
 * With order 1 it calls CallScreenKt.ContentSection, using state as an i0.a_2 value. The two
 * constructors use code and resultCode in different roles.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import app.callerid.ui.CallScreenKt;
import app.callerid.ui.SecondNumberScreensKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
   /**
    * Set to 0 by the Function1 constructor and to 1 by the other; invoke's default branch covers
    * 1.
    */
   public final int order;
   public final int code;
   public final Function state;
   public final boolean action;
   public final int resultCode;

   public ComposableAction(int code, int resultCode, Function1 state, boolean action) {
      this.order = 0;
      this.code = code;
      this.state = state;
      this.action = action;
      this.resultCode = resultCode;
   }

   /**
    * Here code is the value whose lowest bit is set for the flags and resultCode goes last, the
    * reverse of the order-0 branch.
    */
   public ComposableAction(boolean action, i0.a_2 state, int code, int resultCode) {
      this.order = 1;
      this.action = action;
      this.state = state;
      this.code = code;
      this.resultCode = resultCode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int order = this.order;
      Composer composer = (Composer) composerArg;
      Integer changed = (Integer) changedArg;
      switch (order) {
         case 0: {
            changed.intValue();
            // In this branch resultCode supplies the flags and code is the first argument.
            int flags = a0.d_2.b0(this.resultCode | 1);
            SecondNumberScreensKt.OptionSelector(this.code, flags, composer, (Function1) this.state, this.action);
            return Unit.INSTANCE;
         }
         default: {
            changed.getClass();
            int flags = a0.d_2.b0(this.code | 1);
            // The cast of state holds because this branch is reached only through the second
            // constructor.
            CallScreenKt.ContentSection(this.action, (i0.a_2) this.state, composer, flags, this.resultCode);
            return Unit.INSTANCE;
         }
      }
   }
}
