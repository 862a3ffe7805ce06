/*
 * Keeps the picked categories in a set owned by the adapter. Each time a recycled holder is bound,
 * the row's selected state is restored from that set.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.celebrity.model.Category;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Category rows that can be picked several at once: a tap flips the row's selection and tells the
 * listener whether the row is now selected.
 */
public class CategoryAdapter2 extends BaseRecyclerAdapter<Category> {

    /**
     * Category defines no equals or hashCode, so entries match by object identity. A list refilled
     * with new Category objects starts with nothing shown as selected, while the old objects stay
     * in the set.
     */
    private final Set<Category> selectedItems = new HashSet<>();

    public CategoryAdapter2(Context context, List<Category> items, int layoutId) {
        super(context, items, layoutId);
    }

    public Category getItem(int position) {
        return items.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SelectCategoryViewHolder row = (SelectCategoryViewHolder) holder;
        row.catNameTv.setText(items.get(position).getName());
        row.catNameTv.setTypeface(getRegularTypeface());
        Category item = items.get(position);
        // Must run on every bind, because a recycled holder still carries the selected flag of the
        // row it showed before.
        row.itemView.setSelected(selectedItems.contains(item));
        row.itemView.setOnClickListener(view -> {
            // The view's own flag is flipped first and the set follows it, so the boolean passed
            // to the listener is the state after the tap. For example, tapping an unselected row
            // adds it to the set and reports true.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            itemClickListener.onItemClick(view, position, view.isSelected());
        });
    }
}
