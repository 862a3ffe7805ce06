/*
 * Binds the dialog's list and its two text views from the dialog layout and clears them again in
 * unbind.
 */
package com.zendador.menoma3ay.screen.business.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ChooseGccCountryDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ChooseGccCountryDialog target;

  public ChooseGccCountryDialog_ViewBinding(ChooseGccCountryDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the dialog layout lacks the id or holds a different view type.
    target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.chooseTv, "field 'chooseTv'", AppCompatTextView.class);
    target.gccTV = Utils.findRequiredViewAsType(source, R.id.gccTV, "field 'gccTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is nulled on the first; the base binding is released
    // after these fields.
    ChooseGccCountryDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appRecycle_recycleRv = null;
    target.chooseTv = null;
    target.gccTV = null;

    super.unbind();
  }
}
