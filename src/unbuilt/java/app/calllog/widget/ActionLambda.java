/*
 * Function2 that passes ten stored values and the composer it receives to
 * CoroutineUtils.ActionButton. This lets the button be composed again with the same arguments.
 */
package app.calllog.widget;

import androidx.compose.runtime.Composer;
import app.ui.WidgetAction;
import app.ui.WidgetFont;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
  public final WidgetAction state;
  public final String label;
  public final String number;
  public final WidgetFont fontFamily;
  public final int textSize;
  public final int color;
  public final int backgroundColor;
  public final int padding;
  public final s2.a_2 modifier;
  public final int index;

  public ActionLambda( WidgetAction state, String label,String number,WidgetFont fontFamily,int textSize,int color,int backgroundColor,int padding, s2.a_2 modifier,int mask,int index) {

    this.state=state;
    this.label=label;
   this.number=number;
    this.fontFamily=fontFamily;
    this.textSize=textSize;
    this.color=color;

    this.backgroundColor=backgroundColor;
    this.padding=padding;
    this.modifier=modifier;

    this.index=index;
  }

  @Override
  public final Object invoke(Object obj,Object  obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int changed = a0.d_2.b0(221185);

    // The argument order must match ActionButton's parameters. Swapping textSize, color,
    // backgroundColor or padding still compiles, since all four are int.
    CoroutineUtils.ActionButton(state, label, number, fontFamily, textSize, color, backgroundColor, padding, modifier,composer, changed, index);

    return Unit.INSTANCE;


  }
}
