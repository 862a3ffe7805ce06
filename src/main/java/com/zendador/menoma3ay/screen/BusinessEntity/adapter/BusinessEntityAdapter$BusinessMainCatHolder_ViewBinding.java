/*
 * Connects the four row views of a BusinessEntityAdapter.BusinessMainCatHolder to their layout ids
 * with ButterKnife, and releases them again on unbind.
 */
package com.zendador.menoma3ay.screen.BusinessEntity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class BusinessEntityAdapter$BusinessMainCatHolder_ViewBinding implements Unbinder {
    private BusinessEntityAdapter.BusinessMainCatHolder target;

    public BusinessEntityAdapter$BusinessMainCatHolder_ViewBinding(BusinessEntityAdapter.BusinessMainCatHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row layout or the view has another
        // type; the quoted text names the field in that error.
        target.recycleEntityLnConatnt = Utils.findRequiredViewAsType(source, R.id.recycleEntityLnConatnt, "field 'recycleEntityLnConatnt'", LinearLayoutCompat.class);
        target.recycleEntityIvImage = Utils.findRequiredViewAsType(source, R.id.recycleEntityIvImage, "field 'recycleEntityIvImage'", AppCompatImageView.class);
        target.recycleEntityRaEntity = Utils.findRequiredViewAsType(source, R.id.recycleEntityRaEntity, "field 'recycleEntityRaEntity'", AppCompatRatingBar.class);
        target.recycleEntityTvName = Utils.findRequiredViewAsType(source, R.id.recycleEntityTvName, "field 'recycleEntityTvName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BusinessEntityAdapter.BusinessMainCatHolder target = this.target;
        // Clearing target before the fields makes any second unbind hit this guard and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the row views be released while the holder object itself lives
        // on.
        target.recycleEntityLnConatnt = null;
        target.recycleEntityIvImage = null;
        target.recycleEntityRaEntity = null;
        target.recycleEntityTvName = null;
    }
}
