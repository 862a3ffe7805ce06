/*
 * Lists CelebrityItem entries as regular rows with an avatar and a name, plus footer rows with an
 * all-categories button, choosing between them by each item's type. getItemViewType maps the item
 * type to 0 or 1, onCreateViewHolder inflates the matching row layout and holder, and
 * onBindViewHolder casts the holder back using the same type test. Clicks from either kind of row
 * go to the base class's itemClickListener together with the row's position.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

public class TopViewAdapter extends BaseRecyclerAdapter<CelebrityItem> {

    public TopViewAdapter(Context context, List<CelebrityItem> items, int layoutId)
    {
        super(context, items, layoutId);
    }

    /**
     * Avatar clicks and all-categories clicks call the listener with identical arguments, so the
     * listener can only tell them apart by the clicked view or by the type of the item at the
     * position.
     */
    private void onUserClick(int position, View view)
    {
        itemClickListener.onItemClick(view, position, false);
    }

    private void onAllCategoriesClick(int position, View view)
    {
        itemClickListener.onItemClick(view, position, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        CelebrityItem item = items.get(position);
        // Uses the same type test as onCreateViewHolder, which is what makes the casts below match
        // the holder created for this position.
        if (getItemViewType(position) == 0) {
            TopViewViewHolder rowHolder = (TopViewViewHolder) holder;

            rowHolder.userTv.setText(item.getName());
            // When offline, any pending Glide request on the recycled view is cleared before the
            // placeholder is set, so an earlier load cannot replace the placeholder later.
            if (NetworkUtils.isConnected(context)) {
                Glide.with(context).load(item.getImageUrl()).apply(RequestOptions.circleCropTransform())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_placeholder)).into(rowHolder.userIv);
            } else {
                Glide.with(context).clear(rowHolder.userIv);
                rowHolder.userIv.setImageResource(R.drawable.profile_placeholder);
            }
            // The lambda captures the position given to this bind call.
            rowHolder.userIv.setOnClickListener(view -> onUserClick(position, view));

            // The typeface follows the script of the name itself: text detected as Arabic gets
            // typeface 2, anything else gets typeface 1.
            boolean isArabic = FontUtils.isArabic(rowHolder.userTv.getText().toString());
            rowHolder.userTv.setTypeface(isArabic ? FontUtils.getTypeface(2) : FontUtils.getTypeface(1));

        } else {
            FooterTopViewViewHolder rowHolder = (FooterTopViewViewHolder) holder;
            Typeface typeface;
            // For the footer the choice follows the locale from LocaleUtils instead: language "ar"
            // gives typeface 1, any other language gives typeface 2.
            if (LocaleUtils.getLocale(context).getLanguage().equals("ar")) typeface = FontUtils.getTypeface(1);
            else typeface = FontUtils.getTypeface(2);
            rowHolder.allCategories.setTypeface(typeface);
            rowHolder.allCategories.setOnClickListener(view -> {
                onAllCategoriesClick(position, view);
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The adapter's own layout is inflated but not used; each view type has its own row layout
        inflater.inflate(layoutResId, parent, false);
        BaseViewHolder viewHolder = null;
        // Only types 0 and 1 are handled; any other type would return null, but getItemViewType
        // never yields another value.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.row_top_view, parent, false);
                viewHolder = new TopViewViewHolder(view);
                break;
            }
            case 1:
                View view1 = inflater.inflate(R.layout.row_celeberity_footer, parent, false);
                viewHolder = new FooterTopViewViewHolder(view1);
        }
        return viewHolder;
    }

    // Items of type 1 are shown as the footer row, all others as regular rows
    @Override
    public int getItemViewType(int position)
    {
        if (items.get(position).getType() == 1) return 1;
        else return 0;
    }

    class TopViewViewHolder extends BaseViewHolder {

        @BindView(R.id.rowTopView_userIv)
        AppCompatImageView userIv;
        @BindView(R.id.rowTopView_userTv)
        AppCompatTextView userTv;

        TopViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterTopViewViewHolder extends BaseViewHolder {

        @BindView(R.id.fragCelebrity_allCategoriesBtn)
        AppCompatButton allCategories;

        FooterTopViewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
