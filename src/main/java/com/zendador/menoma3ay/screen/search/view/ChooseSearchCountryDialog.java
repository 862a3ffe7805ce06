/*
 * Shows a full-screen dialog that lists countries in a single vertical column and passes the
 * country the user picks to a listener. initViews sets the title font, creates the presenter and
 * builds the adapter before it fills the list from local storage. That order matters because
 * loadCountries uses both the adapter and the presenter. When the presenter delivers a fresh list
 * through onCountriesLoaded, the adapter is refilled and the list is written back to storage. A
 * pick dismisses the dialog and goes to the listener given to setListener, so that listener must
 * be set before any pick arrives.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.CountriesStorage;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.countries.model.Country;
import com.zendador.menoma3ay.screen.countries.model.CountriesResponse;
import com.zendador.menoma3ay.screen.countries.presenter.CountriesPresenter;
import com.zendador.menoma3ay.screen.countries.presenter.CountriesPresenterContract;
import com.zendador.menoma3ay.screen.search.adapter.AdapterCountries;
import com.zendador.menoma3ay.screen.search.adapter.AdapterExpandapleCountries;

import com.zendador.menoma3ay.utils.CountrySelectListener;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ChooseSearchCountryDialog extends BaseDialogFragment implements
        ItemClickListener, DialogCallbacks, AdapterCountries.OnCountrySelectedListener {
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    /**
     * Built in setupAdapter and refilled by both loadCountries and onCountriesLoaded; it also
     * receives the RecyclerView itself through setRecyclerView.
     */
    private AdapterExpandapleCountries adapter;
    private CountriesPresenterContract countriesPresenter;
    /**
     * Set through setListener; onCountrySelected calls it without a null check.
     */
    private CountrySelectListener countrySelectListener;
    @BindView(R.id.chooseTv)
    AppCompatTextView chooseTv;

    private void initPresenter() {
        countriesPresenter = new CountriesPresenter(this);
    }

    private void setupAdapter() {
        adapter = new AdapterExpandapleCountries(getActivity());
        adapter.setListener(this);
        adapter.setRecyclerView(appRecycle_recycleRv);
        // A staggered grid with one span lays the items out as a plain vertical list.
        appRecycle_recycleRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        appRecycle_recycleRv.setAdapter(adapter);
    }

    private void setupFonts() {
        FontUtils.init(requireActivity());
        // font type 3 for Arabic locales, 0 otherwise
        int titleFontType = 0;
        // requireNonNull throws if LocaleUtils returns no locale.
        if (Objects.requireNonNull(LocaleUtils.getLocale(requireContext())).getLanguage().equals("ar")) {
            titleFontType = 3;
        }

        Typeface typeface = FontUtils.getTypeface(titleFontType);
        chooseTv.setTypeface(typeface);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_specfic_countries;
    }

    public void setListener(CountrySelectListener listener) {
        this.countrySelectListener = listener;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {

    }

    /**
     * Progress and failure reports do nothing here, so a failed fetch leaves whatever
     * loadCountries already put in the list.
     */
    @Override
    public void onFailure(String appErrorMessage) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Turns on AppCompat loading of vector drawables from resources; this is a process-wide
        // static setting, not limited to this dialog.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window fills the screen with a transparent background, so only what the layout draws
        // is visible; Back and outside taps cancel it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Reads the stored login response into the inherited presenter field each time the dialog
        // is created.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();
        // If the platform has no title divider, the lookup finds no view, divider is null, and the
        // caught NullPointerException lets creation continue.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
        }
        // Arabic locales slide the dialog in from the right and all others from the left;
        // requireNonNull throws if no locale is returned.
        if (Objects.requireNonNull(LocaleUtils.getLocale(requireContext())).getLanguage().equals("ar")) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimationFromRightToLeft);
        } else {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimationFromLeftToRight);
        }

        return dialog;
    }

    @Override
    protected void initViews(View v) {
        setupFonts();
        initPresenter();
        setupAdapter();
        loadCountries();
    }

    @Override
    public void onCountrySelected(CountryPicker.CountrySelection country) {
        // Dismisses first and then forwards, so the listener runs while the dialog is already
        // closing; if setListener was never called, the forward throws NullPointerException after
        // the dismiss.
        dismiss();
        countrySelectListener.onCountrySelected(country);
    }

    private void loadCountries() {
        CountriesStorage countriesStorage = new CountriesStorage(getActivity());
        ArrayList<Country> countries = countriesStorage.getCountries();
        // A null list leaves the adapter untouched and tells the presenter nothing. An empty list
        // asks the presenter to show its empty state. Otherwise the stored countries are shown,
        // and loadPhoneCountry runs only after the items are set.
        if (countries != null) {
            if (countries.isEmpty()) {
                countriesPresenter.showEmpty();
            } else {
                adapter.setItems(countries);
                adapter.loadPhoneCountry();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCountriesLoaded(CountriesResponse response) {
        // Skips a response that arrives after the dialog was detached, when getContext would give
        // null to the storage.
        if (isAdded()) {

            ArrayList<Country> countries = response.getCountries();
            adapter.setItems(countries);
            // Save countries locally
            CountriesStorage storage = new CountriesStorage(getContext());
            storage.saveCountries(countries);
            adapter.loadPhoneCountry();
        }

    }

}
