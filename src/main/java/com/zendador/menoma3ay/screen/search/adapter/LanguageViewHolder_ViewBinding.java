/*
 * Fills LanguageViewHolder's four fields from the row view by id and clears them on unbind. A
 * missing or mistyped view makes the constructor throw, and a second unbind throws as well.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class LanguageViewHolder_ViewBinding implements Unbinder {
  private LanguageViewHolder target;

  public LanguageViewHolder_ViewBinding(LanguageViewHolder target, View source) {
    this.target = target;

    target.languageNameEnglishTv = Utils.findRequiredViewAsType(source, R.id.rowTranslate_languageNameEnglishTv, "field 'languageNameEnglishTv'", AppCompatTextView.class);
    target.languageNameTv = Utils.findRequiredViewAsType(source, R.id.rowTranslate_languageNameTv, "field 'languageNameTv'", AppCompatTextView.class);
    target.rowTranslate = Utils.findRequiredViewAsType(source, R.id.rowTranslate, "field 'rowTranslate'", ConstraintLayout.class);
    // This view is looked up without a type check, so any View with that id fits.
    target.view = Utils.findRequiredView(source, R.id.rowTranslate_view, "field 'view'");
  }

  @Override
  public void unbind() {
    LanguageViewHolder target = this.target;
    // The first unbind nulls target, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageNameEnglishTv = null;
    target.languageNameTv = null;
    target.rowTranslate = null;
    target.view = null;
  }
}
