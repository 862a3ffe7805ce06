/*
 * Captures the arguments of a SecondNumberScreensKt.SecondNumberContent call so the same content
 * can be called again with a Composer. invoke ignores the incoming change value. It passes the
 * stored changedFlags, with its lowest bit set, through a0.d_2.b0, and forwards every other
 * captured value unchanged along with the stored defaultFlags.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import app.call.VoiceViewModel;
import app.callerid.ui.SecondNumberScreensKt;
import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BannerComposable implements Function2 {
   public final H3.u_2 tracker;
   public final E.k0_2 tabState;
   public final SecondNumberViewModel repository;
   public final VoiceViewModel listener;
   public final UserViewModel tabCallback;
   public final int callResult;
   public final boolean text;
   public final E.l0_2 index$delegate;
   public final List itemState;
   public final int changedFlags;
   /**
    * Passed through as the last argument without change.
    */
   public final int defaultFlags;

   public BannerComposable(H3.u_2 tracker, E.k0_2 tabState, SecondNumberViewModel repository, VoiceViewModel listener, UserViewModel tabCallback, int callResult, boolean text, E.l0_2 index, List itemState, int changedFlags, int defaultFlags) {
      this.tracker = tracker;
      this.tabState = tabState;
      this.repository = repository;
      this.listener = listener;
      this.tabCallback = tabCallback;
      this.callResult = callResult;
      this.text = text;
      this.index$delegate = index;
      this.itemState = itemState;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The lowest bit is forced on in the stored flags before they are passed on; the incoming
      // change argument is only cast.
      int flags = a0.d_2.b0(this.changedFlags | 1);
      List items = this.itemState;
      int defaults = this.defaultFlags;
      // items and defaults are copied to locals only for this call; every captured value reaches
      // SecondNumberContent, with changedFlags in its transformed form.
      SecondNumberScreensKt.SecondNumberContent(this.tracker, this.tabState, this.repository, this.listener, this.tabCallback, this.callResult, this.text, this.index$delegate, items, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
