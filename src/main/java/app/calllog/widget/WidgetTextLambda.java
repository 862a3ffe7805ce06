/*
 * Compose content that draws two lines of text through FontText.Text with the stored Context. The
 * first line takes its colour from l2.B_2Kt.getR applied to the ColorProviders read from the
 * composition local e2.j.e, and its size from e2.r_2.E of appWidgetId. The second line takes its
 * colour from iconStyle and its size from secondTextSize. Both colour providers are turned into
 * longs with the same Context before drawing.
 */
package app.calllog.widget;

import androidx.compose.runtime.ProvidableCompositionLocal;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.color.ColorProviders;
import androidx.glance.unit.ColorProvider;
import app.ui.text.FontText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetTextLambda implements Function2 {
  public final int appWidgetId;
  public final Context context;
  public final String firstText;
  public final int firstTextSize;
  public final int secondTextSize;
  public final ColorProvider iconStyle;
  public final String secondText;
  public final int secondTextColor;

  public WidgetTextLambda(int appWidgetId, Context context, String firstText, int firstTextSize, int secondTextSize, ColorProvider iconStyle, String secondText, int secondTextColor) {
    this.appWidgetId = appWidgetId;
    this.context = context;
    this.firstText = firstText;
    this.firstTextSize = firstTextSize;
    this.secondTextSize = secondTextSize;
    this.iconStyle = iconStyle;
    this.secondText = secondText;
    this.secondTextColor = secondTextColor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ComposerImpl composerImpl;
    // The draw is skipped only when the low two bits of the flags equal 2 (for example 10 & 3 = 2)
    // and the composer is skipping.
    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      long firstSize = e2.r_2.E(this.appWidgetId);
      ProvidableCompositionLocal localColors = e2.j.e;
      // The cast requires the local's current value to be a ColorProviders. Any other value throws
      // ClassCastException here, before either line is drawn.
      ColorProvider themeColor = l2.B_2Kt.getR((ColorProviders) ((ComposerImpl) composer).consume(localColors));
      Context context = this.context;
      long firstColor = s2.A_2Kt.a(themeColor, context);
      // firstTextSize fills the second argument, the same slot that secondTextColor fills in the
      // later call.
      FontText.Text(this.firstText, this.firstTextSize, firstSize, null, firstColor, 0L, this.context, composer, 0, 40);
      long secondSize = e2.r_2.E(this.secondTextSize);
      long secondColor = s2.A_2Kt.a(this.iconStyle, context);
      // Both Text calls pass a null font, a 0L background and the same trailing arguments.
      // Only text, style, size and colour differ between them.
      FontText.Text(this.secondText, this.secondTextColor, secondSize, null, secondColor, 0L, this.context, composer, 0, 40);
    }
    return Unit.INSTANCE;
  }
}
