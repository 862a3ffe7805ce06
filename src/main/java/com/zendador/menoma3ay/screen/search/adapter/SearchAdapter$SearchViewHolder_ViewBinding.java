/*
 * Connects a search result row's holder to its layout. The constructor looks up eleven views in
 * the row's root view and stores each in the matching holder field. Each lookup throws if the id
 * is missing or the view has another type, and the quoted string only names the field in that
 * error. unbind nulls the same eleven fields and marks the binding cleared, and a second call
 * throws.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchViewHolder target;

  public SearchAdapter$SearchViewHolder_ViewBinding(SearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    target.userCiv = Utils.findRequiredViewAsType(source, R.id.rowSearch_userCiv, "field 'userCiv'", AppCompatImageView.class);
    target.letterTv = Utils.findRequiredViewAsType(source, R.id.rowSearch_letterTv, "field 'letterTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.rowSearch_nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.rowSearch_phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.tvMoreNames = Utils.findRequiredViewAsType(source, R.id.tvMoreNames, "field 'tvMoreNames'", AppCompatTextView.class);
    target.framMarquee = Utils.findRequiredViewAsType(source, R.id.framMarquee, "field 'framMarquee'", FrameLayout.class);
    // wifiTv and networkIv both come from the row's wifi ids, and the adapter shows or hides them
    // together according to the network text.
    target.wifiTv = Utils.findRequiredViewAsType(source, R.id.rowSearch_wifiTv, "field 'wifiTv'", AppCompatTextView.class);
    target.networkIv = Utils.findRequiredViewAsType(source, R.id.rowSearch_wifiIv, "field 'networkIv'", AppCompatImageView.class);
    target.rowSearch_phoneIv = Utils.findRequiredViewAsType(source, R.id.rowSearch_phoneIv, "field 'rowSearch_phoneIv'", AppCompatImageView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.ivContact, "field 'ivContact'", AppCompatImageView.class);
    target.lnMore = Utils.findRequiredViewAsType(source, R.id.lnMore, "field 'lnMore'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of touching the
    // holder again.
    this.target = null;

    target.userCiv = null;
    target.letterTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.tvMoreNames = null;
    target.framMarquee = null;
    target.wifiTv = null;
    target.networkIv = null;
    target.rowSearch_phoneIv = null;
    target.ivContact = null;
    target.lnMore = null;
  }
}
