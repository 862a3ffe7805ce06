/*
 * Compose content lambda for SearchWidget. A nonzero instance builds a variant 0 instance as its
 * themed child, so one nonzero instance yields the whole themed content while variant 0 draws it
 * bare.
 */
package app.calllog.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.GlanceThemeKt;
import com.gartenia.callerid.widgets.SearchWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws SearchWidgetContent directly. Any other variant wraps a new variant 0 instance
 * in the widgets' Glance theme.
 */
public final class SearchWidgetContentLambda implements Function2 {

  /**
   * Zero selects the plain content, and every other value selects the themed wrapper.
   */
  public final int variant;
  public final SearchWidget widget;

  public SearchWidgetContentLambda(SearchWidget compose,int variant) {
    this.variant = variant;
    this.widget = compose;

  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The group is skipped only when the low two bits of the flags equal 2 (for example 6 & 3
        // = 2) and the composer reports skipping. Otherwise the content is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else widget.SearchWidgetContent(composer, 0);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer2 = (Composer) obj;
        ComposerImpl composerImpl2;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
          composerImpl2.skipToGroupEnd();
        } else GlanceThemeKt.GlanceTheme(WidgetDefaults.defaultTheme, i0.b_2.c(-1928530451, new SearchWidgetContentLambda(widget,0), composer2), composer2, 48, 0);
        return Unit.INSTANCE;
      }
    }
  }
}
