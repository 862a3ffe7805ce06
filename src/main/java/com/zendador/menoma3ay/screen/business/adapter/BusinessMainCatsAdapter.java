/*
 * Adapts a list of BusinessCategory items to rows showing a name and an image, and passes row taps
 * to the inherited item click listener. The constructor picks one typeface from the current
 * locale, and onBindViewHolder applies it to every row's name. Images load through Glide only when
 * the network is available.
 */
package com.zendador.menoma3ay.screen.business.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.List;

public class BusinessMainCatsAdapter extends BaseRecyclerAdapter<BusinessCategory> {

    private Typeface typeface;

    public BusinessMainCatsAdapter(Context context,
                                   List<BusinessCategory> modelList,
                                   int layoutId) {
        super(context, modelList, layoutId);
        FontUtils.init(context);
        // Index 1 when the locale language is "ar", otherwise 2. It is chosen once, so a later
        // locale change leaves existing adapters unchanged. FontUtils.init must run before
        // getTypeface.
        typeface = FontUtils.getTypeface(LocaleUtils.getLocale(context).getLanguage().equals("ar") ? 1 : 2);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the row's layout params without
        // adding the row; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BusinessMainCatHolder(view);
    }

    private void onItemClick(int position, View view) {
        // Reports the tapped view and position, always with false as the third argument.
        itemClickListener.onItemClick(view, position, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BusinessCategory model = items.get(position);

        BusinessMainCatHolder catHolder = (BusinessMainCatHolder) holder;
        // The typeface is set on each bind, so a recycled row always carries the adapter's font.
        catHolder.recycleBusinessCatTvCatName.setTypeface(typeface);
        catHolder.recycleBusinessCatTvCatName.setText(model.getName());
        // Offline, no image load starts, and the view's previous load and drawable are cleared.
        if (NetworkUtils.isNetworkAvailable(context)) {
            Glide.with(context).load(model.getImageUrl()).into(catHolder.recycleBusinessCatIvCatImage);
        } else {
            Glide.with(context).clear(catHolder.recycleBusinessCatIvCatImage);
        }

        // The listener keeps the position passed to this bind and is replaced whenever the row is
        // bound again.
        catHolder.recycleBusinessCatRlMainLayout.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    class BusinessMainCatHolder extends BaseViewHolder {

        @BindView(R.id.recycleBusinessCatRlMainLayout)
        LinearLayoutCompat recycleBusinessCatRlMainLayout;
        @BindView(R.id.recycleBusinessCatIvCatImage)
        AppCompatImageView recycleBusinessCatIvCatImage;
        @BindView(R.id.recycleBusinessCatTvCatNeme)
        AppCompatTextView recycleBusinessCatTvCatName;

        BusinessMainCatHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
    }

}
