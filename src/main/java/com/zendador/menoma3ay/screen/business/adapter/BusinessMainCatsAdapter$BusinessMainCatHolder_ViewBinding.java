/*
 * Looks up the three views of a business category row in the inflated item and assigns them to the
 * holder's fields, then clears them again on unbind. Each lookup throws if the id is absent or the
 * view has a different type. The name field is filled from the id recycleBusinessCatTvCatNeme, so
 * the layout must use that exact id. unbind may run only once: a second call throws because target
 * is already null.
 */
package com.zendador.menoma3ay.screen.business.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class BusinessMainCatsAdapter$BusinessMainCatHolder_ViewBinding implements Unbinder {
  private BusinessMainCatsAdapter.BusinessMainCatHolder target;

  public BusinessMainCatsAdapter$BusinessMainCatHolder_ViewBinding(
    BusinessMainCatsAdapter.BusinessMainCatHolder target, View source) {
    this.target = target;

    target.recycleBusinessCatRlMainLayout = Utils.findRequiredViewAsType(source, R.id.recycleBusinessCatRlMainLayout, "field 'recycleBusinessCatRlMainLayout'", LinearLayoutCompat.class);
    target.recycleBusinessCatIvCatImage = Utils.findRequiredViewAsType(source, R.id.recycleBusinessCatIvCatImage, "field 'recycleBusinessCatIvCatImage'", AppCompatImageView.class);
    target.recycleBusinessCatTvCatName = Utils.findRequiredViewAsType(source, R.id.recycleBusinessCatTvCatNeme, "field 'recycleBusinessCatTvCatName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BusinessMainCatsAdapter.BusinessMainCatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleBusinessCatRlMainLayout = null;
    target.recycleBusinessCatIvCatImage = null;
    target.recycleBusinessCatTvCatName = null;
  }
}
