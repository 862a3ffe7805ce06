/*
 * Binds a row's annotated view fields as soon as it is built, so subclasses can use them from
 * their first bind.
 */
package com.zendador.menoma3ay.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row whose views ButterKnife binds.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public int getViewType() {
        return getItemViewType();
    }

    /**
     * Rebinds the fields to another view.
     */
    protected void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
