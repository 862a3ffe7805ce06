/*
 * Lists countries for selection, with a search filter. Each row shows the localized country name,
 * the name again with its calling code, and a circle-cropped flag image loaded from a flag base
 * URL by ISO code. The language comes from the activity's locale: Arabic selects the Arabic names
 * and one pair of typefaces, and any other language selects the English names and another pair.
 * filter rebuilds the base adapter's filtered list from the full item list, and row taps go to an
 * optional OnCountrySelectedListener. The constructor is package-private, so instances are created
 * inside this package, for example by the expandable category adapter.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.CountryPicker.CountrySelection;
import com.zendador.menoma3ay.utils.FontUtils;

import java.util.regex.Pattern;

public class AdapterCountries extends BaseListAdapter<CountrySelection> {
    public static final String TAG = "AdapterCountries";
    private Activity activity;
    private OnCountrySelectedListener listener;
    /**
     * Both are set in onCreateViewHolder, so they stay null until the first holder is created;
     * onBindViewHolder relies on that order.
     */
    private Typeface codeTypeface, countryNameTypeface;

    AdapterCountries(Activity activity) {
        this.activity = activity;
    }

    /**
     * With no listener set, a tap does nothing.
     */
    private void onCountryClicked(CountrySelection countriesSelection, View view) {
        if (listener != null)
            listener.onCountrySelected(countriesSelection);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, LayoutInflater layoutInflater) {
        // Typefaces are recomputed each time a holder is created, so a locale change affects rows
        // created after it.
        FontUtils.init(this.activity);
        if (LocaleUtils.getLocale(activity).getLanguage().equals("ar")) {
            countryNameTypeface = FontUtils.getTypeface(3);
            codeTypeface = FontUtils.getTypeface(1);

        } else {
            countryNameTypeface = FontUtils.getTypeface(0);
            codeTypeface = FontUtils.getTypeface(2);
        }
        View view = layoutInflater.inflate(R.layout.layout_recycler_country_tile, viewGroup, false);
        return new CountriesViewHolder(view);
    }

    /**
     * The query is matched as a literal substring, because Pattern.quote escapes it, against the
     * lower-cased Arabic and English names. For example, "eg" matches "Egypt" through its English
     * name. A non-empty query clears the filtered list and refills it, and an empty one restores
     * every item. A null query throws.
     */
    void filter(String str) {
        getFilteredItems().clear();
        if (!str.toLowerCase().isEmpty()) {
            for (CountrySelection countriesSelection : getItems()) {

                boolean ss = Pattern.compile(Pattern.quote(str.toLowerCase()), Pattern.UNICODE_CASE).matcher(countriesSelection.getArabicName().toLowerCase()).find();

                Log.d(TAG, "filter: " + ss);

                // Lower-casing both sides is what makes the match case-insensitive; the
                // UNICODE_CASE flag alone does not turn that on.
                if (!(ss) && !Pattern.compile(Pattern.quote(str.toLowerCase()), Pattern.UNICODE_CASE).matcher(countriesSelection.getEnglishName().toLowerCase()).find()) {
                    continue;
                }
                // contains compares with equals, so equal entries in the item list appear only
                // once even when both names match.
                if (!getFilteredItems().contains(countriesSelection)) {
                    getFilteredItems().add(countriesSelection);
                }

            }
        } else {
            getFilteredItems().addAll(getItems());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder e0Var, final int i, CountrySelection countriesSelection) {
        CountriesViewHolder viewHolder = (CountriesViewHolder) e0Var;
        String countryName;
        String countryNameWithCallingCode;
        if (LocaleUtils.getLocale(activity).getLanguage().equals("ar")) {
            // Html.fromHtml turns markup or entities in the name into text, and appending ""
            // converts the Spanned into a String. For example, "Egypt" with phone code 20 gives
            // "Egypt (+20)" on the next line.
            countryName = Html.fromHtml(countriesSelection.getArabicName()) + "";
            countryNameWithCallingCode = Html.fromHtml(countriesSelection.getArabicName()) + " " + "(+" + countriesSelection.getPhoneCode() + ")";
        } else {
            countryName = Html.fromHtml(countriesSelection.getEnglishName()) + "";
            countryNameWithCallingCode = Html.fromHtml(countriesSelection.getEnglishName()) + " " + "(+" + countriesSelection.getPhoneCode() + ")";
        }
        viewHolder.textCountry.setTypeface(countryNameTypeface);
        viewHolder.textView_code.setTypeface(codeTypeface);
        viewHolder.textCountry.setText(countryName);
        viewHolder.textView_code.setText(countryNameWithCallingCode);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.circle_gray).error(R.drawable.circle_gray);
        // The URL is the base followed by the lower-cased ISO code and ".png", so "EG" loads
        // "eg.png". DiskCacheStrategy.ALL caches both the source and the transformed images, and
        // the gray circle shows while loading and on error.
        Glide.with(activity).load(ApiConfig.ApiFlagsConfig.flagsBaseUrl + countriesSelection.getIsoCode().toLowerCase() + ".png").apply(requestOptions).into(viewHolder.countryFlag);
        // A new listener is set on every bind, so a recycled row reports the country it currently
        // shows.
        viewHolder.cardCountry.setOnClickListener(view -> onCountryClicked(countriesSelection, view));
    }

    void setListener(OnCountrySelectedListener onCountrySelectedListener) {
        this.listener = onCountrySelectedListener;
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountrySelection countriesSelection);
    }

    class CountriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_flag)
        AppCompatImageView countryFlag;
        @BindView(R.id.textView_countryName)
        AppCompatTextView textCountry;
        @BindView(R.id.textView_code)
        AppCompatTextView textView_code;
        @BindView(R.id.container)
        RelativeLayout cardCountry;

        CountriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
