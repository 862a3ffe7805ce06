/*
 * Holds the views of a language row: an English name label, a name label, the row layout and a
 * separate view, each tied to a layout id.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseViewHolder;

class LanguageViewHolder extends BaseViewHolder {
    @BindView(R.id.rowTranslate_languageNameEnglishTv)
    AppCompatTextView languageNameEnglishTv;
    @BindView(R.id.rowTranslate_languageNameTv)
    AppCompatTextView languageNameTv;
    @BindView(R.id.rowTranslate)
    ConstraintLayout rowTranslate;
    @BindView(R.id.rowTranslate_view)
    View view;

    /**
     * The constructor only passes the row to BaseViewHolder; the annotated fields are filled when
     * LanguageViewHolder_ViewBinding is constructed for this holder.
     */
    LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
