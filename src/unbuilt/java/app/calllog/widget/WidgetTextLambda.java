package app.calllog.widget;

import a0.R0_2;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.ImageUploads;
import app.ui.WidgetLocals;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that emits two text runs in a fixed order. The first is coloured from the r
 * entry of the consumed localColors value, and the second from iconStyle.
 */
public final class WidgetTextLambda implements Function2 {
  public final int appWidgetId;
  public final Context context;
  public final String firstText;
  public final int firstTextSize;
  public final int secondTextSize;
  public final s2.a_2 iconStyle;
  public final String secondText;
  public final int secondTextColor;

  public WidgetTextLambda(int appWidgetId, Context context, String firstText, int firstTextSize, int secondTextSize, s2.a_2 iconStyle, String secondText, int secondTextColor) {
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
    // The whole group is skipped only when the changed bits read 2 and the composer is already
    // skipping. Otherwise both texts are emitted again.
    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      long firstSize = ImageUploads.toSp(this.appWidgetId);
      R0_2 localColors = WidgetLocals.localColors;
      s2.a_2 themeColor = ((l2.b_2) ((ComposerImpl) composer).consume(localColors)).r;
      Context context = this.context;
      // Both colours resolve against the context captured at construction, not one read from the
      // composition.
      long firstColor = themeColor.a(context);
      CoroutineUtils.StyledText(this.firstText, this.firstTextSize, firstSize, null, firstColor, 0L, this.context, composer, 0, 40);
      long secondSize = ImageUploads.toSp(this.secondTextSize);
      long secondColor = this.iconStyle.a(context);
      // Both StyledText calls pass a null font, a 0L background and the same trailing arguments.
      // Only text, style, size and colour differ between them.
      CoroutineUtils.StyledText(this.secondText, this.secondTextColor, secondSize, null, secondColor, 0L, this.context, composer, 0, 40);
    }
    return Unit.INSTANCE;
  }
}
