/*
 * Wires SearchConfirmDialog to its layout: the constructor fills the four text view fields from
 * the source view and hooks the yes and cancel card views, so a click passes the view to the
 * dialog's onClick, which branches on its id. unbind reverses this, clearing the fields and
 * listeners once, and a second call throws.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SearchConfirmDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private SearchConfirmDialog target;

  /**
   * Kept only so that unbind can remove the listener from the cancel view.
   */
  private View viewConfirmCancel;

  private View viewConfirmYes;

  public SearchConfirmDialog_ViewBinding(final SearchConfirmDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.confirmTextMessage = c_2.d(source, R.id.dlgConfirmNumberTv, "field 'confirmTextMessage'", AppCompatTextView.class);
    target.dlgConfirmTvMessage = c_2.d(source, R.id.dlgConfirmTvMessage, "field 'dlgConfirmTvMessage'", AppCompatTextView.class);
    target.dagConfirmedYes = c_2.d(source, R.id.dlgSearchConfirmTvcancel, "field 'dagConfirmedYes'", AppCompatTextView.class);
    target.dlgRedeemTvYes = c_2.d(source, R.id.dlgSearchConfirmTvYes, "field 'dlgRedeemTvYes'", AppCompatTextView.class);
    view = c_2.c(source, R.id.dlgConfirmcardYes, "method 'onClick'");
    viewConfirmYes = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c_2.c(source, R.id.dlgConfirmCardCancel, "method 'onClick'");
    viewConfirmCancel = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the check above instead of touching
    // views that are already null.
    this.target = null;

    target.confirmTextMessage = null;
    target.dlgConfirmTvMessage = null;
    target.dagConfirmedYes = null;
    target.dlgRedeemTvYes = null;

    // Listeners are removed through the stored views, which stay reachable after the dialog's
    // fields are nulled.
    viewConfirmYes.setOnClickListener(null);
    viewConfirmYes = null;
    viewConfirmCancel.setOnClickListener(null);
    viewConfirmCancel = null;

    super.unbind();
  }
}
