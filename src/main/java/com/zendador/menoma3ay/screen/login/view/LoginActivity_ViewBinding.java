/*
 * Assigns LoginActivity's ccp, loginBtn and loginGuestBtn fields for their resource ids and routes
 * clicks on both buttons to the one onViewClicked handler, which tells them apart by view id. The
 * two button views are kept in fields so unbind can detach their listeners afterwards.
 */
package com.zendador.menoma3ay.screen.login.view;

import android.view.View;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding extends ParentActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Retained only so unbind can clear the click listener.
   */
  private View loginBtnView;

  private View loginGuestBtnView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ccp = c_2.d(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    view = c_2.c(source, R.id.actSelectCountry_loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = c_2.a(view, R.id.actSelectCountry_loginBtn, "field 'loginBtn'", CircularProgressButton.class);
    loginBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = c_2.c(source, R.id.actSelectCountry_loginGuestBtn, "field 'loginGuestBtn' and method 'onViewClicked'");
    target.loginGuestBtn = c_2.a(view, R.id.actSelectCountry_loginGuestBtn, "field 'loginGuestBtn'", CircularProgressButton.class);
    loginGuestBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp = null;
    target.loginBtn = null;
    target.loginGuestBtn = null;

    // Listeners are removed before the references are dropped, so a clicked button no longer
    // reaches the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginGuestBtnView.setOnClickListener(null);
    loginGuestBtnView = null;

    super.unbind();
  }
}
