/*
 * Connects a load-more footer holder to its layout and routes its taps. The constructor fills the
 * holder's progress, retry, error-text, try-again and error-layout fields from the row's root
 * view. Both the retry button and the whole error layout call back into the holder, which resets
 * the failed state and asks for a retry. The two clickable views are kept in fields so that unbind
 * can detach their listeners after nulling the holder's fields.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class SearchAdapter$LoadingVH_ViewBinding implements Unbinder {
  private SearchAdapter.LoadingVH target;

  private View retryView;

  private View errorLayoutView;

  public SearchAdapter$LoadingVH_ViewBinding(final SearchAdapter.LoadingVH target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressBar'", ProgressBar.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both uses; the lookup throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.loadmore_retry, "field 'mRetryBtn' and method 'onLoadMoreRetryClick'");
    target.mRetryBtn = Utils.castView(view, R.id.loadmore_retry, "field 'mRetryBtn'", AppCompatImageButton.class);
    retryView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // triggers one retry call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadMoreRetryClick();
      }
    });
    target.mErrorTxt = Utils.findRequiredViewAsType(source, R.id.loadmore_errortxt, "field 'mErrorTxt'", AppCompatTextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tvTryAgain, "field 'tvTryAgain'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.loadmore_errorlayout, "field 'mErrorLayout' and method 'onLoadMoreErrorLayoutClick'");
    target.mErrorLayout = Utils.castView(view, R.id.loadmore_errorlayout, "field 'mErrorLayout'", LinearLayoutCompat.class);
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadMoreErrorLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.LoadingVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRetryBtn = null;
    target.mErrorTxt = null;
    target.tvTryAgain = null;
    target.mErrorLayout = null;

    // Listeners are cleared so the views stop holding the holder through the anonymous listeners.
    retryView.setOnClickListener(null);
    retryView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
