/*
 * Holds the celebrity list the screen pages through. setItems replaces the list for a new first
 * page, and addItems appends the next page with a range insert so existing rows stay in place.
 * Binding loads the photo as a circle only while NetworkUtils reports a connection.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem;
import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

/**
 * Celebrities with photo, name and details, filled page by page; a tap reports the row's position.
 */
public class CelebrityAdapter extends BaseRecyclerAdapter<CelebrityItem> {

    public CelebrityAdapter(Context context, List<CelebrityItem> items, int layoutId) {
        super(context, items, layoutId);
    }

    public CelebrityItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the contents of the adapter's own list in place rather than swapping the list
     * reference, then redraws every row.
     */
    public void setItems(List<CelebrityItem> celebrities) {
        items.clear();
        items.addAll(celebrities);
        notifyDataSetChanged();
    }

    /**
     * start is the size before appending. count is reported as the number of new rows and must
     * equal celebrities.size(). For example, 20 rows plus a page of 10 inserts positions 20 to 29.
     */
    public void addItems(List<CelebrityItem> celebrities, int count) {
        int start = items.size();
        items.addAll(celebrities);
        notifyItemRangeInserted(start, count);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CelebrityContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CelebrityContactViewHolder row = (CelebrityContactViewHolder) holder;
        CelebrityItem item = items.get(position);
        row.userTv.setText(item.getName());
        row.detailsTv.setText(item.getDetails());
        row.userTv.setTypeface(getBoldTypeface());
        row.detailsTv.setTypeface(getRegularTypeface());
        // When offline, any pending Glide load for this recycled view is cleared before the
        // placeholder is set, so a photo requested for an earlier row cannot land on this one.
        if (NetworkUtils.isConnected(context))
            Glide.with(context).load(item.getImageUrl()).apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_placeholder)).into(row.userIv);
        else {
            Glide.with(context).clear(row.userIv);
            row.userIv.setImageResource(R.drawable.profile_placeholder);
        }
        row.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, position, false));
    }
}
