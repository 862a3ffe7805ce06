/*
 * Finds the country list and the title text view by id in the dialog's layout, stores them in the
 * dialog's fields and clears them in unbind; findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ChooseSearchCountryDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ChooseSearchCountryDialog target;

  public ChooseSearchCountryDialog_ViewBinding(ChooseSearchCountryDialog target, View source) {
    super(target, source);

    this.target = target;

    target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.chooseTv, "field 'chooseTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChooseSearchCountryDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRecycle_recycleRv = null;
    target.chooseTv = null;

    super.unbind();
  }
}
