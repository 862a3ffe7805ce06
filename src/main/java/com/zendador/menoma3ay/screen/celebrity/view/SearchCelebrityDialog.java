/*
 * Searches celebrities by keyword and shows the results in a three-column grid that loads more
 * pages as the user scrolls to the end. Text edits, the search icon and the keyboard's done action
 * call search(), which asks the presenter for page currentPage with a page size of 21. The
 * presenter reports back through showLoading, hideLoading, onCelebritiesLoaded and onError.
 * currentPage, isLoadMoreNeeded and the adapter are shared state: a fresh query resets the page to
 * 1 and clears the adapter, and each non-empty page re-arms the scroll listener for the next one.
 * Tapping a result opens a details dialog, and a banner ad area is shown when ads are enabled in
 * preferences.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.celebrity.adapter.CelebrityAdapter;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenter2;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenterImpl2;
import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;

import com.zendador.menoma3ay.utils.EndlessScrollListener2;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCelebrityDialog extends BaseDialogFragment implements CelebrityView, ItemClickListener {

    @BindView(R.id.dlgSearchCelebrity_searchEt)
    AppCompatEditText searchEt;
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView resultRv;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView noContentDescTv;
    @BindView(R.id.appRecycle_ivNoitem)
    AppCompatImageView appRecycle_ivNoitem;
    @BindView(R.id.appRecycle_rlProgress)
    RelativeLayout appRecycle_rlProgress;
    @BindView(R.id.clearText)
    AppCompatImageView clearText;
    @BindView(R.id.appRecycle_layNoItem)
    RelativeLayout noItemRl;
    @BindView(R.id.no_results_layout)
    RelativeLayout noResultsLayout;
    @BindView(R.id.no_results_tv)
    AppCompatTextView noResultsTV;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.adsLayout)
    View addsBanner;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.layBannerTvRemoveAd)
    AppCompatTextView layBannerTvRemoveAd;
    /**
     * Created in setupAds and used only by the remove-ads tap in onClickView.
     */
    private AdHelper adHelper;

    private CelebrityPresenter2 presenter;
    /**
     * Each onCelebritiesLoaded call replaces this field with the page just received, so it holds
     * only the latest page.
     */
    private List<CelebrityItem> celebritiesItems = new ArrayList<>();
    private CelebrityAdapter adapter;
    /**
     * Upper page bound used by isLastPage; paging stops once currentPage reaches 1000.
     */
    private int maximumPage = 1000;
    private int currentPage = 1;
    /**
     * Set after a non-empty page. Cleared when the scroll listener requests the next page and
     * after an empty page, so the scroll listener has at most one load-more request pending.
     */
    private boolean isLoadMoreNeeded = false;


    public static SearchCelebrityDialog newInstance() {
        SearchCelebrityDialog fragment = new SearchCelebrityDialog();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // Asks for the keyboard to show with the dialog; onStart later hides it after a short
        // delay.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setCancelable(true);
        // A missing title divider makes the next lines throw a NullPointerException, which is
        // swallowed.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        }catch (NullPointerException ex){}
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    @Override
    protected void initViews(View view) {
        // The presenter and adapter are created before the listeners that call into them are
        // attached.
        initPresenter();
        setupEmptyState();
        setupRecyclerView();
        setupSearchListeners();
        setupAds();
    }



    private void initPresenter() {
        presenter = new CelebrityPresenterImpl2(this, new CelebrityRepository());
    }

    private void setupAds() {
        adHelper = new AdHelper();
        boolean isAdEnable = preferences.isAdsEnabled();
        if (isAdEnable) {
            addsBanner.setVisibility(View.VISIBLE);
            // With ads enabled, the banner container is made visible before the adView call.
            // Otherwise the container is hidden and no request is built.
            com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().d();
            adView.b(adRequest);

        } else {
            addsBanner.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.search_celebrity_dialog;
    }

    private void setupEmptyState() {
        noItemRl.setVisibility(View.VISIBLE);
        resultRv.setHasFixedSize(true);
        noContentDescTv.setText(getString(R.string.search_celeprity_desc));
    }

    private void setupRecyclerView() {
        // Three columns per row.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        resultRv.setLayoutManager(mLayoutManager);
        resultRv.setHasFixedSize(true);
        adapter = new CelebrityAdapter(getActivity(), celebritiesItems, R.layout.row_celebrity_contact);
        adapter.setItemClickListener(this);
        resultRv.setAdapter(adapter);
        resultRv.setMotionEventSplittingEnabled(false);
        // onLoadMore is left empty. Paging runs from onScrollStateChanged once the end of the list
        // is reached, while isLoadMoreNeeded is set, the last page is not reached and the device
        // is online.
        resultRv.addOnScrollListener(new EndlessScrollListener2(mLayoutManager) {
            @Override
            public boolean isLastPage() {
                return currentPage >= maximumPage;
            }

            @Override
            public boolean isLoading() {
                return isLoadMoreNeeded;
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Example: with 21 items loaded, findLastVisibleItemPosition must reach 20 before
                // page 2 is requested. The flag is cleared right after, so further scroll events
                // cannot request another page until onCelebritiesLoaded sets it again.
                if (isLoadMoreNeeded && !isLastPage()
                        && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1
                        && ConnectivityUtil.isConnected(requireActivity())) {
                    currentPage++;
                    presenter.searchCelebrities(searchEt.getText().toString().trim(), 21, currentPage);
                    isLoadMoreNeeded = false;
                }
            }

            @Override
            protected void onLoadMore() {

            }
        });
    }


    @Override
    public void showLoading() {
        // Only the first page shows the full progress overlay; later pages load without it. The
        // isVisible check skips UI changes when the dialog is not on screen.
        if (isVisible()) {
            noItemRl.setVisibility(View.GONE);
            appRecycle_layNointernet.setVisibility(View.GONE);
            if (currentPage == 1) {
                appRecycle_rlProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (isVisible()) {
            appRecycle_rlProgress.setVisibility(View.GONE);
            noItemRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCelebritiesLoaded(CelebrityListData data) {

        // The presenter may answer after the dialog is detached, so nothing is touched unless the
        // dialog is still added.
        if (isAdded()) {
            appRecycle_rlProgress.setVisibility(View.GONE);
            celebritiesItems = data.getCelebrities();
            // An empty page ends paging and resets to page 1. The no-result message, with the
            // trimmed query in quotes, appears only when the grid is empty, so an empty later page
            // leaves the earlier results showing.
            if (celebritiesItems.size() == 0) {
                isLoadMoreNeeded = false;
                currentPage = 1;
                if (adapter.isEmpty()) {
                    appRecycle_noContentTv.setText("\"" + searchEt.getText().toString().trim() + "\"");
                    appRecycle_noContentTv.setTextColor(getResources().getColor(R.color.redColor));
                    noContentDescTv.setText(getString(R.string.no_result_found));

                    appRecycle_ivNoitem.setImageResource(R.drawable.no_results);
                    noItemRl.setVisibility(View.VISIBLE);
                }
            } else {
                isLoadMoreNeeded = true;
                // Page 1 replaces the grid contents; later pages are added after the ones already
                // shown.
                if (currentPage == 1) {
                    adapter.clear();
                    adapter.setItems(celebritiesItems);
                } else {
                    adapter.addItems(celebritiesItems, celebritiesItems.size());
                }
            }

        }
    }

    @Override
    public void onError(String error) {
        if (isAdded()) {
            appRecycle_rlProgress.setVisibility(View.GONE);
            showAlertDialog(error);
        }
    }

    @Override
    public void onItemClick(View v, int position, boolean isFavorite) {
        try {
            // The tag check stops quick repeated taps from stacking several details dialogs. A
            // position outside the adapter is only logged.
            TopViewDetailsDialog dlg = TopViewDetailsDialog.newInstance(adapter.getItem(position));
            if (getChildFragmentManager().findFragmentByTag("topViewDetails") == null) {
                getChildFragmentManager().beginTransaction().add(dlg, "topViewDetails").commit();
            }
        } catch (IndexOutOfBoundsException ex) {
            Log.d("Error", ex.getMessage());
        }
    }


    private void setupSearchListeners() {
        searchEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field restores the first search prompt and empties the grid. Any
                // other edit starts a fresh query from page 1, so each typed character sends a
                // request.
                if (searchEt.getText().toString().trim().isEmpty()) {

                    noItemRl.setVisibility(View.VISIBLE);
                    noResultsLayout.setVisibility(View.GONE);
                    appRecycle_rlProgress.setVisibility(View.GONE);
                    appRecycle_ivNoitem.setImageResource(R.drawable.search);
                    appRecycle_noContentTv.setText(getString(R.string.search));
                    appRecycle_noContentTv.setTextColor(getResources().getColor(R.color.gray_500));
                    noContentDescTv.setText(getString(R.string.search_celeprity_desc));
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    currentPage = 1;
                    adapter.clear();
                    search();
                }

            }
        });
    }

    /**
     * Done with empty text shakes the field. Otherwise it searches only while the grid is empty,
     * and a grid that already has items is left as is. Returning false leaves the event
     * unconsumed, so the default editor handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (TextUtils.isEmpty(searchEt.getText().toString())) {
                FontUtils.shakeView(searchEt);
            } else {
                if (adapter.isEmpty()) {
                    currentPage = 1;
                    adapter.clear();
                    search();
                }
            }
        }

        return false;
    }

    /**
     * When offline, only a toast is shown and no request goes out; the loading state is entered
     * only when a request is actually sent.
     */
    private void search() {
        if (ConnectivityUtil.isConnected(requireActivity())) {
            showLoading();
            String searchKeyword = searchEt.getText().toString().trim();

            requestSearch(searchKeyword, currentPage);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_network_found_please_check_your_connection_and_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    private void requestSearch(String searchKeyword, int currentPage) {
        // Every request asks for 21 items, the same page size the scroll listener uses.
        presenter.searchCelebrities(searchKeyword, 21, currentPage);
    }


    @OnClick
    public void onClickView(View view) {
        try {
            switch (view.getId()) {
                case R.id.dlgSearchCelebrity_searchIv:
                    // Same rule as the keyboard done action: shake on empty text, and search only
                    // when the grid is empty.
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        FontUtils.shakeView(searchEt);
                    } else {
                        if (adapter.isEmpty()) {
                            currentPage = 1;
                            adapter.clear();
                            search();
                        }
                    }
                    break;

                case R.id.dlgSearchCelebrity_backIv:
                    dismiss();
                    break;
                case R.id.clearText:
                    if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                        // Setting the text fires the text watcher, which restores the search
                        // prompt and clears the grid.
                        searchEt.setText("");
                    }
                    break;
                case R.id.layBannerTvRemoveAd:
                    adHelper.removeAds(getActivity());
                    break;
            }
        } catch (IllegalStateException ex) {
        }
    }


    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);


        // The window fills the whole screen on every resume.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the ad setup from setupAds on each start, so a change to the ads preference
        // shows up the next time the dialog starts.
        boolean isAdEnable = preferences.isAdsEnabled();
        if (isAdEnable) {
            addsBanner.setVisibility(View.VISIBLE);
            com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().d();
            adView.b(adRequest);
        } else {
            addsBanner.setVisibility(View.GONE);
        }

        int padding = (int) getResources().getDimension(R.dimen._10sdp);
        layBannerTvRemoveAd.setPadding(padding,0,padding,0);
        searchEt.setTypeface(getBoldTypeface());
        // Hides the keyboard 50 ms after start, overriding the visible soft-input state set in
        // onCreateDialog.
        new Handler().postDelayed(() -> {
            hideKeyboard();
        }, 50);
    }

    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity(), searchEt);
    }
}
