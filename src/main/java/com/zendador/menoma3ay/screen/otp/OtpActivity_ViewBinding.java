/*
 * Butter Knife binding for OtpActivity. The constructor finds each required view by id,
 * type-checks it and stores it in the activity's fields. It hooks the resend, continue, try-again
 * and back views to the single onViewClicked method through debouncing listeners. unbind nulls
 * every field, detaches the four listeners and then unbinds the parent, and it can run only once.
 */
package com.zendador.menoma3ay.screen.otp;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class OtpActivity_ViewBinding extends ParentActivity_ViewBinding {
  private OtpActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. ivBack has no field in the
   * activity, so viewIvBack is its only reference.
   */
  private View viewBtnResend;

  private View viewBtnContinue;

  private View viewBtnTryAgain;

  private View viewIvBack;

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    // The parent binding runs first, so whatever it binds is in place before this class's views.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvEnterTheKey = Utils.findRequiredViewAsType(source, R.id.tvEnterTheKey, "field 'tvEnterTheKey'", AppCompatTextView.class);
    // Looked up once and used both as the activity field and as the click source. The description
    // names both uses for the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'onViewClicked'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", AppCompatButton.class);
    viewBtnResend = view;
    // All four listeners forward to the same onViewClicked, which branches on the view id. The
    // debouncing base ignores a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatButton.class);
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which throws if the id is absent or
    // the view has another type.
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
    target.consError = Utils.findRequiredViewAsType(source, R.id.consError, "field 'consError'", ConstraintLayout.class);
    target.consLoading = Utils.findRequiredViewAsType(source, R.id.consLoading, "field 'consLoading'", ConstraintLayout.class);
    target.consContent = Utils.findRequiredViewAsType(source, R.id.consContent, "field 'consContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onViewClicked'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
    viewBtnTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", AppCompatTextView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tvLoadingText, "field 'tvLoadingText'", AppCompatTextView.class);
    target.tv_dont_receive_code = Utils.findRequiredViewAsType(source, R.id.tv_dont_receive_code, "field 'tv_dont_receive_code'", AppCompatTextView.class);
    // bottomView is declared as a plain View, so no cast is needed.
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    // ivBack is bound only for its click; nothing in the activity stores it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so the activity holds no views after unbind.
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvEnterTheKey = null;
    target.btnResend = null;
    target.btnContinue = null;
    target.otpView = null;
    target.consError = null;
    target.consLoading = null;
    target.consContent = null;
    target.btnTryAgain = null;
    target.tvErrorMessage = null;
    target.tvLoadingText = null;
    target.tv_dont_receive_code = null;
    target.bottomView = null;

    // The saved references are used here because the activity fields were already cleared above.
    viewBtnResend.setOnClickListener(null);
    viewBtnResend = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
    viewBtnTryAgain.setOnClickListener(null);
    viewBtnTryAgain = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The parent is unbound last, after this class has released its own views.
    super.unbind();
  }
}
