/*
 * Connects SuccessDialog's message and OK button fields to its inflated layout and sends OK clicks
 * to onClickView. unbind reverses this and may be called only once.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SuccessDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SuccessDialog target;

  /**
   * The OK view is kept apart from the dialog's field so unbind can still detach its listener
   * after that field is nulled.
   */
  private View viewOkBtn;

  public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
    super(target, source);

    this.target = target;

    target.messageTv = Utils.findRequiredViewAsType(source, R.id.dlgSuccess_messageTv, "field 'messageTv'", AppCompatTextView.class);
    View view;
    // This lookup throws if the layout has no OK button, and the cast throws if the view is not an
    // AppCompatButton.
    view = Utils.findRequiredView(source, R.id.dlgSuccess_okBtn, "field 'dlgSuccess_okBtn' and method 'onClickView'");
    target.dlgSuccess_okBtn = Utils.castView(view, R.id.dlgSuccess_okBtn, "field 'dlgSuccess_okBtn'", AppCompatButton.class);
    viewOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessDialog target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.dlgSuccess_okBtn = null;

    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;

    super.unbind();
  }
}
