/*
 * Fills a CategoryViewHolder's three view fields from the row view passed in, and nulls them again
 * on unbind. Each lookup requires the id to exist in that view with the expected class, otherwise
 * construction fails with an error naming the field.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {

    private CategoryViewHolder target;

    public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
        this.target = target;

        target.rootCl = Utils.findRequiredViewAsType(source, R.id.rowCategory_rootCl, "field 'rootCl'", ConstraintLayout.class);
        target.catNameTv = Utils.findRequiredViewAsType(source, R.id.rowCategory_catNameTv, "field 'catNameTv'", AppCompatTextView.class);
        target.catNumberTv = Utils.findRequiredViewAsType(source, R.id.rowCategory_catNumberTv, "field 'catNumberTv'", AppCompatTextView.class);
    }

    /**
     * Nulling the stored target first makes a second unbind throw, so each binding releases its
     * views exactly once.
     */
    @Override
    public void unbind() {
        CategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootCl = null;
        target.catNameTv = null;
        target.catNumberTv = null;
    }
}
