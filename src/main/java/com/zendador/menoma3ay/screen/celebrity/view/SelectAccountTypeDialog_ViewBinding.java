/*
 * Binds SelectAccountTypeDialog's six buttons and two labels from its layout and routes every
 * button's click to the dialog's onClickView through debouncing listeners. The constructor runs
 * the base binding first, then the subclass fields. unbind() clears the fields, detaches the
 * listeners, and then calls the base unbind. A second unbind() call throws, because target is
 * nulled on the first.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SelectAccountTypeDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * A null value marks the binding as cleared; unbind() checks it first and throws on a second
   * call.
   */
  private SelectAccountTypeDialog target;

  /**
   * The button views are kept apart from the target's fields so unbind() can still reach them to
   * remove their listeners after those fields are nulled.
   */
  private View viewFacebookBtn;

  private View viewInstagramBtn;

  private View viewTwitterBtn;

  private View viewYoutubeBtn;

  private View viewSnapchatBtn;

  private View viewCancelBtn;

  /**
   * Each button is looked up once, cast to AppCompatButton for the field, and kept untyped for the
   * listener. A missing id or a wrong view type throws IllegalStateException with the quoted
   * description.
   */
  public SelectAccountTypeDialog_ViewBinding(final SelectAccountTypeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // All six listeners call the same onClickView, which tells the buttons apart by view id, and
    // the debouncing drops a second tap that arrives before the re-enable step posted to the main
    // thread has run.
    view = Utils.findRequiredView(source, R.id.dlgSelectAccountType_facebookBtn, "field 'facebookBtn' and method 'onClickView'");
    target.facebookBtn = Utils.castView(view, R.id.dlgSelectAccountType_facebookBtn, "field 'facebookBtn'", AppCompatButton.class);
    viewFacebookBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSelectAccountType_instagramBtn, "field 'instagramBtn' and method 'onClickView'");
    target.instagramBtn = Utils.castView(view, R.id.dlgSelectAccountType_instagramBtn, "field 'instagramBtn'", AppCompatButton.class);
    viewInstagramBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSelectAccountType_snapchatBtn, "field 'snapChatBtn' and method 'onClickView'");
    target.snapChatBtn = Utils.castView(view, R.id.dlgSelectAccountType_snapchatBtn, "field 'snapChatBtn'", AppCompatButton.class);
    viewSnapchatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSelectAccountType_twitterBtn, "field 'twitterBtn' and method 'onClickView'");
    target.twitterBtn = Utils.castView(view, R.id.dlgSelectAccountType_twitterBtn, "field 'twitterBtn'", AppCompatButton.class);
    viewTwitterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSelectAccountType_youtubeBtn, "field 'youtubeBtn' and method 'onClickView'");
    target.youtubeBtn = Utils.castView(view, R.id.dlgSelectAccountType_youtubeBtn, "field 'youtubeBtn'", AppCompatButton.class);
    viewYoutubeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSelectAccountType_cancelBtn, "field 'cancelBtn' and method 'onClickView'");
    target.cancelBtn = Utils.castView(view, R.id.dlgSelectAccountType_cancelBtn, "field 'cancelBtn'", AppCompatButton.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two labels only receive fonts, so they are bound as typed fields with no click handler.
    target.selectTpeTV = Utils.findRequiredViewAsType(source, R.id.selectTpeTV, "field 'selectTpeTV'", AppCompatTextView.class);
    target.chooseTV = Utils.findRequiredViewAsType(source, R.id.chooseTV, "field 'chooseTV'", AppCompatTextView.class);
  }

  /**
   * The order is fields first, then listeners, then the base class, so no listener can still reach
   * the dialog once unbind() returns.
   */
  @Override
  public void unbind() {
    SelectAccountTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookBtn = null;
    target.instagramBtn = null;
    target.snapChatBtn = null;
    target.twitterBtn = null;
    target.youtubeBtn = null;
    target.cancelBtn = null;
    target.selectTpeTV = null;
    target.chooseTV = null;

    // Clearing each listener drops the anonymous class that captures target, so the views no
    // longer keep the dialog alive.
    viewFacebookBtn.setOnClickListener(null);
    viewFacebookBtn = null;
    viewInstagramBtn.setOnClickListener(null);
    viewInstagramBtn = null;
    viewSnapchatBtn.setOnClickListener(null);
    viewSnapchatBtn = null;
    viewTwitterBtn.setOnClickListener(null);
    viewTwitterBtn = null;
    viewYoutubeBtn.setOnClickListener(null);
    viewYoutubeBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;

    super.unbind();
  }
}
