/*
 * Holds the root layout, name text and number text of a category row; its package-private fields
 * are filled by CategoryViewHolder_ViewBinding, which sits in the same package so it can assign
 * them directly.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseViewHolder;

class CategoryViewHolder extends BaseViewHolder {

    @BindView(R.id.rowCategory_rootCl)
    ConstraintLayout rootCl;
    @BindView(R.id.rowCategory_catNameTv)
    AppCompatTextView catNameTv;
    @BindView(R.id.rowCategory_catNumberTv)
    AppCompatTextView catNumberTv;

    CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
