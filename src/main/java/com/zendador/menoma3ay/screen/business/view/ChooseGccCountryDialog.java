/*
 * Shows a full-width dialog listing six fixed Gulf countries and reports the tapped one to a
 * CountrySelectionListener before closing. onCreateDialog styles the window and picks the slide
 * direction from the locale. initViews then sets up the list and fills it from four parallel
 * arrays. BusinessFragment creates the dialog with itself as the listener, and its
 * onCountrySelected reloads categories for the chosen country.
 */
package com.zendador.menoma3ay.screen.business.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.business.adapter.GccAdapter;
import com.zendador.menoma3ay.screen.catalog.model.Country;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.CountrySelectionListener;
import com.zendador.menoma3ay.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ChooseGccCountryDialog extends BaseDialogFragment implements ItemClickListener {
    private List<Country> countries = new ArrayList<>();
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.chooseTv)
    AppCompatTextView chooseTv;
    @BindView(R.id.gccTV)
    AppCompatTextView gccTV;
    private GccAdapter gccAdapter;
    private CountrySelectionListener countrySelectionListener;

    /**
     * Arguments given to a constructor are not restored when the framework recreates a fragment,
     * which is what the lint suppression covers.
     */
    @SuppressLint("ValidFragment")
    public ChooseGccCountryDialog(CountrySelectionListener countrySelectionListener) {
        this.countrySelectionListener = countrySelectionListener;
    }

    /**
     * Used by the framework when it recreates the dialog. No listener is set then, so a row tap
     * only closes the dialog.
     */
    public ChooseGccCountryDialog() {
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        android.app.Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window is stretched to full width with a transparent background, so only the
        // layout's own drawing shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The dialog fills the inherited preferences and presenter fields itself from the stored
        // login data.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();
        // Looks up the platform title divider by name; when it is absent the lookup yields null,
        // and the NullPointerException below is swallowed, leaving the dialog as it is.
        View titleDividerId = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            titleDividerId.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
        }

        // Arabic locales slide in from right to left; every other language uses the left-to-right
        // animation.
        if (LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar"))
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimationFromRightToLeft);
        else
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimationFromLeftToRight);

        return dialog;
    }

    @Override
    protected void initViews(View view) {
        // The adapter has to exist before loadCountries, which calls notifyDataSetChanged on it.
        setupRecycler();
        loadCountries();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_gcc;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The typefaces are applied again each time the dialog starts.
        chooseTv.setTypeface(getRegularTypeface());
        gccTV.setTypeface(getRegularTypeface());

    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        gccAdapter = new GccAdapter(getActivity(), countries, R.layout.row_gcc_country);
        gccAdapter.setItemClickListener(this);
        appRecycle_recycleRv.setLayoutManager(manager);
        appRecycle_recycleRv.setAdapter(gccAdapter);
    }

    private void loadCountries() {
        // Clearing first keeps a repeated call from listing each country twice.
        countries.clear();

        // The four arrays are read by the same index, e.g. i = 1 gives the Saudi Arabia name,
        // "+966", "sa.png" and "sa"; they must keep the same length and order, since the loop runs
        // to nicename.length.
        String[] nicename = new String[]{getString(R.string.Kuwait), getString(R.string.Saudi_Arabia), getString(R.string.Oman), getString(R.string.United_Arab_Emirates), getString(R.string.Bahrain), getString(R.string.Qatar)};
        String[] phones = new String[]{"+965", "+966", "+968", "+971", "+973", "+974"};
        String[] photos = new String[]{"kw.png", "sa.png", "om.png", "ae.png", "bh.png", "qa.png"};
        String[] iso = new String[]{"kw", "sa", "om", "ae", "bh", "qa"};
        for (int i = 0; i < nicename.length; i++)
            countries.add(new Country(nicename[i], phones[i], photos[i], iso[i]));
        gccAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        try {
            // The listener gets the country before the dialog closes. A dismiss after the host has
            // saved its state throws IllegalStateException, which is ignored.
            if (countrySelectionListener != null)
                countrySelectionListener.onCountrySelected(countries.get(position));
            dismiss();
        } catch (IllegalStateException ignored) {

        }
    }
}
