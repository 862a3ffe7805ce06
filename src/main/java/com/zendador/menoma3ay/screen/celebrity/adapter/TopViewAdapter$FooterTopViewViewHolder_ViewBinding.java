/*
 * Finds the footer row's all-categories button by id and stores it in a FooterTopViewViewHolder,
 * failing if the view is absent or not an AppCompatButton; unbind releases it once and throws if
 * called again.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class TopViewAdapter$FooterTopViewViewHolder_ViewBinding implements Unbinder {
    private TopViewAdapter.FooterTopViewViewHolder target;

    public TopViewAdapter$FooterTopViewViewHolder_ViewBinding(TopViewAdapter.FooterTopViewViewHolder target, View source) {
        this.target = target;

        target.allCategories = Utils.findRequiredViewAsType(source, R.id.fragCelebrity_allCategoriesBtn, "field 'allCategories'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        TopViewAdapter.FooterTopViewViewHolder target = this.target;
        // A null target means unbind already ran on this binding.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.allCategories = null;
        }
    }
}
