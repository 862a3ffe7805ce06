/*
 * Shows a full-screen dialog that lists the sub-categories of one business category in a
 * three-column grid, and opens a child entity dialog when one is tapped. Each time the dialog
 * resumes or becomes visible again, it runs the same chain: read the arguments, set up
 * pull-to-refresh, create a presenter, build an empty adapter, then send a request. The presenter
 * reports back through showLoading, onDataLoaded and onError, which switch between the progress,
 * empty, no-internet and list states. The adapter must exist before the request starts, because
 * these callbacks read it.
 */
package com.zendador.menoma3ay.screen.BusinessSubCategory.view;

import android.app.Dialog;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.BusinessEntity.view.BusinessEntityFragment;
import com.zendador.menoma3ay.screen.BusinessSubCategory.adapter.BusinessSubCatsAdapter;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.subcategory.presenter.BusinessSubCategoryPresenter;
import com.zendador.menoma3ay.screen.subcategory.presenter.BusinessSubCategoryPresenterImpl;
import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;
import com.zendador.menoma3ay.screen.category.model.BusinessCategory;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts both as the view the presenter calls back and as the click listener for grid items.
 */
public class BusinessSubCategoryFragment extends BaseDialogFragment implements SubCategoryView , ItemClickListener {

    /**
     * Used as the tag for the child entity dialog, so that at most one is added under it.
     */
    private String fragmentTag = BusinessSubCategoryFragment.class.getSimpleName();

    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.appRecycle_layNoItem)
    RelativeLayout appRecycle_layNoItem;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.appRecycle_rlProgresswiht)
    RelativeLayout appRecycle_rlProgresswiht;
    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView appRecycle_noContentDescTv;
    @BindView(R.id.fragBusinessEntityTvEtityName)
    AppCompatTextView fragBusinessEntityTvEntityName;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adsLayout)
    View addsBanner;

    private String countryId; // country ID from PreviousScreen
    private String categoryId; /// category ID from PreviousScreen

    private BusinessSubCatsAdapter adapter;
    private  BusinessSubCategoryPresenter subCategoryPresenter;

    /**
     * Handed to each new adapter; showLoading checks whether it is empty, and onItemClick reads
     * the tapped row from it by position.
     */
    private List<BusinessCategory> categories = new ArrayList<>(); //catgories

    @BindView(R.id.fragBusinessSwLayout)
    SwipeRefreshLayout fragBusinessSwLayout;


    /**
     * Builds the request body as a flat JSON object of string values. The user id is converted
     * with toString, and the device token is read from a shared static holder. The locale field
     * carries only the language code, so an Arabic Egypt locale sends "ar".
     */
    private JSONObject buildRequestParams () {
        Map<String , String> params =new HashMap<>();
        params.put("api_key", presenter.getApiKey());
        params.put( "user_id",  presenter.getUserId().toString());
        params.put("device_token", DeviceTokenHolder.token);
        params.put("device_type", "a");
        params.put("build", "a-8");
        Locale locale= LocaleUtils.getLocale(requireContext());
        params.put("locale", locale.getLanguage());
        return new JSONObject(params);
    }

    /**
     * Copies the country, category id and title out of the arguments. Keys are read exactly as
     * spelled, so the caller must use the same spellings. With no arguments the ids keep their old
     * values, which are null on the first run.
     */
    private void setupViews(){
        appRecycle_noContentTv.setTypeface(getRegularTypeface());
        appRecycle_noContentDescTv.setTypeface(getBoldTypeface());
        fragBusinessEntityTvEntityName.setTypeface(getRegularTypeface());


        if (getArguments() != null){
            countryId = getArguments().getString("country");
            categoryId = getArguments().getString("categroy_id");
            fragBusinessEntityTvEntityName.setText(getArguments().getString("categroy_name"));
        }

    }

    /**
     * The JSON body is turned into a string and passed through translate before the presenter gets
     * it, together with both ids. This runs on resume, on unhide, on swipe and from the
     * no-internet panel, so it may be called many times.
     */
    private void loadData(){
        final String params=buildRequestParams().toString();
        final String translatedParams=translate(params);

        subCategoryPresenter.loadSubCategories(countryId, categoryId, translatedParams, 8);
    }

    private void setupRecycler(){

        appRecycle_recycleRv.setVisibility(View.VISIBLE);

        // Three columns per row.
        GridLayoutManager layoutManager =new GridLayoutManager(getActivity(), 3);
        layoutManager.setAutoMeasureEnabled(true);

        //add adpater
        adapter = new BusinessSubCatsAdapter(getActivity(), categories, R.layout.recycler_business_category);
        adapter.setItemClickListener(this);

        appRecycle_recycleRv.setHasFixedSize(false);
        appRecycle_recycleRv.setLayoutManager(layoutManager);
        appRecycle_recycleRv.setAdapter(adapter);
        appRecycle_recycleRv.setNestedScrollingEnabled(false);


        // Starts the grid empty until the request answers.
        adapter.clear();
        adapter.notifyDataSetChanged();

    }

    private void initPresenter(){
        subCategoryPresenter = new BusinessSubCategoryPresenterImpl(this);

    }

    private void setupSwipeRefresh() {
        fragBusinessSwLayout.setColorSchemeResources(R.color.refresh_progress_4,
                R.color.refresh_progress_5,
                R.color.refresh_progress_6);

        // A pull reloads using the ids already read from the arguments.
        fragBusinessSwLayout.setOnRefreshListener( () ->  BusinessSubCategoryFragment.this.loadData());

    }

    /**
     * Sets no arguments; the caller has to attach them before showing, or the ids sent in the
     * request stay null.
     */
    public static BusinessSubCategoryFragment  newInstance(){
        return  new BusinessSubCategoryFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // getIdentifier returns 0 when the divider id is unknown. The lookup then gives null, and
        // the NullPointerException is swallowed so the dialog is still returned.
        int Id = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        try {
            View v = dialog.findViewById(Id);
            v.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        }catch (NullPointerException e){

        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    @Override
    public void showLoading() {
        if(isAdded()){
            // The full-screen spinner is shown, and swiping blocked, only on a load with nothing
            // listed; later loads keep the list on screen.
            if (categories.isEmpty()) {
                appRecycle_rlProgresswiht.setVisibility(View.VISIBLE);
                fragBusinessSwLayout.setEnabled(false);
            }

            // Hides a no-internet panel left from an earlier failure while the retry runs.
            if(adapter.hasNetworkError()) {
                appRecycle_layNointernet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getLayoutResId() {
        // Layout resource that the base class uses for this dialog.
        return R.layout.fragment_business_sub_category;
    }

    @Override
    public void onDataLoaded(BusinessCategoriesResult businessCategoriesResult) {
        // Responses that arrive after the fragment is detached are ignored, because its views may
        // be gone.
        if (isAdded()){

            appRecycle_rlProgresswiht.setVisibility(View.GONE);
            fragBusinessSwLayout.setEnabled(true);
            fragBusinessSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);

            // An empty result shows the no-item panel and clears the adapter's current items.
            // A non-empty result replaces them all.
            if(businessCategoriesResult.getCategories().size() == 0){
                adapter.clear();
                adapter.notifyDataSetChanged();
                appRecycle_layNoItem.setVisibility(View.VISIBLE);
            }else {
                adapter.clear();
                adapter.addAll(businessCategoriesResult.getCategories());
            }
        }
    }


    @Override
    public void onError(String errorBody) {
        if (isAdded()){
            appRecycle_rlProgresswiht.setVisibility(View.GONE);
            fragBusinessSwLayout.setEnabled(true);
            fragBusinessSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);


            // The no-internet panel appears only when the adapter reports a network error. Other
            // errors just stop the spinner and leave the list as it was.
            if(adapter.hasNetworkError()) {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again runs the same setup and reload as onResume, in the same order:
        // arguments before loadData, and the presenter and adapter before the request.
        if (!hidden){
            setupViews();

            setupSwipeRefresh();

            initPresenter();

            setupRecycler();

            loadData();
        }
    }

    @Override
    public void onItemClick(View v, int position, boolean isLongClick) {
        
        // The tapped sub-category id is kept apart from categoryId, so a later reload of this
        // screen still requests this screen's category.
        final String subCategoryId = String.valueOf(categories.get(position).getId());
        final String categoryName = String.valueOf(categories.get(position).getName());


        // start Business Entity Fragment for the selected category
        Bundle args = new Bundle();
        // The next screen gets the same country, the tapped id under the same category key, and
        // the tapped name as its title.
        args.putString("country", countryId);
        args.putString("categroy_id", subCategoryId);
        args.putString("business_entity_name", categoryName);


        final BusinessEntityFragment fragment = BusinessEntityFragment.newInstance();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
        fragment.setArguments(args);


        // Skips the add when a child with this tag already exists, so quick repeated taps open one
        // dialog. Because commit is asynchronous, the check only sees children whose transactions
        // have already run.
        if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null)
            getChildFragmentManager().beginTransaction().add(fragment, fragmentTag).commit();
    }

    @OnClick({R.id.appRecycle_layNointernet, R.id.layBannerTvRemoveAd, R.id.fragBusinessSubCatIvBack})
    void onClick(View view) {
        // An IllegalStateException from any of the three actions is swallowed, so the tap simply
        // does nothing.
        try {
            switch (view.getId()) {
                case R.id.appRecycle_layNointernet:
                    loadData();
                    break;
                case R.id.fragBusinessSubCatIvBack:
                    dismiss();
                    break;
                case R.id.layBannerTvRemoveAd:
                    new AdHelper().removeAds(getActivity());
                    break;
            }
        }catch (IllegalStateException stateException){

        }
    }



    @Override
    public void onStart() {
        // Applies full-screen size, centering, animation and cancel-on-outside-touch to the window
        // again before super.onStart shows the dialog.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // When ads are enabled in preferences, the banner is shown and a new ad is requested on
        // every resume; otherwise the whole banner area is hidden.
        if (preferences.isAdsEnabled()) {
            addsBanner.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            addsBanner.setVisibility(View.GONE);
        }

        // Full setup and reload on every resume, so returning to this dialog refreshes the list.
        setupViews();

        setupSwipeRefresh();

        initPresenter();

        setupRecycler();

        loadData();
    }




}
