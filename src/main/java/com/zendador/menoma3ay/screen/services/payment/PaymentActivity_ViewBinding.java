/*
 * Binds PaymentActivity's WebView, no-internet layout and progress bar, and routes clicks on the
 * no-internet layout and the back icon to its onClick, on top of the bindings set up by the parent
 * binding. The two clickable views are kept in fields so that unbind can remove their listeners
 * before it calls the parent's unbind. The constructor must receive a source view that holds every
 * required id.
 */
package com.zendador.menoma3ay.screen.services.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends ParentActivity_ViewBinding {
  private PaymentActivity activity3;

  private View layNointernetClickListener;

  private View backClickListener;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    super(target, source);

    this.activity3 = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the view is a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.appRecycle_layNointernet, "field 'layNointernet' and method 'onClick'");
    target.layNointernet = Utils.castView(view, R.id.appRecycle_layNointernet, "field 'layNointernet'", RelativeLayout.class);
    layNointernetClickListener = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.contentLoadingProgressBar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.activity3;
    // Calling unbind a second time throws, because the first call set activity3 to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity3 = null;

    target.webView = null;
    target.layNointernet = null;
    target.contentLoadingProgressBar = null;

    layNointernetClickListener.setOnClickListener(null);
    layNointernetClickListener = null;
    backClickListener.setOnClickListener(null);
    backClickListener = null;

    super.unbind();
  }
}
