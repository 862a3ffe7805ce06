/*
 * Binds SelectCategoryDialog's list, count badge and title label, and connects the back icon's
 * click to the dialog's onClickView through a debouncing listener. The constructor runs the base
 * binding first. unbind() clears the fields and the listener, then calls the base unbind, and it
 * throws if it is called a second time.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SelectCategoryDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * The field is nulled at the start of unbind(), which lets a second unbind() be detected and
   * rejected.
   */
  private SelectCategoryDialog target;

  /**
   * The back icon has no field on the target, so this reference is the only way unbind() can
   * remove its listener.
   */
  private View viewBackIv;

  /**
   * A missing id or a mismatched view type throws IllegalStateException here, with the quoted
   * field name in the message.
   */
  public SelectCategoryDialog_ViewBinding(final SelectCategoryDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.catListRv = Utils.findRequiredViewAsType(source, R.id.dlgSelectCategory_catListRv, "field 'catListRv'", RecyclerView.class);
    target.countSelectedIv = Utils.findRequiredViewAsType(source, R.id.dlgSelectCategory_countSelectedIv, "field 'countSelectedIv'", AppCompatTextView.class);
    target.dlgSelectCategory_catTv = Utils.findRequiredViewAsType(source, R.id.dlgSelectCategory_catTv, "field 'dlgSelectCategory_catTv'", AppCompatTextView.class);
    // A quick double tap on the back icon reaches onClickView only once, because the debouncing
    // listener ignores clicks until its re-enable step has run on the main thread.
    view = Utils.findRequiredView(source, R.id.dlgSelectCategory_backIv, "method 'onClickView'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCategoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catListRv = null;
    target.countSelectedIv = null;
    target.dlgSelectCategory_catTv = null;

    // The listener is set to null so the back icon stops holding the dialog through the captured
    // target.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    super.unbind();
  }
}
