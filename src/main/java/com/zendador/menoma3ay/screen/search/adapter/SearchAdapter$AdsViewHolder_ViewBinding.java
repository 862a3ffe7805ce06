/*
 * Connects an ad row's holder to its layout. The constructor looks up the banner view and the
 * remove-ads text inside the row's root view and stores them in the holder's fields, and unbind
 * releases them.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;

public class SearchAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.AdsViewHolder target;

  public SearchAdapter$AdsViewHolder_ViewBinding(SearchAdapter.AdsViewHolder target,
      View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.removeAds = Utils.findRequiredViewAsType(source, R.id.layBannerTvRemoveAd, "field 'removeAds'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.AdsViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.removeAds = null;
  }
}
