/*
 * Assigns a country row's two text views, its container and its flag image to the GccHolder fields
 * from the inflated item, and nulls them on unbind. Each lookup throws with the quoted field name
 * if the id is missing or the view has a different type. The binding holds its holder until
 * unbind, which works once: a second call throws because target is already null.
 */
package com.zendador.menoma3ay.screen.business.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class GccAdapter$GccHolder_ViewBinding implements Unbinder {
  private GccAdapter.GccHolder target;

  public GccAdapter$GccHolder_ViewBinding(GccAdapter.GccHolder target, View source) {
    this.target = target;

    target.recycleGccTvCountryName = Utils.findRequiredViewAsType(source, R.id.recycleGccTvCountryName, "field 'recycleGccTvCountryName'", AppCompatTextView.class);
    target.recycleGccTvCountryCode = Utils.findRequiredViewAsType(source, R.id.recycleGccTvCountryCode, "field 'recycleGccTvCountryCode'", AppCompatTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayoutCompat.class);
    target.recycleGccIFlagImage = Utils.findRequiredViewAsType(source, R.id.recycleGccIFlagImage, "field 'recycleGccIFlagImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GccAdapter.GccHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleGccTvCountryName = null;
    target.recycleGccTvCountryCode = null;
    target.content_layout = null;
    target.recycleGccIFlagImage = null;
  }
}
