/*
 * Binds a SearchLogAdapter.LoadingVH to its footer views. The progress bar, error text, try-again
 * text and error layout become fields of the holder, and clicks on the error layout and on the
 * retry view both lead to retry handlers of the holder. The two clicked views are also kept here,
 * so unbind can remove their listeners after clearing the holder's fields.
 */
package com.zendador.menoma3ay.screen.searchLog.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class SearchLogAdapter$LoadingVH_ViewBinding implements Unbinder {
  private SearchLogAdapter.LoadingVH target;

  private View errorLayoutView;

  private View retryView;

  public SearchLogAdapter$LoadingVH_ViewBinding(final SearchLogAdapter.LoadingVH target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorTxt = Utils.findRequiredViewAsType(source, R.id.loadmore_errortxt, "field 'mErrorTxt'", AppCompatTextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tvTryAgain, "field 'tvTryAgain'", AppCompatTextView.class);
    View view;
    // The error layout is both a field and a click target, so it is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.loadmore_errorlayout, "field 'mErrorLayout' and method 'onLoadMoreErrorLayoutClick'");
    target.mErrorLayout = Utils.castView(view, R.id.loadmore_errorlayout, "field 'mErrorLayout'", LinearLayoutCompat.class);
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoreErrorLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadmore_retry, "method 'onLoadMoreRetryClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoreRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLogAdapter.LoadingVH target = this.target;
    // Because target is cleared first, a second call fails here instead of touching the fields
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mProgressBar = null;
    target.mErrorTxt = null;
    target.tvTryAgain = null;
    target.mErrorLayout = null;

    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
