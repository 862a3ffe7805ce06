/*
 * Builds the celebrity home screen. It asks a presenter for the celebrity data in the device
 * language, then shows the top celebrities in a three-column grid followed by one full-width
 * category entry. The presenter calls back onCelebritiesLoaded, which builds the grid and keeps
 * the category list both in a field and in preferences. Grid taps go to onItemClick, which opens
 * either the category dialog or a details dialog, while the search, add-celebrity and remove-ad
 * views go through onClickView. Each dialog is added as a child fragment under a fixed tag and is
 * skipped while one with that tag exists.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.celebrity.adapter.TopViewAdapter;
import com.zendador.menoma3ay.screen.celebrity.model.Category;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenter;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenterImpl;

import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;
import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ItemClickListener;

import java.util.List;

public class CelebrityFragment extends BaseFragment implements CelebrityView, ItemClickListener {
    private final String TAG = CelebrityFragment.class.getSimpleName();

    private TopViewAdapter topViewAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set in onCelebritiesLoaded; before the first load completes it is null.
     */
    private List<Category> celebrities;

    @BindView(R.id.fragCelebrity_listCelebrityRv)
    RecyclerView listCelebrityRv;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.fragCelebrity_searchTv)
    AppCompatTextView searchTV;
    @BindView(R.id.fragCelebrity_searchStv)
    AppCompatTextView shimmerTextView;
    @BindView(R.id.fragCelebrity_topViewTv)
    AppCompatTextView topViewTV;
    @BindView(R.id.adsLayout)
    View addsBanner;

    private AdHelper adsHelper;

    private CelebrityPresenter  presenter;

    public CelebrityFragment() {

    }

    /**
     * Modifies the list passed in by appending a type-1 item to its end. For example, 10 top views
     * become 11 items, and the last one is the category entry.
     */
    private void setupCelebrityList(List<CelebrityItem> topViews) {
        gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        listCelebrityRv.setHasFixedSize(true);
        listCelebrityRv.setMotionEventSplittingEnabled(false);
        // The lookup reads view types from topViewAdapter when the grid is laid out, which happens
        // after the adapter is assigned below. For example, 7 celebrities fill rows of 3, 3 and 1
        // cells. The category entry needs all 3 spans, so it starts a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 (the category entry) spans the whole row
                switch (topViewAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return gridLayoutManager.getSpanCount();
                    default:
                        return -1;
                }
            }
        });
        listCelebrityRv.setLayoutManager(gridLayoutManager);
        nestedScroll.setNestedScrollingEnabled(false);
        CelebrityItem catItem = new CelebrityItem();
        catItem.setType(1);
        // Adding at index size appends, so the category entry follows every celebrity.
        topViews.add(topViews.size(), catItem);
        topViewAdapter = new TopViewAdapter(requireActivity(), topViews, R.layout.row_top_view);
        topViewAdapter.setItemClickListener(this);
        listCelebrityRv.setAdapter(topViewAdapter);
    }

    private void initPresenter() {
        presenter = new CelebrityPresenterImpl(this,new CelebrityRepository());
    }

    private void setupAds() {
        adsHelper = new AdHelper();
        // The banner's visibility follows the stored ads flag, read once when the views are set
        // up.
        if (preferences.isAdsEnabled()) {
            addsBanner.setVisibility(View.VISIBLE);
        } else {
            addsBanner.setVisibility(View.GONE);
        }
    }

    public static CelebrityFragment newInstance() {
        return new CelebrityFragment();
    }

    private void showAddCelebrityDialog() {
        DialogFragment dialogFragment = AddCelebrityDialog.newInstance();
        dialogFragment.setStyle(0, R.style.MyAlertDialogStyle);
        if (getChildFragmentManager().findFragmentByTag("add celebrity dlg") == null) {
            getChildFragmentManager().beginTransaction().add(dialogFragment, "add celebrity dlg").commit();
        }
    }

    private void showCategoryDialog(List<Category> categories) {
        DialogFragment dialogFragment = CategoryDialog.newInstance(categories);
        dialogFragment.setStyle(0, R.style.MyAlertDialogStyle);
        if (getChildFragmentManager().findFragmentByTag("category dialog") == null) {
            getChildFragmentManager().beginTransaction().add(dialogFragment, "category dialog").commit();
        }
    }

    /**
     * Unlike the other dialogs, this one is added through show, which commits it under the same
     * tag that the check looks for.
     */
    private void showSearchDialog() {
        DialogFragment dialogFragment = SearchCelebrityDialog.newInstance();
        dialogFragment.setStyle(0, R.style.MyAlertDialogStyle);
        if (getChildFragmentManager().findFragmentByTag("search celebrity dlg") == null) {
            dialogFragment.show(getChildFragmentManager(), "search celebrity dlg");
        }
    }

    private void showTopViewDetails(CelebrityItem celebrityItem) {
        TopViewDetailsDialog dialogFragment = TopViewDetailsDialog.newInstance(celebrityItem);
        if (getChildFragmentManager().findFragmentByTag("Top view dialog") == null) {
            getChildFragmentManager().beginTransaction().add(dialogFragment, "Top view dialog").commit();
        }
    }

    /**
     * initPresenter must come before loadCelebrities, which receives the device language code.
     */
    @Override
    protected void initViews(View v) {
        String lang = LocaleUtils.getLocale(requireContext()).getLanguage();
        initPresenter();
        presenter.loadCelebrities(lang);
        setupAds();
        searchTV.setTypeface(getBoldTypeface());
        shimmerTextView.setTypeface(getBoldTypeface());
        topViewTV.setTypeface(getBoldTypeface());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Lets the presenter release its resources once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_celebrity;
    }

    /**
     * Type 1 marks the category entry appended in setupCelebrityList. Any other type is a
     * celebrity, and its item goes to the details dialog.
     */
    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        if (topViewAdapter.getItem(position).getType() == 1) {
            showCategoryDialog(celebrities);
        } else {
            showTopViewDetails(topViewAdapter.getItem(position));
        }
    }

    /**
     * The catch drops an IllegalStateException from any branch, for example a child fragment
     * commit made after the fragment's state has been saved.
     */
    @OnClick({R.id.fragCelebrity_searchStv, R.id.layBannerTvRemoveAd, R.id.fragCelebrity_addCelebrityIv})
    public void onClickView(View v) {
        try {
            switch (v.getId()) {
                case R.id.fragCelebrity_searchStv:
                    showSearchDialog();
                    break;
                case R.id.layBannerTvRemoveAd:
                    adsHelper.removeAds(requireActivity());
                    break;
                case R.id.fragCelebrity_addCelebrityIv:
                    showAddCelebrityDialog();
                    break;
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Builds the grid from the celebrities, then stores the categories that a tap on the category
     * entry later passes to CategoryDialog.
     */
    @Override
    public void onCelebritiesLoaded(CelebrityListData celebrityListData) {
        setupCelebrityList( celebrityListData.getCelebrities());
        celebrities = celebrityListData.getCategories();

        //save celebrity categories
        preferences.saveCelebrities(celebrities);
        // Logs the size read back from preferences just after saving.
        Log.d(TAG, "" + preferences.getCelebrities().size());

    }


}
