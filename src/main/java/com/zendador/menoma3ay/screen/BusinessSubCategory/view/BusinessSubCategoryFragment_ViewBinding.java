/*
 * Connects the fragment's annotated fields and click handler to the views of its layout, using
 * ButterKnife's lookup helpers. The constructor finds each required view by id, casts it to the
 * field's type and assigns it to the target, failing with the quoted description if the id is
 * absent. Three views route their clicks through a debouncing listener to the fragment's single
 * onClick, which switches on the view id. unbind undoes all of this and may run only once per
 * binding.
 */
package com.zendador.menoma3ay.screen.BusinessSubCategory.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class BusinessSubCategoryFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private BusinessSubCategoryFragment target;

  /**
   * Kept so that unbind can detach the click listeners: view2 is the no-internet panel, view3 the
   * remove-ad text and view4 the back button.
   */
  private View view2;

  private View view3;

  private View view4;

  public BusinessSubCategoryFragment_ViewBinding(final BusinessSubCategoryFragment target,
      View source) {
    // The base binding runs first and binds whatever the parent class declares.
    super(target, source);

    this.target = target;

    View view;
    target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet' and method 'onClick'");
    target.appRecycle_layNointernet = Utils.castView(view, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
    view2 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending, so a
    // double tap results in one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appRecycle_layNoItem = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNoItem, "field 'appRecycle_layNoItem'", RelativeLayout.class);
    target.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
    target.appRecycle_rlProgresswiht = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgresswiht, "field 'appRecycle_rlProgresswiht'", RelativeLayout.class);
    target.appRecycle_noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'appRecycle_noContentDescTv'", AppCompatTextView.class);
    target.fragBusinessEntityTvEntityName = Utils.findRequiredViewAsType(source, R.id.fragBusinessEntityTvEtityName, "field 'fragBusinessEntityTvEntityName'", AppCompatTextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.addsBanner = Utils.findRequiredView(source, R.id.adsLayout, "field 'addsBanner'");
    target.fragBusinessSwLayout = Utils.findRequiredViewAsType(source, R.id.fragBusinessSwLayout, "field 'fragBusinessSwLayout'", SwipeRefreshLayout.class);
    // The remove-ad and back views have no field; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.layBannerTvRemoveAd, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragBusinessSubCatIvBack, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSubCategoryFragment target = this.target;
    // A second unbind is an error, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, the fragment must not touch these views until it is bound
    // again.
    target.appRecycle_recycleRv = null;
    target.appRecycle_layNointernet = null;
    target.appRecycle_layNoItem = null;
    target.appRecycle_noContentTv = null;
    target.appRecycle_rlProgresswiht = null;
    target.appRecycle_noContentDescTv = null;
    target.fragBusinessEntityTvEntityName = null;
    target.adView = null;
    target.addsBanner = null;
    target.fragBusinessSwLayout = null;

    // Listeners are removed so the views no longer reference the fragment.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;

    // Parent bindings are released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
