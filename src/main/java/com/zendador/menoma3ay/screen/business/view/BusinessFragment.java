/*
 * Shows a three-column grid of business categories for one country and opens a sub-category sheet
 * when a category is tapped. initViews sets up the refresh gesture, the presenter and the adapter,
 * then calls loadBusinesses, which builds a JSON parameter string and asks the presenter for the
 * categories of countryCode. The presenter answers through showLoading2, showCategories or
 * showError, which switch between the progress, list, no-internet and no-item layouts. Tapping the
 * flag opens ChooseGccCountryDialog; its choice comes back through onCountrySelected, which
 * changes countryCode and reloads.
 */
package com.zendador.menoma3ay.screen.business.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.BusinessSubCategory.view.BusinessSubCategoryFragment;
import com.zendador.menoma3ay.screen.business.adapter.BusinessMainCatsAdapter;
import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;
import com.zendador.menoma3ay.screen.category.model.BusinessCategory;
import com.zendador.menoma3ay.screen.catalog.model.Country;
import com.zendador.menoma3ay.screen.catalog.presenter.BusinessPresenter;
import com.zendador.menoma3ay.screen.catalog.presenter.BusinessPresenterImpl;
import com.zendador.menoma3ay.screen.home.HomeActivity;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.CountrySelectionListener;
import com.zendador.menoma3ay.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BusinessFragment extends BaseFragment implements ItemClickListener, BusinessView, CountrySelectionListener {
    private String logTag = BusinessFragment.class.getSimpleName();
    private BusinessPresenter presenter5;
    private BusinessMainCatsAdapter businessAdapter;
    /**
     * List handed to the adapter's constructor; onItemClick reads the tapped row from it by
     * position, and showLoading2 treats it being empty as a first load.
     */
    private List<BusinessCategory> categories = new ArrayList<>();
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.appRecycle_rlProgresswiht)
    RelativeLayout appRecycle_rlProgresswiht;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.appRecycle_layNoItem)
    RelativeLayout appRecycle_layNoItem;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView appRecycle_noContentDescTv;
    @BindView(R.id.fragBusinessSwLayout)
    SwipeRefreshLayout fragBusinessSwLayout;
    @BindView(R.id.fragBusinessIvSelectCountry)
    AppCompatImageView fragBusinessIvSelectCountry;
    @BindView(R.id.header_title)
    AppCompatTextView businessHeader;
    @BindView(R.id.adsLayout)
    View addsBanner;
    /**
     * Two-letter code used both in the flag image name and in the load request; it starts as "kw"
     * until a country is picked.
     */
    private String countryCode = "kw";
    /**
     * Set by onItemClick from the tapped category and passed on, with categoryName, in the bundle
     * built by openSubCategories.
     */
    private String categoryId = "";
    private String categoryName;

    public static BusinessFragment newInstance() {
        return new BusinessFragment();
    }

    /**
     * Collects the request fields into a map and turns it into a JSONObject. The api key and user
     * id come from the inherited presenter field, not from presenter5. Key order in the resulting
     * string is not fixed because the map is a HashMap.
     */
    private JSONObject buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", presenter.getApiKey());
        params.put("user_id", presenter.getUserId().toString());
        params.put("device_token", DeviceTokenHolder.token);
        params.put("device_type", "a");
        params.put("build", "a-8");
        // Only the language part of the locale is sent, e.g. "ar" for an Arabic locale.
        params.put("locale", LocaleUtils.getLocale(requireContext()).getLanguage());
        return new JSONObject(params);
    }

    private void setupRecycler() {
        appRecycle_recycleRv.setVisibility(View.VISIBLE);
        // GridLayoutManager is a LinearLayoutManager subclass, so it can be held in that type and
        // still lay rows out three per line; setRecycleChildrenOnDetach recycles its children when
        // the RecyclerView is detached.
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setRecycleChildrenOnDetach(true);
        businessAdapter = new BusinessMainCatsAdapter(getActivity(), categories, R.layout.recycler_business_category);
        businessAdapter.setItemClickListener(this);

        appRecycle_recycleRv.setHasFixedSize(false);
        appRecycle_recycleRv.setMotionEventSplittingEnabled(false);
        appRecycle_recycleRv.setLayoutManager(manager);
        appRecycle_recycleRv.setAdapter(businessAdapter);
        appRecycle_recycleRv.setNestedScrollingEnabled(false);
    }

    private void setupPresenter() {
        presenter5 = new BusinessPresenterImpl(this);
    }

    private void setupSwipeRefresh() {
        fragBusinessSwLayout.setColorSchemeResources(R.color.refresh_progress_4, R.color.refresh_progress_5, R.color.refresh_progress_6);
        // A pull-to-refresh runs the same load as the first one; showCategories and showError stop
        // the spinner.
        fragBusinessSwLayout.setOnRefreshListener(() -> {
            loadBusinesses();
        });
    }

    /**
     * initial view component
     */
    @Override
    protected void initViews(View view) {
        // show the ads banner only when ads are enabled
        addsBanner.setVisibility(preferences.isAdsEnabled() ? View.VISIBLE : View.GONE);

        appRecycle_noContentTv.setTypeface(getRegularTypeface());
        appRecycle_noContentDescTv.setTypeface(getBoldTypeface());
        businessHeader.setTypeface(getRegularTypeface());
        // Draws the flag for the starting countryCode, e.g. flagsBaseUrl + "kw" + ".png", cropped
        // to a circle.
        Glide.with(requireActivity())
                .load(ApiConfig.ApiFlagsConfig.flagsBaseUrl + countryCode + ".png")
                .apply(RequestOptions.circleCropTransform())
                .into(fragBusinessIvSelectCountry);

        // loadBusinesses dereferences presenter5, and the view callbacks dereference
        // businessAdapter, so both setups have to run before the first load.
        setupSwipeRefresh();
        setupPresenter();
        setupRecycler();
        loadBusinesses();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_business;
    }

    /**
     * Handles taps on the no-internet layout (retry), the flag (country picker) and the remove-ad
     * text. A fragment transaction committed after the host has saved its state throws
     * IllegalStateException; it is swallowed, so the tap then does nothing.
     */
    @OnClick({R.id.appRecycle_layNointernet, R.id.fragBusinessIvSelectCountry, R.id.layBannerTvRemoveAd})
    void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.appRecycle_layNointernet:
                    loadBusinesses();
                    break;
                case R.id.layBannerTvRemoveAd:
                    new AdHelper().removeAds(getActivity());
                    break;
                case R.id.fragBusinessIvSelectCountry:
                    ChooseGccCountryDialog dialog = new ChooseGccCountryDialog(this);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
                    // The tag lookup keeps a second picker from being added when the flag is
                    // tapped again while one is already shown.
                    if (getChildFragmentManager().findFragmentByTag("ChooseGccCountryDialog") == null && !dialog.isAdded())
                        getChildFragmentManager().beginTransaction().add(dialog, "ChooseGccCountryDialog").commit();
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showLoading2() {
        // The presenter can call back after the fragment has been removed; isAdded() keeps the
        // view updates from running then.
        if (isAdded()) {
            // will show progress only when first time load
            if (categories.isEmpty()) {
                appRecycle_rlProgresswiht.setVisibility(View.VISIBLE);
                appRecycle_recycleRv.setVisibility(View.GONE);
                // Swipe is turned off while the full-screen progress is up so a second pull cannot
                // start; showCategories and showError turn it back on.
                fragBusinessSwLayout.setEnabled(false);
            }
            // With no rows, the no-internet layout left by an earlier failure is hidden, so a
            // retry from it shows the loading state instead.
            if (businessAdapter.isEmpty()) {
                appRecycle_layNointernet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        try {
            if (isAdded() && getActivity() != null) {
                // The id is stored as text because the bundle carries it as a string.
                categoryId = String.valueOf(categories.get(position).getId());
                categoryName = categories.get(position).getName();
                openSubCategories();
            }
        } catch (IllegalStateException e) {

        }

    }

    @Override
    public void showError(String msg) {
        // A failed load stops both progress indicators. The no-internet layout appears only when
        // the adapter has no rows, so a failed refresh keeps the categories already shown.
        if (isAdded()) {
            appRecycle_rlProgresswiht.setVisibility(View.GONE);
            appRecycle_recycleRv.setVisibility(View.VISIBLE);
            fragBusinessSwLayout.setEnabled(true);
            fragBusinessSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);
            if (businessAdapter.isEmpty()) {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
            }
        }
    }

    // load business categories
    private void loadBusinesses() {
        // The JSON string goes through the inherited translate method and is handed to the
        // presenter with countryCode; the presenter was built with this fragment and reports back
        // through its BusinessView methods.
        String translate = translate(buildRequestParams().toString());

        presenter5.loadCategories(countryCode, translate, 8);
    }

    /**
     * show categories content
     */
    @Override
    public void showCategories(BusinessCategoriesResult result) {
        if (isAdded()) {
            // Progress and no-item views are hidden first, so both branches below start from the
            // plain list view.
            appRecycle_rlProgresswiht.setVisibility(View.GONE);
            appRecycle_recycleRv.setVisibility(View.VISIBLE);
            fragBusinessSwLayout.setEnabled(true);
            fragBusinessSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);
            // A non-empty result replaces the adapter contents. An empty one clears them and shows
            // the no-item layout.
            if (result.getCategories().size() == 0) {
                businessAdapter.clear();
                businessAdapter.notifyDataSetChanged();
                appRecycle_layNoItem.setVisibility(View.VISIBLE);
            } else {
                businessAdapter.clear();
                businessAdapter.addAll(result.getCategories());
            }
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        if (isAdded()) {
            // The country photo already holds the file name, e.g. "sa.png" for the Saudi Arabia
            // row, which gives the same URL shape that initViews builds from "kw" + ".png".
            Glide.with(requireActivity())
                    .load(ApiConfig.ApiFlagsConfig.flagsBaseUrl + country.getPhoto())
                    .apply(RequestOptions.circleCropTransform())
                    .into(fragBusinessIvSelectCountry);
            countryCode = country.getIso();
            Log.e(logTag, countryCode);
            // Emptying categories before loading makes showLoading2 show the full-screen progress
            // and hide the grid that still holds the previous country's rows.
            categories.clear();
            loadBusinesses();
        }
    }

    private void openSubCategories() {
        // Sets a static field on HomeActivity before the sheet is shown.
        HomeActivity.selectedMenuId = 44;
        BusinessSubCategoryFragment fragment = BusinessSubCategoryFragment.newInstance();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
        Bundle bundle = new Bundle();
        bundle.putString("country", countryCode);
        // The keys are literal strings; whatever reads these arguments has to use exactly the same
        // spelling.
        bundle.putString("categroy_id", categoryId);
        bundle.putString("categroy_name", categoryName);
        fragment.setArguments(bundle);
        // Only one sub-category fragment is added under this tag, so a second tap on a category
        // does nothing while the first one is still attached.
        if (getChildFragmentManager().findFragmentByTag("businessSubFragment") == null)
            getChildFragmentManager().beginTransaction().add(fragment, "businessSubFragment").commit();
    }
}
