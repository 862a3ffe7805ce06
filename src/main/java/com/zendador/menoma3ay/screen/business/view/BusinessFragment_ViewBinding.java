/*
 * Connects BusinessFragment's annotated fields to views in the inflated layout and routes taps on
 * three views to its onClick, then undoes all of it in unbind. The constructor assigns each field
 * from the source view and installs debouncing click listeners. unbind clears the fields and the
 * listeners, and it can run only once per binding.
 */
package com.zendador.menoma3ay.screen.business.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class BusinessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BusinessFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; the remove-ad text has
   * no field on the fragment, only a listener.
   */
  private View viewLayNointernet;

  private View viewIvSelectCountry;

  private View viewRemoveAd;

  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails right away if the layout lacks the id or the view has another
    // type, and its message names the field.
    target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
    target.appRecycle_rlProgresswiht = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgresswiht, "field 'appRecycle_rlProgresswiht'", RelativeLayout.class);
    // The no-internet layout is both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet' and method 'onClick'");
    target.appRecycle_layNointernet = Utils.castView(view, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
    viewLayNointernet = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap does not retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appRecycle_layNoItem = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNoItem, "field 'appRecycle_layNoItem'", RelativeLayout.class);
    target.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
    target.appRecycle_noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'appRecycle_noContentDescTv'", AppCompatTextView.class);
    target.fragBusinessSwLayout = Utils.findRequiredViewAsType(source, R.id.fragBusinessSwLayout, "field 'fragBusinessSwLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fragBusinessIvSelectCountry, "field 'fragBusinessIvSelectCountry' and method 'onClick'");
    target.fragBusinessIvSelectCountry = Utils.castView(view, R.id.fragBusinessIvSelectCountry, "field 'fragBusinessIvSelectCountry'", AppCompatImageView.class);
    viewIvSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.businessHeader = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'businessHeader'", AppCompatTextView.class);
    target.addsBanner = Utils.findRequiredView(source, R.id.adsLayout, "field 'addsBanner'");
    // The remove-ad text is looked up only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.layBannerTvRemoveAd, "method 'onClick'");
    viewRemoveAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it before anything else makes a second unbind throw instead
    // of running again.
    BusinessFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so these fields
    // must not be used after unbind.
    target.appRecycle_recycleRv = null;
    target.appRecycle_rlProgresswiht = null;
    target.appRecycle_layNointernet = null;
    target.appRecycle_layNoItem = null;
    target.appRecycle_noContentTv = null;
    target.appRecycle_noContentDescTv = null;
    target.fragBusinessSwLayout = null;
    target.fragBusinessIvSelectCountry = null;
    target.businessHeader = null;
    target.addsBanner = null;

    // The listeners hold the fragment through target, so they are removed from the views before
    // the references are dropped.
    viewLayNointernet.setOnClickListener(null);
    viewLayNointernet = null;
    viewIvSelectCountry.setOnClickListener(null);
    viewIvSelectCountry = null;
    viewRemoveAd.setOnClickListener(null);
    viewRemoveAd = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
