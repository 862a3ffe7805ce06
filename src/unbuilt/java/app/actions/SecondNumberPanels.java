/*
 * Composable content that chooses among three panels based on the loading and expanded states.
 * When the caller reports no change and the composer is skipping, it skips the whole group.
 * Otherwise it computes three visibility flags and passes each one, with a content lambda built
 * from the relevant states, to androidx.compose.animation.a_2.b in scope E.x_2.a. Summary shows
 * when not loading and not expanded, the menu when not loading and expanded, and details when
 * loading. So, if the states do not change between reads, at most one flag is true.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.contact.actions.ReportMenuContent;
import app.ui.CallerIdUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondNumberPanels implements Function2 {
   public final a0.X_2 loadingState$delegate;
   public final a0.X_2 expandedState$delegate;
   public final a0.X_2 titleState$delegate;
   /**
    * Passed unchanged to all three content lambdas.
    */
   public final boolean showBadge;
   public final a0.X_2 subtitleState$delegate;
   public final a0.X_2 listState$delegate;
   public final a0.X_2 countState$delegate;
   public final a0.X_2 priceState$delegate;
   public final a0.X_2 hintState$delegate;
   public final a0.X_2 errorState$delegate;
   public final a0.X_2 footerState$delegate;
   public final a0.X_2 actionState$delegate;

   public SecondNumberPanels(a0.X_2 loadingState, a0.X_2 expandedState, a0.X_2 titleState, boolean showBadge, a0.X_2 subtitleState, a0.X_2 listState, a0.X_2 countState, a0.X_2 priceState, a0.X_2 hintState, a0.X_2 errorState, a0.X_2 footerState, a0.X_2 actionState) {
      this.loadingState$delegate = loadingState;
      this.expandedState$delegate = expandedState;
      this.titleState$delegate = titleState;
      this.showBadge = showBadge;
      this.subtitleState$delegate = subtitleState;
      this.listState$delegate = listState;
      this.countState$delegate = countState;
      this.priceState$delegate = priceState;
      this.hintState$delegate = hintState;
      this.errorState$delegate = errorState;
      this.footerState$delegate = footerState;
      this.actionState$delegate = actionState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ComposerImpl composerImpl;
      // Skip when nothing changed since the last composition
      if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
         // Only this combination skips: the low two bits of the change value equal 2 and the
         // composer reports skipping.
         composerImpl.skipToGroupEnd();
      } else {
         // Any other change value, or a composer that is not skipping, makes all three panels
         // recompute their flags.
         boolean loading = CallerIdUiKt.getBooleanValue(this.loadingState$delegate);
         // Example: with loading false and expanded false only the summary is visible; with
         // expanded true it gives way to the menu.
         boolean showSummary = !loading && !(Boolean) this.expandedState$delegate.getValue();
         i0.a_2 summaryContent = i0.b_2.c(1147232363, new SummaryPanelContent(this.titleState$delegate, this.showBadge, this.subtitleState$delegate, this.listState$delegate, this.expandedState$delegate, this.countState$delegate), composer);
         E.x_2 scope = E.x_2.a;
         // All three calls use the same scope object and the same trailing constants; only the
         // flag and the content differ.
         androidx.compose.animation.a_2.b(scope, showSummary, null, null, null, null, summaryContent, composer, 1572864, 30);
         boolean showMenu = !(Boolean) this.loadingState$delegate.getValue() && (Boolean) this.expandedState$delegate.getValue();
         androidx.compose.animation.a_2.b(scope, showMenu, null, null, null, null,
               i0.b_2.c(-822767340, new ReportMenuContent(this.priceState$delegate, this.showBadge, this.countState$delegate), composer), composer, 1572864, 30);
         // Details ignore the expanded state, so while loading, both the summary and the menu are
         // hidden regardless of expansion.
         boolean showDetails = (Boolean) this.loadingState$delegate.getValue();
         androidx.compose.animation.a_2.b(scope, showDetails, null, null, null, null,
               i0.b_2.c(-1118810125, new DetailsPanelContent(this.hintState$delegate, this.showBadge, this.subtitleState$delegate, this.priceState$delegate, this.titleState$delegate, this.listState$delegate, this.errorState$delegate, this.footerState$delegate, this.expandedState$delegate, this.actionState$delegate), composer), composer, 1572864, 30);
      }

      return Unit.INSTANCE;
   }
}
