/*
 * Connects SubCategoryDialog's annotated fields to the views in its inflated layout and sends
 * three clicks to onClickView: back, search and remove-ads. unbind later reverses all of this. The
 * constructor needs the dialog's root view, and it throws if a required id is missing or has the
 * wrong view type. unbind nulls every field and click listener and can run only once.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SubCategoryDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SubCategoryDialog target;

  /**
   * The three clicked views are held here so unbind can detach their listeners. Back and search
   * have no field in the dialog, so these are their only references.
   */
  private View viewRemoveAds;

  private View viewBack;

  private View viewSearch;

  public SubCategoryDialog_ViewBinding(final SubCategoryDialog target, View source) {
    super(target, source);

    this.target = target;

    target.appRecycle_rlProgresswiht = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgresswiht, "field 'appRecycle_rlProgresswiht'", RelativeLayout.class);
    target.appRecycle_layNointernet = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.dlgSubCategory_subTv, "field 'subTv'", AppCompatTextView.class);
    target.tv_no_intenet = Utils.findRequiredViewAsType(source, R.id.tv_no_intenet, "field 'tv_no_intenet'", AppCompatTextView.class);
    target.subListRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'subListRv'", RecyclerView.class);
    // googleAds is taken as a plain View, so no cast or type check is applied to it.
    target.googleAds = Utils.findRequiredView(source, R.id.layout_ads_google, "field 'googleAds'");
    View view;
    // The remove-ads view is both a field and a click target, so this one lookup serves for both.
    view = Utils.findRequiredView(source, R.id.layBannerTvRemoveAd, "field 'removeAds' and method 'onClickView'");
    target.removeAds = Utils.castView(view, R.id.layBannerTvRemoveAd, "field 'removeAds'", AppCompatTextView.class);
    viewRemoveAds = view;
    // The debouncing listener helps keep a fast double tap from running onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.dlgSubCategory_backIv, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSubCategory_searchIv, "method 'onClickView'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubCategoryDialog target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRecycle_rlProgresswiht = null;
    target.appRecycle_layNointernet = null;
    target.subTv = null;
    target.tv_no_intenet = null;
    target.subListRv = null;
    target.googleAds = null;
    target.removeAds = null;
    target.adView = null;

    // The listeners are cleared so the views stop holding a reference to the dialog once it is
    // unbound.
    viewRemoveAds.setOnClickListener(null);
    viewRemoveAds = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
