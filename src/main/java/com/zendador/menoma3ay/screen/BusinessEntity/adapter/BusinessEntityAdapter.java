/*
 * Shows a list of BusinessEntity items as rows, each with its name, its first image, its rating
 * and a tap target. Rows are inflated from the layout id given to the constructor. Taps are
 * forwarded, with the row position, to the item click listener held by the base adapter.
 */
package com.zendador.menoma3ay.screen.BusinessEntity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.entity.model.BusinessEntity;

import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

public class BusinessEntityAdapter extends BaseRecyclerAdapter<BusinessEntity> {


    public BusinessEntityAdapter(Context context, List<BusinessEntity> es, int res) {
        super(context, es, res);
    }

    /**
     * The long-click flag is always false, as only plain clicks are wired.
     */
    private void dispatchItemClick(int pos, View v) {
        itemClickListener.onItemClick(v, pos, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BusinessEntity pos = items.get(position);
        BusinessMainCatHolder holder1 = (BusinessMainCatHolder) holder;
        holder1.recycleEntityTvName.setText(pos.getName());

        if (NetworkUtils.isConnected(context)) {
            // Expects every entity to have at least one image; only the first one is loaded.
            Glide.with(context).load(pos.getImages().get(0)).into(holder1.recycleEntityIvImage);
        } else {
            // Offline, any pending or previous image on a recycled row is cleared, so it does not
            // go on showing another entity's picture.
            Glide.with(context).clear(holder1.recycleEntityIvImage);
        }
        holder1.recycleEntityRaEntity.setRating(pos.getRating());
        // The position is captured at bind time, so the listener reports the row index as it was
        // when the row was last bound.
        holder1.recycleEntityLnConatnt.setOnClickListener(v -> dispatchItemClick(position, v));
        holder1.recycleEntityTvName.setTypeface(getTypeface());
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BusinessMainCatHolder(v);
    }


    /**
     * Holds the row views; its fields use the same ids that the holder's binding class looks up.
     */
    static class BusinessMainCatHolder extends BaseViewHolder {

        @BindView(R.id.recycleEntityLnConatnt)
        LinearLayoutCompat recycleEntityLnConatnt;
        @BindView(R.id.recycleEntityIvImage)
        AppCompatImageView recycleEntityIvImage;
        @BindView(R.id.recycleEntityRaEntity)
        AppCompatRatingBar recycleEntityRaEntity;
        @BindView(R.id.recycleEntityTvName)
        AppCompatTextView recycleEntityTvName;

        BusinessMainCatHolder(View v) {
            super(v);
            bindViews(v);
        }

    }

}
