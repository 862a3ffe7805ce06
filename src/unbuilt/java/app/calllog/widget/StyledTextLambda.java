/*
 * Function2 that replays CoroutineUtils.StyledText with the stored text, style, size, font,
 * colours and Context, passing in the composer it receives.
 */
package app.calllog.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import app.ui.WidgetFont;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
  public final Context context;
  public final String text;
  public final int modifier;
  public final int index;
  public final long textSize;
  public final int style;
  public final long backgroundColor;
  public final long color;
  public final WidgetFont fontFamily;

  public StyledTextLambda( String text,int style,long textSize,WidgetFont fontFamily,long color,long backgroundColor,Context context,int modifier,int index) {

   this.text=text;
   this.style=style;
    this.textSize=textSize;
    this.fontFamily=fontFamily;
    this.color=color;
   this.backgroundColor=backgroundColor;

   this.context=context;
    this.modifier=modifier;
   this.index=index;
  }


  @Override
  public final Object invoke(Object obj,Object  obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // modifier is OR-ed with 1 before a0.d_2.b0, so 4 becomes 5, while index goes through as
    // StyledText's last argument.
    int changed = a0.d_2.b0(modifier | 1);

    CoroutineUtils.StyledText(text, style, textSize,  fontFamily, color, backgroundColor, context, composer, changed, index);

      return Unit.INSTANCE;


  }
}
