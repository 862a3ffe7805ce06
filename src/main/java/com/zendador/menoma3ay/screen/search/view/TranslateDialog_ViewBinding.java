/*
 * Connects a TranslateDialog to the views of its layout. The constructor looks up the language
 * list and two text views by id, stores them in the dialog's fields, and routes clicks on the root
 * view to the dialog's onClickView. unbind reverses this and then hands over to the base binding,
 * and it may be called only once per binding.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class TranslateDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private TranslateDialog target;

  /**
   * Kept so unbind can detach the click listener, because the dialog holds no field for this view.
   */
  private View rootClView;

  public TranslateDialog_ViewBinding(final TranslateDialog target, View source) {
    super(target, source);

    this.target = target;

    target.languageRv = Utils.findRequiredViewAsType(source, R.id.dlgTranslate_languageRv, "field 'languageRv'", RecyclerView.class);
    target.dlgTranslate_translateTv = Utils.findRequiredViewAsType(source, R.id.dlgTranslate_translateTv, "field 'dlgTranslate_translateTv'", AppCompatTextView.class);
    target.dlgTranslate_coastTranslateTv = Utils.findRequiredViewAsType(source, R.id.dlgTranslate_coastTranslateTv, "field 'dlgTranslate_coastTranslateTv'", AppCompatTextView.class);
    View view;
    // The description string only appears in the error that the lookup throws when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.dlgTranslate_rootCl, "method 'onClickView'");
    rootClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranslateDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.languageRv = null;
    target.dlgTranslate_translateTv = null;
    target.dlgTranslate_coastTranslateTv = null;

    rootClView.setOnClickListener(null);
    rootClView = null;

    super.unbind();
  }
}
