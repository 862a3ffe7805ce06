/*
 * Binds SubscriptionActivity's seven view fields from the layout and wires the terms, privacy,
 * proceed and close clicks to its single onClick, which switches on the view id. Each clickable
 * view is also kept in its own field so unbind can detach its listener, including ivClose, which
 * has no activity field. unbind clears the activity fields, removes the four listeners, then runs
 * the parent unbind. A second call throws IllegalStateException.
 */
package com.zendador.menoma3ay.screen.subscriptionDetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class SubscriptionActivity_ViewBinding extends ParentActivity_ViewBinding {
  private SubscriptionActivity target;

  private View textTermsView;

  private View textPrivacyView;

  private View btnProceedView;

  private View ivCloseView;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = c_2.d(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDesc = c_2.d(source, R.id.tvDesc, "field 'tvDesc'", AppCompatTextView.class);
    target.textRead = c_2.d(source, R.id.text_read, "field 'textRead'", AppCompatTextView.class);
    View view;
    // Each clickable view is looked up once and reused for both the field assignment and the
    // listener, so the listener sits on the same view object the field holds.
    view = c_2.c(source, R.id.text_terms, "field 'textTerms' and method 'onClick'");
    target.textTerms = c_2.a(view, R.id.text_terms, "field 'textTerms'", AppCompatTextView.class);
    textTermsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.c(source, R.id.text_privacy, "field 'textPrivacy' and method 'onClick'");
    target.textPrivacy = c_2.a(view, R.id.text_privacy, "field 'textPrivacy'", AppCompatTextView.class);
    textPrivacyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCancelAnyTime = c_2.d(source, R.id.tvCancelAnyTime, "field 'tvCancelAnyTime'", AppCompatTextView.class);
    view = c_2.c(source, R.id.btnProceed, "field 'btnProceed' and method 'onClick'");
    target.btnProceed = c_2.a(view, R.id.btnProceed, "field 'btnProceed'", AppCompatButton.class);
    btnProceedView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    // Close has only a listener and no activity field, so ivCloseView is the only reference kept
    // to it.
    view = c_2.c(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check instead of touching
    // views that are already released.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.textRead = null;
    target.textTerms = null;
    target.textPrivacy = null;
    target.tvCancelAnyTime = null;
    target.btnProceed = null;

    // Listeners are removed so the views stop calling back into the activity after unbind.
    textTermsView.setOnClickListener(null);
    textTermsView = null;
    textPrivacyView.setOnClickListener(null);
    textPrivacyView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
