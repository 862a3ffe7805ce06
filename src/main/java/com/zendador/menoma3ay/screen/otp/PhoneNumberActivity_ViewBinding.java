/*
 * Binds PhoneNumberActivity's annotated fields to views found in the source layout, and routes
 * clicks on btnContinue and ivBack to its onViewClicked after the parent binding has run. The
 * constructor throws through Utils.findRequired* if any listed id is absent or has the wrong type.
 * unbind clears every field and listener it set, then delegates to the parent, and it may run only
 * once.
 */
package com.zendador.menoma3ay.screen.otp;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;

public class PhoneNumberActivity_ViewBinding extends ParentActivity_ViewBinding {
  private PhoneNumberActivity target;

  /**
   * Kept so that unbind can detach the Continue listener.
   */
  private View btnContinueView;

  /**
   * ivBack has no field on the activity, so this is the only reference used to detach its
   * listener.
   */
  private View ivBackView;

  public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvEnterYourPhone = Utils.findRequiredViewAsType(source, R.id.tvEnterYourPhone, "field 'tvEnterYourPhone'", AppCompatTextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatButton.class);
    btnContinueView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on a later main-thread
    // post, so a fast double tap on Continue yields one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEnterYourPhone = null;
    target.etPhoneNumber = null;
    target.btnContinue = null;
    target.ccp = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The parent's unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
