/*
 * Fills a SelectCategoryViewHolder from a row view using the rowCategory ids shared with
 * CategoryViewHolder_ViewBinding, and clears the fields on unbind. A missing id or a view of
 * another class makes construction fail with a message naming the field.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class SelectCategoryViewHolder_ViewBinding implements Unbinder {

    private SelectCategoryViewHolder target;

    public SelectCategoryViewHolder_ViewBinding(SelectCategoryViewHolder target, View source) {
        this.target = target;

        target.rootCl = Utils.findRequiredViewAsType(source, R.id.rowCategory_rootCl, "field 'rootCl'", ConstraintLayout.class);
        target.catNameTv = Utils.findRequiredViewAsType(source, R.id.rowCategory_catNameTv, "field 'catNameTv'", AppCompatTextView.class);
        target.catNumberTv = Utils.findRequiredViewAsType(source, R.id.rowCategory_catNumberTv, "field 'catNumberTv'", AppCompatTextView.class);
    }

    /**
     * The target is cleared before the fields, so only the first unbind succeeds and later calls
     * throw.
     */
    @Override
    public void unbind() {
        SelectCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootCl = null;
        target.catNameTv = null;
        target.catNumberTv = null;
    }
}
