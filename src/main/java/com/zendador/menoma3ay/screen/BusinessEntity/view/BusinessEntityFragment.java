/*
 * Shows, in a full-screen dialog, the business entities of one country and category passed in the
 * arguments. Each start, and each time the fragment is shown again, runs the same chain: read the
 * arguments, wire pull-to-refresh, create the presenter, rebuild the list, then request entities.
 * The presenter reports back through showLoading, showEntities and showError. These drive the
 * refresh spinner and switch between the list, a no-item view and a no-internet view. Tapping a
 * row opens the details dialog as a child fragment, and the ad banner is shown only when the
 * preferences enable ads.
 */
package com.zendador.menoma3ay.screen.BusinessEntity.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.BusinessEntity.adapter.BusinessEntityAdapter;
import com.zendador.menoma3ay.screen.BusinessEntityDetails.view.BusinessEntityDetailsFragment;
import com.zendador.menoma3ay.screen.entity.model.BusinessEntity;
import com.zendador.menoma3ay.screen.entity.model.BusinessEntityResponse;
import com.zendador.menoma3ay.screen.entity.presenter.BusinessEntityPresenter;
import com.zendador.menoma3ay.screen.entity.presenter.BusinessEntityPresenterImpl;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BusinessEntityFragment extends BaseDialogFragment implements BusinessEntityView, ItemClickListener {


    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.appRecycle_layNoItem)
    RelativeLayout appRecycle_layNoItem;
    @BindView(R.id.appRecycle_ivNoitem)
    AppCompatImageView appRecycle_ivNoitem;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView appRecycle_noContentDescTv;
    @BindView(R.id.fragBusinessSwLayout)
    SwipeRefreshLayout fragBusinessSwLayout;
    @BindView(R.id.fragBusinessEntityTvEtityName)
    AppCompatTextView fragBusinessEntityTvEtityName;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adsLayout)
    View addsBanner;

    /**
     * The list handed to the adapter; onItemClick reads the tapped entity from it by position.
     */
    private List<BusinessEntity> entities = new ArrayList<>();
    private BusinessEntityAdapter adapter;
    /**
     * Set from the arguments by readArguments and sent with every entities request.
     */
    private String country, categoryId;
    private BusinessEntityPresenter presenter2;
    /**
     * Created in onResume and used by the remove-ad tap.
     */
    private AdHelper adRemover;


    /**
     * Builds the request body from the base presenter's api key and user id, the push device
     * token, the locale language (such as "en") and two fixed values. HashMap order is
     * unspecified, so the key order in the JSON can differ between calls.
     */
    private JSONObject buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", presenter.getApiKey());
        map.put("user_id", presenter.getUserId().toString());
        map.put("device_token", DeviceTokenHolder.token);
        map.put("device_type", "a");
        map.put("build", "a-8");
        map.put("locale", LocaleUtils.getLocale(requireContext()).getLanguage());
        return new JSONObject(map);
    }

    /**
     * Without arguments the fields keep their previous values, which are null on the first start.
     * The category key is spelled "categroy_id", and callers must put it under that exact key.
     */
    private void readArguments() {
        if (getArguments() != null) {
            country = getArguments().getString("country");
            categoryId = getArguments().getString("categroy_id");
            fragBusinessEntityTvEtityName.setText(getArguments().getString("business_entity_name"));

        }
    }

    /**
     * Needs presenter2 from initPresenter and the ids from readArguments. The JSON string goes
     * through the base class's translate before the presenter call.
     */
    private void loadEntities() {
        String reg = buildRequestParams().toString();
        reg = translate(reg);
        presenter2.getBusinessEntities(country, categoryId, reg, 8);
    }

    /**
     * Creates a new adapter over the entities list on every call and empties it, so each reload
     * starts from an empty list. The adapter must exist before loadEntities, because the presenter
     * callbacks ask it whether it is empty.
     */
    private void setupRecyclerView() {
        appRecycle_recycleRv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new BusinessEntityAdapter(getActivity(), entities, R.layout.row_entity);
        adapter.setItemClickListener(this);

        appRecycle_recycleRv.setHasFixedSize(false);
        appRecycle_recycleRv.setLayoutManager(layoutManager);
        appRecycle_recycleRv.setAdapter(adapter);
        appRecycle_recycleRv.setNestedScrollingEnabled(false);
        appRecycle_recycleRv.setMotionEventSplittingEnabled(false);

        appRecycle_ivNoitem.setImageResource(R.drawable.no_results);
        appRecycle_noContentTv.setText(getString(R.string.oops));
        appRecycle_noContentDescTv.setText(getString(R.string.no_data_available));

        appRecycle_noContentTv.setTypeface(getRegularTypeface());
        appRecycle_noContentDescTv.setTypeface(getBoldTypeface());
        fragBusinessEntityTvEtityName.setTypeface(getRegularTypeface());
        adapter.clear();
        adapter.notifyDataSetChanged();

    }

    private void initPresenter() {
        // A fresh presenter on each start, bound to this fragment as its view.
        presenter2 = new BusinessEntityPresenterImpl(this);
    }

    private void setupSwipeRefresh() {
        fragBusinessSwLayout.setColorSchemeResources(R.color.refresh_progress_4, R.color.refresh_progress_5,
                R.color.refresh_progress_6);
        // Pull-to-refresh repeats the same request with the current arguments.
        fragBusinessSwLayout.setOnRefreshListener(this::loadEntities);
    }


    public static BusinessEntityFragment newInstance() {
        BusinessEntityFragment fragment = new BusinessEntityFragment();
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Full-screen with a transparent window, so the layout draws its own background.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Get the resources of the dialog
        Resources dialogResources = dialog.getContext().getResources();
        // getIdentifier yields 0 when the platform has no title divider, and findViewById then
        // returns null. The caught NullPointerException makes the recolouring a best effort.
        int divierId = dialogResources.getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(divierId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }


    /**
     * Left empty; the views are set up in onStart instead.
     */
    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_business_entity;
    }


    @Override
    public void showLoading() {
        // Each callback checks isAdded, so a reply arriving after the fragment is detached does
        // not touch its views.
        if (isAdded()) {
            fragBusinessSwLayout.setRefreshing(true);
            // During a retry from the no-internet view with no rows shown, that view gives way to
            // the spinner.
            if (adapter.isEmpty())
                appRecycle_layNointernet.setVisibility(View.GONE);
        }
    }


    @Override
    public void showEntities(BusinessEntityResponse response) {
        if (isAdded()) {
            fragBusinessSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);
            // An empty response shows the no-item view and clears the current rows. A non-empty
            // response replaces them.
            if (response.getEntities().size() == 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                appRecycle_layNoItem.setVisibility(View.VISIBLE);
            } else {
                adapter.clear();
                adapter.addAll(response.getEntities());
            }
        }
    }


    @Override
    public void showError(String error) {
        if (isAdded()) {
            fragBusinessSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);
            // On failure, existing rows stay on screen, and the no-internet view appears only when
            // there is nothing to show.
            if (adapter.isEmpty())
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again re-reads the arguments, rebuilds the presenter and the list,
        // and reloads the entities.
        if (!hidden) {
            // Same order as onStart: the arguments come before the request, and the presenter and
            // adapter come before any callback can arrive.
            readArguments();
            setupSwipeRefresh();
            initPresenter();
            setupRecyclerView();
            loadEntities();
        }
    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {

        // The position indexes the entities list the adapter was built on.
        BusinessEntity pos = entities.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", pos);
        BusinessEntityDetailsFragment detailsFragment = BusinessEntityDetailsFragment.newInstance();
        detailsFragment.setStyle(0, R.style.MyAlertDialogStyle);
        detailsFragment.setArguments(bundle);
        // The tag check keeps a fast second tap from stacking a second details dialog while one is
        // attached.
        if (getChildFragmentManager().findFragmentByTag("business_details") == null)
            getChildFragmentManager().beginTransaction().add(detailsFragment, "business_details").commit();
    }

    @OnClick
    void onClick(View v) {
        // An IllegalStateException from any branch is swallowed; dismissing after the fragment's
        // state has been saved throws it.
        try {
            switch (v.getId()) {
                case R.id.appRecycle_layNointernet:
                    loadEntities();
                    break;
                case R.id.fragBusinessEntityIvBack:
                    dismiss();
                    break;
                case R.id.layBannerTvRemoveAd:
                    adRemover.removeAds(getActivity());
                    break;
            }
        } catch (IllegalStateException ex) {
        }
    }

    @Override
    public void onResume() {
        // Recreated on every resume, before the remove-ad tap can use it.
        adRemover = new AdHelper();
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        window.setWindowAnimations(R.style.DialogAnimation);
        // The window is sized and centred again on each resume, before super.onResume.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The banner container is shown and an ad requested only when the preferences enable ads;
        // otherwise the container is hidden.
        if (preferences.isAdsEnabled()) {
            addsBanner.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().d();
            adView.loadAd(adRequest);
        } else
            addsBanner.setVisibility(View.GONE);

        // Order matters: the arguments, the presenter and the adapter must all be set before the
        // request, since its callbacks use the adapter.
        readArguments();
        setupSwipeRefresh();
        initPresenter();
        setupRecyclerView();
        loadEntities();

    }

}
