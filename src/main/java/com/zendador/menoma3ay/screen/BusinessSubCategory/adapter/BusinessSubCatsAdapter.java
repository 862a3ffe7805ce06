/*
 * Lists business sub-categories in a RecyclerView. onCreateViewHolder inflates the row layout
 * given to the constructor into a BusinessMainCatHolder, and onBindViewHolder fills its name and
 * image from the BusinessCategory at that position. Taps on a row go through onItemClick to the
 * listener held by the base adapter.
 */
package com.zendador.menoma3ay.screen.BusinessSubCategory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.category.model.BusinessCategory;

import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

public class BusinessSubCatsAdapter extends BaseRecyclerAdapter<BusinessCategory> {

    public BusinessSubCatsAdapter(Context context, List<BusinessCategory> mCats, int resource) {
        super(context, mCats, resource);
    }


    /**
     * Forwards the tapped view and its position to the base adapter's itemClickListener, which
     * must be set before any tap.
     */
    private void onItemClick(int position, View view) {
        this.itemClickListener.onItemClick(view, position, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        BusinessCategory category = items.get(position);
        BusinessMainCatHolder holder = (BusinessMainCatHolder) baseHolder;
        holder.recycleBusinessCatTvCatNeme.setTypeface(getTypeface());
        holder.recycleBusinessCatTvCatNeme.setText(category.getName());
        // No image request is made while offline; the image view is cleared.
        if (NetworkUtils.isConnected(context))
            Glide.with(context)
                    .load(category.getImageUrl())
                    .into(holder.recycleBusinessCatIvCatImage);
        else
            Glide.with(context).clear(holder.recycleBusinessCatIvCatImage);

        // The lambda captures position at bind time; a reused holder gets a new listener on its
        // next bind.
        holder.recycleBusinessCatRlMainLayout.setOnClickListener(view -> onItemClick(position, view));
    }


    /**
     * Row holder whose three fields are filled from the layout by the generated binding class.
     */
    class BusinessMainCatHolder extends BaseViewHolder {
        @BindView(R.id.recycleBusinessCatTvCatNeme)
        AppCompatTextView recycleBusinessCatTvCatNeme;
        @BindView(R.id.recycleBusinessCatIvCatImage)
        AppCompatImageView recycleBusinessCatIvCatImage;
        @BindView(R.id.recycleBusinessCatRlMainLayout)
        LinearLayoutCompat recycleBusinessCatRlMainLayout;

        BusinessMainCatHolder(View v) {
            super(v);
            bindViews(v);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params apply.
        View cellForRow = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        return new BusinessMainCatHolder(cellForRow);
    }

}
