/*
 * Stores the arguments of a CountrySelectionScreenKt.PointsItem call and replays them with the
 * supplied Composer. The three strings, the boolean and the Function0 are forwarded unchanged.
 * Only changedFlags is altered: its lowest bit is set before a0.d_2.b0 is applied.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import app.keypad.CountrySelectionScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallerIdAction implements Function2 {
   public final String code;
   public final String state;
   public final String length;
   public final boolean resultCode;
   public final Function0 action;
   public final int changedFlags;

   public CallerIdAction(String code, String state, String length, boolean resultCode, Function0 action, int changedFlags) {
      this.code = code;
      this.state = state;
      this.length = length;
      this.resultCode = resultCode;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The incoming change value is not used; the stored flags decide what is passed on.
      int flags = a0.d_2.b0(this.changedFlags | 1);
      CountrySelectionScreenKt.PointsItem(this.code, this.state, this.length, this.resultCode, this.action, composer, flags);
      return Unit.INSTANCE;
   }
}
