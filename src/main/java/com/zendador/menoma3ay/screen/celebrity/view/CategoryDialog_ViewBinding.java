/*
 * Binds CategoryDialog's two annotated view fields and its back-button click to the inflated
 * layout, and undoes both in unbind.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class CategoryDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private CategoryDialog target;

  private View viewBack;

  @UiThread
  public CategoryDialog_ViewBinding(final CategoryDialog target, View source) {
    super(target, source);

    this.target = target;

    target.catListRv = c_2.d(source, R.id.dlgCategory_catListRv, "field 'catListRv'", RecyclerView.class);
    target.dlgCategory_catTv = c_2.d(source, R.id.dlgCategory_catTv, "field 'dlgCategory_catTv'", AppCompatTextView.class);
    // The back view is kept in its own field so that unbind can detach the listener that forwards
    // clicks to onClickView.
    viewBack = c_2.c(source, R.id.dlgCategory_backIv, "method 'onClickView'");
    viewBack.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClickView(view);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryDialog target = this.target;
    // Nulling target before the views makes unbind one-shot: a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catListRv = null;
    target.dlgCategory_catTv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
