/*
 * Holds the same three views as CategoryViewHolder under the same rowCategory ids, so it can wrap
 * any row layout containing those ids; SelectCategoryViewHolder_ViewBinding fills its fields.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseViewHolder;

class SelectCategoryViewHolder extends BaseViewHolder {

    @BindView(R.id.rowCategory_rootCl)
    ConstraintLayout rootCl;
    @BindView(R.id.rowCategory_catNameTv)
    AppCompatTextView catNameTv;
    @BindView(R.id.rowCategory_catNumberTv)
    AppCompatTextView catNumberTv;

    SelectCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
