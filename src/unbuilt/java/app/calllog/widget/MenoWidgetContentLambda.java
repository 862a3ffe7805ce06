package app.calllog.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.di2.AppComponent;
import app.ui.CallerIdUiKt;
import app.ui.ImageUploads;
import app.ui.numbers.UserRepository;
import com.gartenia.callerid.widgets.MenoWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 reads the preferences repository and draws MenoWidgetContent. Any other kind wraps a new
 * kind 0 instance in WidgetDefaults.defaultTheme.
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
          // The object from provideInstance is cast to both CallLogViewModel and AppComponent, so
          // it must be both. The repository is fetched again on every pass that is not skipped.
          UserRepository repository = (UserRepository) ((AppComponent) (CallLogViewModel) CallerIdUiKt.provideInstance(this.context, CallLogViewModel.class)).preferencesRepository.get();
          this.widget.MenoWidgetContent(repository, composer, 0);

        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer2 = (Composer) obj;
        ComposerImpl composerImpl2;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
          composerImpl2.skipToGroupEnd();
        } else ImageUploads.ThemedContent(WidgetDefaults.defaultTheme, i0.b_2.c(-1274852403, new MenoWidgetContentLambda(this.context, this.widget,0), composer2), composer2, 48);

        return Unit.INSTANCE;
      }
    }
  }
}
