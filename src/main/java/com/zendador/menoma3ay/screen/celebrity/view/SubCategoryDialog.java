/*
 * Shows a full-screen dialog that lists the celebrities of one sub-category in a three-column
 * grid. The list is loaded page by page from a presenter, which calls back through CelebrityView2.
 * initViews reads the name and id from the arguments, starts the first page load, then builds the
 * grid, adapter and scroll listener. Scrolling to the end requests the next page once the previous
 * one has arrived. The presenter callbacks switch between the progress, list and error views, and
 * tapping a cell opens a details dialog as a child fragment. The dialog also offers search, a
 * banner ad when preferences allow it, and a remove-ads action.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;
import com.zendador.menoma3ay.screen.celebrity.adapter.CelebrityAdapter;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityLoader;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenter3;

import com.zendador.menoma3ay.utils.EndlessScrollListener2;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.ConnectivityUtil;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryDialog extends BaseDialogFragment implements CelebrityView2, ItemClickListener {
    private static final String tag3 = SubCategoryDialog.class.getSimpleName();

    @BindView(R.id.appRecycle_rlProgresswiht)
    RelativeLayout appRecycle_rlProgresswiht;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView subListRv;
    @BindView(R.id.tv_no_intenet)
    AppCompatTextView tv_no_intenet;
    @BindView(R.id.dlgSubCategory_subTv)
    AppCompatTextView subTv;
    @BindView(R.id.layout_ads_google)
    View googleAds;
    @BindView(R.id.layBannerTvRemoveAd)
    AppCompatTextView removeAds;
    @BindView(R.id.adView)
    AdView adView;


    private CelebrityAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * loadArguments overwrites these defaults before any load starts.
     */
    private String subCatName = "";
    private int subCatId = 1;
    /**
     * Holds only the items of the most recent page, because showCelebrities replaces it.
     * showLoading and showError test it to decide whether a list is already on screen.
     */
    private List<CelebrityItem> celebrities = new ArrayList<>();

    private CelebrityLoader loader;
    /**
     * maxPage caps paging at 1000, and page is the last requested page. hasMore is true only
     * between the arrival of a non-empty page and the next request, which keeps repeated scroll
     * events from requesting the same page twice.
     */
    private int maxPage = 1000, page = 1;
    private boolean hasMore = false;


    private void loadArguments() {
        subCatName = getArguments().getString("SUB_CAT_NAME");
        subCatId = getArguments().getInt("SUB_CAT_ID");
    }

    private void setupAdapter(List<CelebrityItem> list) {
        // The adapter starts on the same list object as celebrities. Later pages reach it through
        // setItems or addItems.
        adapter = new CelebrityAdapter(getActivity(), list, R.layout.row_celebrity_contact);
        adapter.setItemClickListener(this);

        subListRv.setAdapter(adapter);
        // Turning off split touches stops two cells from being tapped at the same moment.
        subListRv.setMotionEventSplittingEnabled(false);
        // The listener reads layoutManager, so setupViews must create it before this call.
        subListRv.addOnScrollListener(new EndlessScrollListener2(layoutManager) {
            @Override
            protected void loadMoreItems() {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // request the next page once the current one has arrived and the end of the list is reached
                if (hasMore && !isLastPage()
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
                        && ConnectivityUtil.isConnected(requireActivity())) {
                    // Example: page 1 arrives with 12 items and hasMore becomes true. When the
                    // last visible position reaches 11 of 12 and the device is online, page
                    // becomes 2 and page 2 is requested. hasMore then stays false until
                    // showCelebrities receives that page.
                    page += 1;
                    loader.loadCelebrities(subCatId, page);
                    hasMore = false;
                }
            }

            @Override
            public boolean isLastPage() {
                // With maxPage at 1000, no request is made once page reaches 1000.
                return page >= maxPage;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }
        });

    }

    private void startLoading() {
        // The presenter gets this dialog as its view, so results come back through showLoading,
        // showCelebrities and showError. subCatId must already have been read from the arguments.
        loader = new CelebrityPresenter3(this, new CelebrityRepository());
        loader.loadCelebrities(subCatId, page);
    }

    public static SubCategoryDialog newInstance(String subCatName, int subCatId) {
        SubCategoryDialog subCategoryDialog = new SubCategoryDialog();
        subCategoryDialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);

        Bundle argument = new Bundle();
        argument.putString("SUB_CAT_NAME", subCatName);
        argument.putInt("SUB_CAT_ID", subCatId);
        subCategoryDialog.setArguments(argument);

        return subCategoryDialog;
    }

    private void setupViews() {
        subTv.setText(subCatName);

        // GridLayoutManager extends LinearLayoutManager, so it fits the field type, and
        // findLastVisibleItemPosition still works in the scroll listener.
        layoutManager = new GridLayoutManager(getActivity(), 3);

        subListRv.setHasFixedSize(true);
        subListRv.setLayoutManager(layoutManager);

        // setupAdapter depends on layoutManager, which is assigned just above.
        setupAdapter(celebrities);

        //Handle AdMob
        if (preferences.isAdsEnabled()) {
            googleAds.setVisibility(View.VISIBLE);
            loadAd(adView);
        } else googleAds.setVisibility(View.GONE);

    }


    private void openSearch() {
        DialogFragment celebrityDialog = SearchCelebrityDialog.newInstance();
        celebrityDialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        // Checking the tag first keeps a second tap from adding another search dialog while one is
        // already present.
        Fragment savedInstanceFragment = getChildFragmentManager().findFragmentByTag("search celebrity dialog");
        if (savedInstanceFragment == null)
            getChildFragmentManager().beginTransaction().add(celebrityDialog, "search celebrity dialog").commit();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // -1 is MATCH_PARENT, so the dialog fills the screen. onStart sets the same size again
        // before showing.
        window.setLayout(-1, -1);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        int resId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(resId);

        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // the title divider is not present on every platform version
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    protected void initViews(View view) {
        loadArguments();
        // The order matters: arguments come first because startLoading uses subCatId and
        // setupViews uses subCatName.
        startLoading();
        setupViews();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.sub_category_dialog;
    }


    @Override
    public void showLoading() {
        // The progress view replaces the grid only while nothing is listed, so later page loads
        // keep the list visible.
        if (celebrities.isEmpty()) {
            appRecycle_layNointernet.setVisibility(View.GONE);
            appRecycle_rlProgresswiht.setVisibility(View.VISIBLE);
            subListRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCelebrities(CelebrityListData listData) {
        appRecycle_rlProgresswiht.setVisibility(View.GONE);
        subListRv.setVisibility(View.VISIBLE);

        celebrities = listData.getCelebrities();
        // An empty page stops paging because hasMore stays false. page goes back to 1, so the next
        // non-empty result would go through setItems as a first page.
        if (celebrities.size() == 0) {
            hasMore = false;
            page = 1;
        } else {

            hasMore = true;
            if (page == 1) {
                // Page 1 replaces the adapter contents, and later pages are appended.
                adapter.setItems(celebrities);
            } else {
                adapter.addItems(celebrities, celebrities.size());
            }
        }
    }

    @Override
    public void showError(String message) {
        // Errors are ignored once items are listed, so the list already on screen stays visible.
        if (!celebrities.isEmpty())
            return;

        tv_no_intenet.setText(message);
        appRecycle_layNointernet.setVisibility(View.VISIBLE);
        appRecycle_rlProgresswiht.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh() {
    }

    /**
     * A null AdView is skipped and no request is built.
     */
    public void loadAd(AdView mAdView) {
        if (mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .i("android_studio:ad_template")
                    .build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is released when the dialog is destroyed. It is null only if initViews never
        // ran.
        if (loader != null) loader.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, boolean iChecked) {
        // position indexes the adapter's current items. The tag check keeps a second details
        // dialog from opening while one is already added.
        TopViewDetailsDialog dialog = TopViewDetailsDialog.newInstance(adapter.getItem(position));
        Fragment savedInstanceFragment = getChildFragmentManager().findFragmentByTag("details contact");
        if (savedInstanceFragment == null)
            getChildFragmentManager().beginTransaction().add(dialog, "details contact").commit();
    }


    @OnClick({R.id.dlgSubCategory_backIv, R.id.dlgSubCategory_searchIv, R.id.layBannerTvRemoveAd})
    void onClickView(View view) {

        try {
            // An IllegalStateException from any of these actions is swallowed, so the click is
            // simply dropped.
            switch (view.getId()) {
                case R.id.dlgSubCategory_backIv:
                    dismiss();
                    break;

                case R.id.dlgSubCategory_searchIv:
                    openSearch();
                    break;

                case R.id.layBannerTvRemoveAd:
                    new AdHelper().removeAds(getActivity());
                    break;

            }
        } catch (IllegalStateException ignored) {
        }
    }


    @Override
    public void onStart() {
        Dialog dlg = getDialog();
        Window window = dlg.getWindow();

        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        // The full-screen size and centered gravity are set before super.onStart shows the dialog.
        window.setLayout(-1, -1);
        window.setGravity(Gravity.CENTER);

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bold font is set again on every resume.
        subTv.setTypeface(getBoldTypeface());
    }
}
