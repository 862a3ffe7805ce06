/*
 * Connects ParentActivity's shared view fields to views found by id in a given source view. Every
 * lookup is optional, so a layout without an id leaves that field null. unbind sets the fields
 * back to null and can run only once on each binding.
 */
package com.zendador.menoma3ay.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;

public class ParentActivity_ViewBinding implements Unbinder {
  private ParentActivity target;

  /**
   * findOptionalViewAsType returns null when the id is not in source; the quoted field name is
   * used only in the error raised when the view has the wrong type.
   */
  public ParentActivity_ViewBinding(ParentActivity target, View source) {
    this.target = target;

    target.adView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.layBannerTvRemoveAd = Utils.findOptionalViewAsType(source, R.id.layBannerTvRemoveAd, "field 'layBannerTvRemoveAd'", AppCompatTextView.class);
    target.appRecycle_noResultDesc = Utils.findOptionalViewAsType(source, R.id.appRecycle_noResultDesc, "field 'appRecycle_noResultDesc'", AppCompatTextView.class);
    target.no_results_tv = Utils.findOptionalViewAsType(source, R.id.no_results_tv, "field 'no_results_tv'", AppCompatTextView.class);
    target.tv_no_intenet = Utils.findOptionalViewAsType(source, R.id.tv_no_intenet, "field 'tv_no_intenet'", AppCompatTextView.class);
    target.appRecycle_noContentTv = Utils.findOptionalViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
    target.appRecycle_noContentDescTv = Utils.findOptionalViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'appRecycle_noContentDescTv'", AppCompatTextView.class);
    target.search_log_empty_desc = Utils.findOptionalViewAsType(source, R.id.search_log_empty_desc, "field 'search_log_empty_desc'", AppCompatTextView.class);
    target.search_log_empty_title = Utils.findOptionalViewAsType(source, R.id.search_log_empty_title, "field 'search_log_empty_title'", AppCompatTextView.class);
    target.tr_try_again = Utils.findOptionalViewAsType(source, R.id.tr_try_again, "field 'tr_try_again'", AppCompatTextView.class);
  }

  /**
   * The target reference is cleared before the fields, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the activity from holding views once the bindings are
    // cleared.
    target.adView = null;
    target.layBannerTvRemoveAd = null;
    target.appRecycle_noResultDesc = null;
    target.no_results_tv = null;
    target.tv_no_intenet = null;
    target.appRecycle_noContentTv = null;
    target.appRecycle_noContentDescTv = null;
    target.search_log_empty_desc = null;
    target.search_log_empty_title = null;
    target.tr_try_again = null;
  }
}
