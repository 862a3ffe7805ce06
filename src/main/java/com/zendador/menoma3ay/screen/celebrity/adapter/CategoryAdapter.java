/*
 * Binds each Category's name into a CategoryViewHolder with the base adapter's regular typeface.
 * Row taps are forwarded to the base adapter's itemClickListener with false as the third argument.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.celebrity.model.Category;

import java.util.List;

/**
 * Celebrity categories, one row each; a tap reports the row's position.
 */
public class CategoryAdapter extends BaseRecyclerAdapter<Category> {

    public CategoryAdapter(Context context, List<Category> items, int layoutId) {
        super(context, items, layoutId);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Category getItem(int position) {
        return items.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CategoryViewHolder row = (CategoryViewHolder) holder;
        row.catNameTv.setText(items.get(position).getName());
        row.catNameTv.setTypeface(getRegularTypeface());
        // position is captured when the row is bound. itemClickListener must be set before any
        // tap, or this throws NullPointerException.
        row.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, position, false));
    }
}
