/*
 * Function2 that dispatches on kind to one of five composables, casting the untyped fields owner,
 * target and action to the types each needs. Kind 0 draws CallLogWidget.countryFlagDisplayContent,
 * kind 1 Base64Utils.TopBar, kind 2 ImageUploads.StatefulScreen, kind 3
 * CallScreenKt.TransactionRow, and any other kind ScreenUtils.MyNumbersCard. The typed
 * constructors fix kinds 4 and 1, while kinds 0, 2 and 3 come from the general constructor.
 */
package app.calllog.widget;

import H3.G_2;
import H3.u_2;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.callerid.ui.CallScreenKt;
import app.callerid.ui.ScreenUtils;
import app.common.Base64Utils;
import app.ui.ImageUploads;
import com.gartenia.callerid.model.secondnumber.Transaction;
import com.gartenia.callerid.widgets.CallLogWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import n0.n_2;

public final class SecondNumberLambda implements Function2 {
  public final int kind;
  public final Object owner;
  public final Object target;
  public final Object action;
  public final int index;

  /**
   * Callers must place the values to match the casts for kind. For kind 0, owner is a
   * CallLogWidget, target a Context and action a String. For kind 2, owner is a MutableState,
   * target a u_2 and action a Function0. For kind 3, owner is a Transaction, target an n_2 and
   * action a Function0.
   */
  public SecondNumberLambda(int index, Object obj, Object obj2, Object obj3, int kind) {
    this.kind = kind;
    this.owner = obj;
    this.target = obj2;
    this.action = obj3;
    this.index = index;
  }
  public SecondNumberLambda(u_2 controller, com.gartenia.callerid.model.secondnumber.Number number, int index, Function0 function0,int arg) {
    this.kind = 4;
    this.owner = controller;
    this.target = number;
    this.index = index;
    this.action = function0;

  }
  /**
   * str is stored in action and onEdit in target, the opposite of their parameter order. Case 1
   * reads them back the same way, so both places must change together.
   */
  public SecondNumberLambda(G_2 ref, String str, Function0 onEdit, int index) {
    this.kind = 1;
    this.owner = ref;
    this.action = str;
    this.target = onEdit;
    this.index = index;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Kind 0 returns the helper's own result and hands it the incoming integer unchanged,
        // while kinds 1 to 3 derive flags from index | 1 and return Unit.
        return CallLogWidget.countryFlagDisplayContent((CallLogWidget) this.owner, (Context) this.target, (String) this.action, this.index, composer, intValue);
      case 1:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = this.index | 1;
        Function0 function0 = (Function0) this.target;
        String str = (String) this.action;
        G_2 ref = (G_2) this.owner;
        // For index 2 the value given to a0.d_2.b0 is 3, and for index 3 it stays 3.
        int changed = a0.d_2.b0(flags);
        Base64Utils.TopBar(ref, str, function0, composer2, changed);
        return Unit.INSTANCE;
      case 2:
        Composer composer3 = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags2 = this.index | 1;
        Function0 function02 = (Function0) this.action;
        u_2 controller = (u_2) this.target;
        MutableState mutableState = (MutableState) this.owner;
        int changed2 = a0.d_2.b0(flags2);
        ImageUploads.StatefulScreen(mutableState, controller, function02, composer3, changed2);
        return Unit.INSTANCE;
      case 3:
        Composer composer4 = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags3 = this.index | 1;
        Function0 function1 = (Function0) this.action;
        n_2 modifier = (n_2) this.target;
        Transaction transaction = (Transaction) this.owner;
        int changed3 = a0.d_2.b0(flags3);
        CallScreenKt.TransactionRow(transaction, modifier, function1, composer4, changed3);
        return Unit.INSTANCE;
      default:
        Composer composer5 =(Composer) obj;
        ((Integer) obj2).getClass();
        // The default branch uses a fixed 1 for flags, so index reaches MyNumbersCard as a plain
        // argument.
        int changed4 = a0.d_2.b0(1);
        ScreenUtils.MyNumbersCard((u_2) this.owner, (com.gartenia.callerid.model.secondnumber.Number) this.target, this.index, (Function0) this.action, composer5, changed4);
        return Unit.INSTANCE;
    }
  }
}
