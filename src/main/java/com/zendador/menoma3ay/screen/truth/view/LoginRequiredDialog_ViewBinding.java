/*
 * Connects LoginRequiredDialog's four text fields and its two click targets to views in the dialog
 * layout, after the base binding done by super. The cancel and login cards both route clicks
 * through a DebouncingOnClickListener to the same onCLick method, which tells them apart by view
 * id. unbind reverses this: it nulls the fields, removes both listeners and then lets the base
 * class unbind. A second call throws.
 */
package com.zendador.menoma3ay.screen.truth.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class LoginRequiredDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private LoginRequiredDialog target;

  /**
   * Kept so unbind can detach its listener, and loginView is kept for the same reason.
   */
  private View cancelView;

  private View loginView;

  public LoginRequiredDialog_ViewBinding(LoginRequiredDialog target, View source) {
    super(target, source);

    this.target = target;

    target.loginRequiredDialogHeader = Utils.findRequiredViewAsType(source, R.id.loginRequiredDialogHeader, "field 'loginRequiredDialogHeader'", AppCompatTextView.class);
    target.loginRequiredDialogDescription = Utils.findRequiredViewAsType(source, R.id.loginRequiredDialogDescription, "field 'loginRequiredDialogDescription'", AppCompatTextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", AppCompatTextView.class);
    target.loginRequiredTV = Utils.findRequiredViewAsType(source, R.id.loginRequiredTV, "field 'loginRequiredTV'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlgLoginCardCancel, "method 'onCLick'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a double tap does
    // not open the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgLoginCardLogin, "method 'onCLick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginRequiredDialog target = this.target;
    // Once cleared, target stays null, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginRequiredDialogHeader = null;
    target.loginRequiredDialogDescription = null;
    target.cancelTv = null;
    target.loginRequiredTV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base unbind runs only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
