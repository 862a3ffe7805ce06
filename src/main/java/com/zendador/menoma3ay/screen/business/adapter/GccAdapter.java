/*
 * Adapts a list of Country items to rows that show the country name, the name with its code in
 * parentheses, and a circular flag image. Row taps go to the inherited item click listener. While
 * online, flags load from ApiFlagsConfig.flagsBaseUrl joined with each country's photo path;
 * offline, a gray circle is shown instead. After the texts are set, each row picks the Arabic or
 * English typeface from its own text.
 */
package com.zendador.menoma3ay.screen.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig.ApiFlagsConfig;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.catalog.model.Country;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

public class GccAdapter extends BaseRecyclerAdapter<Country> {

    public GccAdapter(Context context,
                      List<Country> modelList,
                      int layoutId) {
        super(context, modelList, layoutId);
        preferences = new AppPreferences(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new GccHolder(view);
    }

    private void onItemClick(int position, View view) {
        itemClickListener.onItemClick(view, position, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Country model = items.get(position);
        GccHolder catHolder = (GccHolder) holder;
        catHolder.recycleGccTvCountryName.setText(model.getName());
        // For example, name "Oman" and code "OM" give "Oman(OM)", with no space before the
        // parenthesis.
        catHolder.recycleGccTvCountryCode.setText(model.getName() + "(" + model.getCode() + ")");
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The URL is a plain concatenation, so flagsBaseUrl must end exactly where the photo
            // path begins. The gray circle shows while the flag loads and when the load fails.
            Glide.with(context)
                    .load(ApiFlagsConfig.flagsBaseUrl + model.getPhoto())
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.circle_gray)
                    .error(R.drawable.circle_gray)
                    .into(catHolder.recycleGccIFlagImage);
        } else {
            // Clearing cancels any earlier flag request for this recycled view before the gray
            // circle is set, so an older load can't overwrite it.
            Glide.with(context).clear(catHolder.recycleGccIFlagImage);
            catHolder.recycleGccIFlagImage.setImageResource(R.drawable.circle_gray);
        }

        // Each bind replaces the listener, which keeps this bind's position.
        catHolder.content_layout.setOnClickListener(v -> {
            onItemClick(position, v);
        });
        // Both texts get the Arabic typeface only when both pass FontUtils.isArabic; otherwise
        // both get the English one. Both branches set both views, so a recycled row never keeps
        // the previous row's font.
        if (FontUtils.isArabic(catHolder.recycleGccTvCountryName.getText().toString()) &&
                FontUtils.isArabic(catHolder.recycleGccTvCountryCode.getText().toString())) {
            catHolder.recycleGccTvCountryName.setTypeface(getArabicTypeface());
            catHolder.recycleGccTvCountryCode.setTypeface(getArabicTypeface());
        } else {
            catHolder.recycleGccTvCountryName.setTypeface(getEnglishTypeface());
            catHolder.recycleGccTvCountryCode.setTypeface(getEnglishTypeface());
        }
    }

    class GccHolder extends BaseViewHolder {

        @BindView(R.id.recycleGccTvCountryName)
        AppCompatTextView recycleGccTvCountryName;

        @BindView(R.id.recycleGccTvCountryCode)
        AppCompatTextView recycleGccTvCountryCode;
        @BindView(R.id.content_layout)
        LinearLayoutCompat content_layout;

        @BindView(R.id.recycleGccIFlagImage)
        AppCompatImageView recycleGccIFlagImage;

        GccHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
    }

}
