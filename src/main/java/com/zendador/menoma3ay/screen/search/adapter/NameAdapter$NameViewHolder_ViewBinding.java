/*
 * Looks up NameViewHolder's name, number and items labels, its root layout and a separate view by
 * id, throwing at construction when one is absent or of another type. unbind nulls all five fields
 * and works only once.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class NameAdapter$NameViewHolder_ViewBinding implements Unbinder {
  private NameAdapter.NameViewHolder target;

  public NameAdapter$NameViewHolder_ViewBinding(NameAdapter.NameViewHolder target, View view) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(view, R.id.rowItemMoreName_nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.rootView = Utils.findRequiredViewAsType(view, R.id.rowItemMoreName_rootView, "field 'rootView'", RelativeLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(view, R.id.rowItemMoreName_numberTv, "field 'numberTv'", AppCompatTextView.class);
    // A plain View lookup; the adapter only toggles this view's visibility.
    target.view = Utils.findRequiredView(view, R.id.rowItemMoreName_view, "field 'view'");
    target.rowItemMoreName_itemsTv = Utils.findRequiredViewAsType(view, R.id.rowItemMoreName_itemsTv, "field 'rowItemMoreName_itemsTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NameAdapter.NameViewHolder target = this.target;
    // target is cleared straight after this check, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.rootView = null;
    target.numberTv = null;
    target.view = null;
    target.rowItemMoreName_itemsTv = null;
  }
}
