/*
 * Binds LogoutDialog's title, description and two buttons after the base binding has run, and
 * sends both button clicks to onClickView. unbind clears the four fields, removes the two click
 * listeners through views saved at bind time, then hands over to the base binding.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class LogoutDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private LogoutDialog target;

  /**
   * Saved so unbind can reach the button after the dialog's field has been set to null.
   */
  private View cancelBtnView;

  private View logoutBtnView;

  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.dlgLogout_titleTv = Utils.findRequiredViewAsType(source, R.id.dlgLogout_titleTv, "field 'dlgLogout_titleTv'", AppCompatTextView.class);
    target.dlgLogout_descriptionTv = Utils.findRequiredViewAsType(source, R.id.dlgLogout_descriptionTv, "field 'dlgLogout_descriptionTv'", AppCompatTextView.class);
    // A missing id or a view of the wrong type throws here, naming the field and method in the
    // message, so layout mismatches surface when the dialog binds.
    view = Utils.findRequiredView(source, R.id.dlgLogout_cancelBtn, "field 'dlgLogout_cancelBtn' and method 'onClickView'");
    target.dlgLogout_cancelBtn = Utils.castView(view, R.id.dlgLogout_cancelBtn, "field 'dlgLogout_cancelBtn'", AppCompatButton.class);
    cancelBtnView = view;
    // The debouncing listener suppresses quick repeat clicks, so a double tap on logout does not
    // run the logout branch twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgLogout_logoutBtn, "field 'dlgLogout_logoutBtn' and method 'onClickView'");
    target.dlgLogout_logoutBtn = Utils.castView(view, R.id.dlgLogout_logoutBtn, "field 'dlgLogout_logoutBtn'", AppCompatButton.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutDialog target = this.target;
    // A repeated unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgLogout_titleTv = null;
    target.dlgLogout_descriptionTv = null;
    target.dlgLogout_cancelBtn = null;
    target.dlgLogout_logoutBtn = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;

    // The base binding is released last, after this class's own references and listeners.
    super.unbind();
  }
}
