package app.calllog.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.GlanceThemeKt;
import app.di2.AppComponent;
import app.ui.numbers.UserRepository;
import com.gartenia.callerid.widgets.MenoWidget;
import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 reads the preferences repository and draws MenoWidgetContent. Any other kind wraps a new
 * kind 0 instance in the widgets' Glance theme.
 */
public final class MenoWidgetContentLambda implements Function2 {
  public final int kind;
  public final Context context;
  public final MenoWidget widget;

  public MenoWidgetContentLambda(Context context, MenoWidget compose,int kind) {
    this.kind = kind;
    this.context = context;
    this.widget = compose;
  }

  @Override
  public final Object invoke( Object obj,  Object obj2) {

    switch (kind) {
      case 0: {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          // The application's component, reached through the widgets' entry point. The repository is
          // fetched again on every pass that is not skipped.
          UserRepository repository = (UserRepository) ((AppComponent) EntryPointAccessors.fromApplication(this.context, CallLogWidgetProvider.class)).getUserRepository().get();
          this.widget.MenoWidgetContent(repository, composer, 0);

        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer2 = (Composer) obj;
        ComposerImpl composerImpl2;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
          composerImpl2.skipToGroupEnd();
        } else GlanceThemeKt.GlanceTheme(WidgetDefaults.defaultTheme, i0.b_2.c(-1274852403, new MenoWidgetContentLambda(this.context, this.widget,0), composer2), composer2, 48, 0);

        return Unit.INSTANCE;
      }
    }
  }
}
