/*
 * Connects AdDialog's ivAdImage field to the inflated layout and forwards its clicks, through a
 * debouncing listener, to AdDialog.onClick. Utils throws with the given description if the view is
 * missing or of another type. unbind clears the field and the listener, then the base bindings.
 * Calling it a second time throws because target is already null.
 */
package com.zendador.menoma3ay.screen.ad;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class AdDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private AdDialog target;

  private View clickView;

  public AdDialog_ViewBinding(final AdDialog target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAdImage, "field 'ivAdImage' and method 'onClick'");
    target.ivAdImage = Utils.castView(view, R.id.ivAdImage, "field 'ivAdImage'", AppCompatImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdImage = null;

    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }
}
