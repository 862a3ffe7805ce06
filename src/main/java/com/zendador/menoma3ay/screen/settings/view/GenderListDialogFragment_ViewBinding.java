/*
 * Binds the gender sheet's two buttons and cancel label into GenderListDialogFragment and routes
 * clicks from the buttons and the cancel container to its onClickView. With no base binding, it
 * implements Unbinder directly and unbind clears everything itself. The clicked views are kept in
 * private fields so their listeners can still be removed after the fragment's fields are nulled.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class GenderListDialogFragment_ViewBinding implements Unbinder {
  private GenderListDialogFragment target;

  private View maleBtnView;

  private View femaleBtnView;

  /**
   * The cancel container has a click handler but no field on the fragment; the cancel label bound
   * below is a separate view, used by the fragment only for its typeface.
   */
  private View cancelCvView;

  public GenderListDialogFragment_ViewBinding(final GenderListDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.dlgGender_maleBtn, "field 'maleBtn' and method 'onClickView'");
    target.maleBtn = Utils.castView(view, R.id.dlgGender_maleBtn, "field 'maleBtn'", AppCompatButton.class);
    maleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgGender_femaleBtn, "field 'femaleBtn' and method 'onClickView'");
    target.femaleBtn = Utils.castView(view, R.id.dlgGender_femaleBtn, "field 'femaleBtn'", AppCompatButton.class);
    femaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.dlgGender_cancelTv = Utils.findRequiredViewAsType(source, R.id.dlgGender_cancelTv, "field 'dlgGender_cancelTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.dlgGender_cancelCv, "method 'onClickView'");
    cancelCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenderListDialogFragment target = this.target;
    // Throws on a second unbind, so the fragment must release the binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleBtn = null;
    target.femaleBtn = null;
    target.dlgGender_cancelTv = null;

    // Listeners are cleared through the saved views, since the fragment's fields are already null.
    maleBtnView.setOnClickListener(null);
    maleBtnView = null;
    femaleBtnView.setOnClickListener(null);
    femaleBtnView = null;
    cancelCvView.setOnClickListener(null);
    cancelCvView = null;
  }
}
