/*
 * Binds the three views of a sub-category row holder by id and clears them again on unbind.
 */
package com.zendador.menoma3ay.screen.BusinessSubCategory.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class BusinessSubCatsAdapter$BusinessMainCatHolder_ViewBinding implements Unbinder {
    private BusinessSubCatsAdapter.BusinessMainCatHolder target;

    /**
     * Each lookup throws if the row layout lacks the id, so the layout must hold all three views.
     */
    public BusinessSubCatsAdapter$BusinessMainCatHolder_ViewBinding(BusinessSubCatsAdapter.BusinessMainCatHolder target,
                                                                    View source) {
        this.target = target;

        target.recycleBusinessCatRlMainLayout = Utils.findRequiredViewAsType(source, R.id.recycleBusinessCatRlMainLayout,
                "field 'recycleBusinessCatRlMainLayout'", LinearLayoutCompat.class);
        target.recycleBusinessCatIvCatImage = Utils.findRequiredViewAsType(source, R.id.recycleBusinessCatIvCatImage,
                "field 'recycleBusinessCatIvCatImage'", AppCompatImageView.class);
        target.recycleBusinessCatTvCatNeme = Utils.findRequiredViewAsType(source, R.id.recycleBusinessCatTvCatNeme,
                "field 'recycleBusinessCatTvCatNeme'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BusinessSubCatsAdapter.BusinessMainCatHolder target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the holder's fields are cleared; no listeners are set here, so none are removed.
        target.recycleBusinessCatRlMainLayout = null;
        target.recycleBusinessCatIvCatImage = null;
        target.recycleBusinessCatTvCatNeme = null;
    }
}
