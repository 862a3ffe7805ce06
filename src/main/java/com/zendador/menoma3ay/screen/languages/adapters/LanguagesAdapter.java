/*
 * Shows languages as rows with an English name, a native name, a round flag and a check mark on
 * the language of the app's current locale. Row positions carry meaning: position 0 shows the
 * suggested-languages header, position 2 shows the all-languages header with top padding, and
 * position 1 hides its divider. The order of the list the activity builds therefore decides where
 * the headers fall. Flags load through Glide from a base URL plus the flag code, and only while
 * the network is up. A row tap reaches the base adapter's item click listener along with the row
 * position.
 */
package com.zendador.menoma3ay.screen.languages.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.languagelist.model.Language;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.List;

public class LanguagesAdapter extends BaseRecyclerAdapter<Language> {

    public LanguagesAdapter(Context context, List<Language> items, int layoutID) {
        super(context, items, layoutID);
    }

    /**
     * Forwards to the listener registered through setItemClickListener; the isChecked argument is
     * always false from this adapter.
     */
    private void onItemClick(int position, View v) {
        itemClickListener.onItemClick(v, position, false);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, int position) {


        final Language model = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates LanguagesHolder instances.
        final LanguagesHolder mHolder = (LanguagesHolder) viewHolder;
        mHolder.recyclLanguage_tvlangName.setTypeface(getRegularTypeface());

        // Header rows (positions 0 and 2) use the bold font for the native name; other rows use
        // the light font.
        if (position == 0 || position == 2)
            mHolder.recyclLanguage_tvlangNameOriginal.setTypeface(getBoldTypeface());
        else
            mHolder.recyclLanguage_tvlangNameOriginal.setTypeface(getLightTypeface());



        // Every branch sets the header's visibility explicitly because holders are recycled; a row
        // reused from position 0 would otherwise keep its header.
        if (position == 0) {
            mHolder.recyclLanguage_tvSectionName.setTypeface(getRegularTypeface());

            mHolder.recyclLanguage_tvSectionName.setText(context.getString(R.string.suggested_languages));
            mHolder.recyclLanguage_tvSectionName.setVisibility(View.VISIBLE);

        } else if (position == 2) {
            mHolder.recyclLanguage_tvSectionName.setText(context.getString(R.string.all_languages));
            mHolder.recyclLanguage_tvSectionName.setTypeface(getRegularTypeface());
            mHolder.recyclLanguage_tvSectionName.setPadding(0, 20, 0, 0);
            mHolder.recyclLanguage_tvSectionName.setVisibility(View.VISIBLE);

        } else {
            mHolder.recyclLanguage_tvSectionName.setVisibility(View.GONE);
        }

        // Only position 1 hides its divider, the row just above the one at position 2 that carries
        // the second header.
        if (position == 1)
            mHolder.recyclLanguage_viLine.setVisibility(View.INVISIBLE);
        else
            mHolder.recyclLanguage_viLine.setVisibility(View.VISIBLE);



        // Compares the current locale's language with the model's code. With a locale of "fr",
        // only the row whose code is "fr" shows the check, and all other rows keep the space with
        // INVISIBLE.
        if (LocaleUtils.getLocale(context).getLanguage()
                .equals(model.getCode())) {
            mHolder.recyclLanguage_ivCheck.setVisibility(View.VISIBLE);
        } else {
            mHolder.recyclLanguage_ivCheck.setVisibility(View.INVISIBLE);
        }

        mHolder.recyclLanguage_tvlangName.setText(model.getName());
        mHolder.recyclLanguage_tvlangNameOriginal.setText(model.getNativeName());

        // When offline, no image request is made and the flag view shows the gray placeholder.
        if (NetworkUtils.isNetworkAvailable(context)) {

            // The URL is the base plus the flag code plus ".png"; a flag code "gb" requests base +
            // "gb.png". The image is circle-cropped, cached on disk with strategy ALL, and shows
            // the gray circle while loading and on error.
            Glide.with(context).load(ApiConfig.ApiFlagsConfig.flagsBaseUrl + model.getFlagCode() + ".png")
                    .apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.circle_gray)
                    .error(R.drawable.circle_gray)
                    .into(mHolder.recyclLanguage_ciFlag);
        } else {
            // Clearing first cancels any request left from the holder's earlier binding, so a late
            // flag cannot overwrite the placeholder on a recycled row.
            Glide.with(context).clear(mHolder.recyclLanguage_ciFlag);
            mHolder.recyclLanguage_ciFlag.setImageResource(R.drawable.circle_gray);
        }

        // The lambda captures the position at bind time, and that is the position reported on
        // click.
        mHolder.content_layout.setOnClickListener(view -> onItemClick(position, view));

    }


    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflates the layout id given to the constructor without attaching it, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new LanguagesHolder(v);
    }

    /**
     * Holds one row's views; bindViews in the constructor fills the annotated fields before any
     * bind call uses them.
     */
    static class LanguagesHolder extends BaseViewHolder {

        @BindView(R.id.content_layout)
        LinearLayoutCompat content_layout;
        @BindView(R.id.recyclLanguage_tvlangName)
        AppCompatTextView recyclLanguage_tvlangName;
        @BindView(R.id.recyclLanguage_tvlangNameOriginal)
        AppCompatTextView recyclLanguage_tvlangNameOriginal;
        @BindView(R.id.recyclLanguage_tvSectionName)
        AppCompatTextView recyclLanguage_tvSectionName;
        @BindView(R.id.recyclLanguage_ivCheck)
        AppCompatImageView recyclLanguage_ivCheck;
        @BindView(R.id.recyclLanguage_ciFlag)
        AppCompatImageView recyclLanguage_ciFlag;
        @BindView(R.id.recyclLanguage_viLine)
        View recyclLanguage_viLine;


        LanguagesHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

    }
}
