/*
 * Shows country categories as an accordion. Each row is a card with the category name and a nested
 * list of its countries, and expandedPosition lets at most one row be open at a time. Every bind
 * builds a new AdapterCountries for the category, applies the current query to it and forwards its
 * selections to this adapter's own listener. Tapping a row's expand card opens that row, or closes
 * every row if it was already open, and the change is animated across the RecyclerView given
 * through setRecyclerView.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.screen.countries.model.Country;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.CountryPicker.CountrySelection;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.TelephonyUtils;

public class AdapterExpandapleCountries extends BaseListAdapter<Country> {

    private Activity activity;
    /**
     * Chosen once in the constructor, from the locale at that moment.
     */
    private Typeface categoryTypeface;
    private RecyclerView recyclerView;
    /**
     * Position of the open category, or -1 when none is open; starting at 0 means the first
     * category is open at first.
     */
    private int expandedPosition = 0;
    /**
     * The empty string makes every nested adapter show all of its countries.
     */
    private String query = "";
    private AdapterCountries.OnCountrySelectedListener listener;

    public AdapterExpandapleCountries(Activity activity) {
        this.activity = activity;
        FontUtils.init(activity);

        new AppPreferences(activity);
        categoryTypeface = LocaleUtils.getLocale(activity).getLanguage().equals("ar") ? FontUtils.getTypeface(3) : FontUtils.getTypeface(0);
    }

    /**
     * On KitKat and later, recyclerView must be set before the first expand tap;
     * beginDelayedTransition animates the layout change that the following full refresh causes.
     */
    private void animateExpansion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            TransitionManager.beginDelayedTransition(recyclerView);
        notifyDataSetChanged();
    }

    private void dispatchCountrySelected(CountrySelection countriesSelection) {
        if (listener != null)
            listener.onCountrySelected(countriesSelection);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.list_item_expandable_countries, viewGroup, false);
        return new ExpandableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Country item) {
        ExpandableViewHolder viewHolder = (ExpandableViewHolder) holder;

        final boolean isExpanded = position == expandedPosition;

        // Each bind creates a new nested adapter, so the nested list reflects the current item and
        // query rather than whatever a recycled row showed before.
        AdapterCountries adapter = new AdapterCountries(activity);
        adapter.setItems(item.getCountries());
        adapter.setListener(countriesSelection -> dispatchCountrySelected(countriesSelection));

        viewHolder.countriesList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        viewHolder.countriesList.setItemAnimator(new DefaultItemAnimator());
        viewHolder.countriesList.setAdapter(adapter);
        // filter must come after setItems, because it copies from getItems().
        adapter.filter(query);

        viewHolder.cardCountries.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        viewHolder.categoryName.setTypeface(categoryTypeface);
        viewHolder.categoryName.setText(LocaleUtils.getLocale(activity).getLanguage().equals("ar") ? item.getArabicName() : item.getEnglishName());
        viewHolder.cardExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isExpanded is captured at bind time. Tapping open row 2 sets -1 and closes all
                // rows; tapping closed row 3 while row 2 is open sets 3 and closes row 2. Every
                // row is rebound afterwards, which refreshes the captured values.
                expandedPosition = isExpanded ? -1 : position;
                animateExpansion();
            }
        });
    }

    public void loadPhoneCountry() {
        if (ConnectivityChecker.hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            String code = TelephonyUtils.getCountryCode(activity);
            if (code != null && !code.isEmpty()) {
                for (int i = 0; i < getFilteredItems().size(); i++) {
                    Country c = getFilteredItems().get(i);
                    for (int j = 0; j < c.getCountries().size(); j++) {
                        CountrySelection country = c.getCountries().get(j);
                    }
                }
            }
        }
    }

    public void setListener(AdapterCountries.OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * animateExpansion uses this view as the root of its transition.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    class ExpandableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        AppCompatTextView categoryName;
        @BindView(R.id.countries_list)
        RecyclerView countriesList;
        @BindView(R.id.card_countries)
        CardView cardCountries;
        @BindView(R.id.card_expand)
        CardView cardExpand;

        ExpandableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
