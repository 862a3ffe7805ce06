/*
 * Shows the search log as a paged list with pull-to-refresh, empty, no-internet and clear-all
 * states. initViews builds the swipe layout, SearchLogPresenter and RecyclerView, requests page 1
 * and publishes a static reload callback; the presenter answers through SearchLogCallbacks methods
 * such as showLoading, onLogsLoaded and showError. The page, loadingMore and endReached fields are
 * shared by the scroll listener, the refresh paths and the response handlers. They decide which
 * page is requested next and whether errors appear in the list footer or in full-screen views.
 * Tokens carried by responses are copied onto the inherited presenter and saved via
 * preferences.saveUser.
 */
package com.zendador.menoma3ay.screen.searchLog.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.home.dialogs.DeleteLogDialog;
import com.zendador.menoma3ay.screen.log.presenter.SearchLogPresenter;
import com.zendador.menoma3ay.screen.search.view.ContactMoreNamesDialog;
import com.zendador.menoma3ay.screen.searchLog.adapter.SearchLogAdapter;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.searchLog.model.NotificationMsg;
import com.zendador.menoma3ay.screen.searchLog.model.SearchLogResponse;

import com.zendador.menoma3ay.utils.EndlessScrollListener2;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.LogItemListener;
import com.zendador.menoma3ay.utils.ReloadCallback;
import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Interact with {@link SearchLogCallbacks}
 */
public class SearchLogFragment extends BaseFragment implements ItemClickListener, SearchLogCallbacks, DeleteLogDialog.DeleteConfirmListener, LogItemListener {

    private String logTag = SearchLogFragment.class.getSimpleName();

    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.appRecycle_rlProgress)
    RelativeLayout appRecycle_rlProgress;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.fragSearchLogSwLayout)
    SwipeRefreshLayout fragSearchLogSwLayout;
    @BindView(R.id.fragSearchLogIvClear)
    AppCompatImageButton fragSearchLogIvClear;
    @BindView(R.id.searchLogEmptyTitle)
    AppCompatTextView searchLogEmptyTitle;
    @BindView(R.id.searchLogEmptyDesc)
    AppCompatTextView searchLogEmptyDesc;
    @BindView(R.id.svEmpty)
    NestedScrollView svEmpty;
    @BindView(R.id.fragSearchLogPwClear)
    ProgressBar fragSearchLogPwClear;
    @BindView(R.id.headerTV)
    AppCompatTextView headerTV;


    private SearchLogAdapter adapter;
    /**
     * Handed to the adapter; onItemClick reads it by adapter position, and showError and
     * showLoading check its size.
     */
    private List<ContactDetails> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Reported to the scroll listener through isLoading; set in loadMoreItems and cleared when a
     * later page arrives.
     */
    private boolean loadingMore = false;
    /**
     * Set when a later page comes back empty or null, and reported through isLastPage; both
     * refresh paths clear it.
     */
    private boolean endReached = false;
    private int pageSize = 1000;
    /**
     * Page number sent to the presenter, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int page = 1;

    private SearchLogPresenter searchLogPresenter;

    public static SearchLogFragment newInstance() {
        SearchLogFragment fragment = new SearchLogFragment();
        return fragment;
    }


    @Override
    public void onDialogCancelled() {
        //DO nothing
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_log;
    }

    /**
     * Order matters: the presenter and adapter must exist before loadSearchLogs, because the
     * request goes through searchLogPresenter and the offline and response paths write into
     * adapter.
     */
    @Override
    protected void initViews(View view) {
        setupSwipeRefresh();
        initPresenter();
        setupRecyclerView();
        loadSearchLogs();
        registerReloadCallback();

    }

    /**
     * Static slot that lets other screens restart loading from page 1; onDestroyView clears it
     * only if it still holds this instance's callback.
     */
    public static ReloadCallback reloadCallback;


    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        appRecycle_recycleRv.setLayoutManager(layoutManager);
        adapter = new SearchLogAdapter(getActivity(), items, R.layout.recycler_search_log);
        adapter.setItemClickListener(this);
        adapter.setLogItemListener(this);
        appRecycle_recycleRv.setAdapter(adapter);
        appRecycle_recycleRv.setMotionEventSplittingEnabled(false);
        // The overridden isLastPage and isLoading expose the fragment's flags to
        // EndlessScrollListener2, and loadMoreItems requests the next page; for example, after
        // page 1 it asks for page 2.
        appRecycle_recycleRv.addOnScrollListener(new EndlessScrollListener2(layoutManager) {

            @Override
            public boolean isLastPage() {
                return endReached;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // An empty ContactDetails serves as the footer row for loading or error text;
                // onLogsLoaded removes it with removeLoadingItem when a page above 1 answers.
                adapter.addItem(new ContactDetails());
                loadingMore = true;
                page++;
                loadSearchLogs();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        headerTV.setTypeface(getBoldTypeface());
        searchLogEmptyDesc.setTypeface(getRegularTypeface());
        searchLogEmptyTitle.setTypeface(getBoldTypeface());

    }

    private void initPresenter() {
        searchLogPresenter = new SearchLogPresenter(this);
    }

    private ReloadCallback registeredReloadCallback;

    private void registerReloadCallback() {
        // Kept in a field so onDestroyView can compare it by identity with the static slot.
        registeredReloadCallback = this::resetAndLoad;
        reloadCallback = registeredReloadCallback;
    }

    @Override
    public void onDestroyView() {
        // If a newer instance has registered its own callback, the slot is left to it; otherwise
        // it is cleared so it no longer points at this destroyed view.
        if (reloadCallback == registeredReloadCallback) {
            reloadCallback = null;
        }
        registeredReloadCallback = null;
        super.onDestroyView();
    }

    private void setupSwipeRefresh() {
        fragSearchLogSwLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.accentColor, R.color.refresh_progress_3);
        fragSearchLogSwLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * Restarts paging from page 1 with no network check of its own; loadSearchLogs shows the
     * no-internet view when offline.
     */
    private void resetAndLoad() {
        page = 1;
        loadingMore = false;
        endReached = false;
        loadSearchLogs();

    }

    private void onSwipeRefresh() {
        // Offline, only the spinner stops and the current rows stay; online, the footer state is
        // reset and paging restarts from page 1.
        if (ConnectivityUtil.isNetworkAvailable(requireActivity())) {
            adapter.setLoadingState(false, "");
            page = 1;
            loadingMore = false;
            endReached = false;
            loadSearchLogs();
        } else {
            fragSearchLogSwLayout.setRefreshing(false);
        }
    }

    private void loadSearchLogs() {
        // Responses can arrive after the fragment is detached, where requireActivity would throw.
        if (!isAdded()) {
            return;
        }

        if (ConnectivityUtil.isNetworkAvailable(requireActivity())) {
            // The page goes out as a string, along with the language code of the app locale.
            searchLogPresenter.loadSearchLogs(String.valueOf(page), LocaleUtils.getLocale(requireContext()).getLanguage());
        } else {
            // Offline on a later page, the error goes into the footer so loaded rows stay visible;
            // on page 1 the full-screen no-internet layout is shown.
            if (page != 1)
                adapter.setLoadingState(true, getString(R.string.no_internet));
            else
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogsLoaded(SearchLogResponse response) {

        if (!isAdded())
            return;
        // A NullPointerException anywhere below, such as from a null response, ends the handling
        // silently.
        try {
            // A non-empty token in the response replaces the stored one.
            if (!TextUtils.isEmpty(response.getToken())) {
                presenter.setToken(response.getToken());
                preferences.saveUser(presenter);
            }


            // Page 1 replaces the whole list, then shows either the empty view or the clear button
            // depending on the result.
            if (page == 1) {

                adapter.clear();

                if (response.getLogs() == null || response.getLogs().size() == 0) {
                    svEmpty.setVisibility(View.VISIBLE);
                    appRecycle_recycleRv.setVisibility(View.GONE);
                    fragSearchLogIvClear.setVisibility(View.GONE);
                } else {
                    adapter.addAll(response.getLogs());
                    fragSearchLogIvClear.setVisibility(View.VISIBLE);
                }
                //Ask the user to enable notifications when they are turned off
                if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && HomeActivity.allowDialogs) {
                    // Together with the outer check, the dialog needs notifications off,
                    // HomeActivity.allowDialogs true, the prompt due in preferences, and a message
                    // in the response.
                    if (preferences.isNotificationPromptDue() && response.getNotificationMsg() != null) {
                        showNotificationDialog(response.getNotificationMsg());
                    }
                }
            } else {
                // A later page first drops the footer row added by loadMoreItems; an index error
                // from that removal is ignored.
                try {
                    adapter.removeLoadingItem();
                } catch (ArrayIndexOutOfBoundsException ignored) {

                }

                if (response.getLogs() != null) {
                    // A non-empty page is appended and paging continues; the return skips the
                    // end-of-list step below.
                    if (response.getLogs().size() != 0) {
                        loadingMore = false;
                        endReached = false;
                        adapter.addAll(response.getLogs());
                        return;
                    } else {
                        loadingMore = false;

                    }
                } else {
                    loadingMore = false;

                }

                // An empty or null later page ends paging: endReached stops the scroll listener,
                // and page goes back to 1, so showError and loadSearchLogs treat the next request
                // as a first page. Example: page 3 returns 0 logs, so endReached becomes true and
                // page becomes 1.
                endReached = true;
                page = 1;

            }
        } catch (NullPointerException e) {
            //nothing
        }
    }

    private void showNotificationDialog(NotificationMsg msg) {
        // Shown only while the fragment is added and visible and its activity is not destroyed.
        if (!isAdded() || requireActivity().isDestroyed() || !isVisible())
            return;
        // custom dialog
        final Dialog dialog = new Dialog(requireActivity(), R.style.MyAlertDialogStyle);
        // Full width with a transparent window background, so the layout's own cards give the
        // visible shape.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The framework title divider is recolored when present; if it isn't found, view is null
        // and the NullPointerException is swallowed.
        View view = dialog.findViewById(dialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        try {
            view.setBackgroundColor(getResources().getColor(R.color.fallTransparent));

        } catch (NullPointerException ignore) {

        }
        dialog.setContentView(R.layout.dialog_enable_notification);
        AppCompatTextView tvMessage = dialog.findViewById(R.id.tvMessage);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvTitle);
        CardView cardCancel = dialog.findViewById(R.id.cardCancel);
        CardView cardOkay = dialog.findViewById(R.id.cardOkay);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvOkay = dialog.findViewById(R.id.tvOkay);

        tvTitle.setTypeface(getBoldTypeface());
        tvMessage.setTypeface(getRegularTypeface());
        tvCancel.setTypeface(getBoldTypeface());
        tvOkay.setTypeface(getBoldTypeface());

        // The title comes from prompt and the body from denied_prompt_msg; the other two fields
        // are not read here.
        tvTitle.setText(msg.getPrompt());
        tvMessage.setText(msg.getDeniedPromptMsg());

        cardCancel.setOnClickListener(v -> onLaterClicked(dialog, v));

        cardOkay.setOnClickListener(v -> onSettingsClicked(dialog, v));
        dialog.show();

    }

    /**
     * Opens this app's system details page, addressed by a package URI, then stamps the current
     * time as the prompt time.
     */
    private void onSettingsClicked(Dialog dialog, View v) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(i);
        preferences.setNotificationPromptTime(System.currentTimeMillis());
        dialog.dismiss();
    }

    /**
     * Stamps the same prompt time as the settings button, but only dismisses the dialog.
     */
    private void onLaterClicked(Dialog dialog, View v) {
        {
            preferences.setNotificationPromptTime(System.currentTimeMillis());
            dialog.dismiss();
        }
    }

    /**
     * Bound through SearchLogFragment_ViewBinding with a debouncing listener; confirming the
     * DeleteLogDialog leads to onConfirm, which asks the presenter to delete all logs.
     */
    @OnClick(R.id.fragSearchLogIvClear)
    void onClick(View v) {
        // An IllegalStateException, as FragmentManager throws when showing a dialog after state is
        // saved, is ignored.
        try {
            if (v.getId() == R.id.fragSearchLogIvClear) {
                DeleteLogDialog dialog = new DeleteLogDialog();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
                dialog.setListener(this);
                dialog.show(requireActivity().getSupportFragmentManager(), "");
            }

        } catch (IllegalStateException ignored) {
            // nothing
        }
    }

    /**
     * The left and right delete buttons remove one row; tapping the content opens the dialog
     * listing the contact's other names.
     */
    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        try {
            switch (view.getId()) {
                case R.id.rowSearchLnLRightDelete:
                case R.id.rowSearchLnLeftDelete:
                    try {
                        // The id is read before removeItem because removal shifts later rows to
                        // lower positions. The row disappears at once, without waiting for the
                        // server; onSingleLogDeleted only saves the returned token.
                        searchLogPresenter.deleteLog(items.get(position).getId());
                        adapter.removeItem(position);
                        // Deleting the last row switches to the empty state and hides the
                        // clear-all button.
                        if (adapter.isEmpty()) {
                            svEmpty.setVisibility(View.VISIBLE);
                            fragSearchLogIvClear.setVisibility(View.GONE);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Log.e(logTag, e.getMessage());
                    }

                    break;
                case R.id.rowSearchLnConatnt:
                    showMoreNamesDialog(items.get(position));
                    break;
            }
        } catch (IndexOutOfBoundsException exception) {
            //Conflict between the size and index
            Log.e(logTag, "Conflict between the size and index");
        }
    }

    private void showMoreNamesDialog(ContactDetails contactDetails) {
        ContactMoreNamesDialog catDialog = ContactMoreNamesDialog.newInstance(contactDetails);
        //Prevent multiple clicks with showing the dialog
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("more name dialog") == null && !catDialog.isAdded()) {
            // The lookup above finds this fixed tag, so a second tap while the dialog is open
            // shows nothing. A show after state is saved throws IllegalStateException, which is
            // ignored.
            try {
                catDialog.show(requireActivity().getSupportFragmentManager(), "more name dialog");
            } catch (IllegalStateException exception) {
                //Nothing
            }
        }
    }

    @Override
    public void hideProgress() {
        if (!isAdded())
            return;
        // Hides the refresh spinner, the full-screen progress and the empty view, and shows the
        // list.
        fragSearchLogSwLayout.setRefreshing(false);
        appRecycle_recycleRv.setVisibility(View.VISIBLE);
        appRecycle_rlProgress.setVisibility(View.GONE);
        svEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showClearLoading() {
        if (!isAdded())
            return;

        fragSearchLogIvClear.setVisibility(View.GONE);
        fragSearchLogPwClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearLoading() {
        if (!isAdded())
            return;
        fragSearchLogIvClear.setVisibility(View.VISIBLE);
        fragSearchLogPwClear.setVisibility(View.GONE);
    }

    /**
     * Retries the current page value; for example, after a footer error on page 2 it requests page
     * 2 again.
     */
    @Override
    public void onRetry() {
        loadSearchLogs();
    }


    @Override
    public void onSingleLogDeleted(LogEntry logEntry) {
        // Only the token is saved here; the row was already removed in onItemClick.
        if (!isAdded() || TextUtils.isEmpty(logEntry.getToken()))
            return;
        presenter.setToken(logEntry.getToken());
        preferences.saveUser(presenter);
    }

    @Override
    public void showError(String errorMsg) {
        if (!isAdded())
            return;
        // A later page reports the error in the footer row. Page 1 stops the spinners and shows
        // the no-internet layout only when there are no rows, so a failed refresh keeps the old
        // list.
        if (page != 1)
            adapter.setLoadingState(true, errorMsg);
        else {
            fragSearchLogSwLayout.setRefreshing(false);
            appRecycle_rlProgress.setVisibility(View.GONE);
            if (items.size() == 0) {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showLoading() {
        if (!isAdded())
            return;
        // The pull spinner appears only for an empty list; later pages use the footer row instead.
        if (items.size() == 0) {
            fragSearchLogSwLayout.setRefreshing(true);
        }
        appRecycle_layNointernet.setVisibility(View.GONE);
    }

    @Override
    public void onConfirm() {
        searchLogPresenter.deleteAllLogs();
    }

    @Override
    public void onLogDeleted(LogEntry logEntry) {
        if (!isAdded())
            return;
        if (!TextUtils.isEmpty(logEntry.getToken())) {
            presenter.setToken(logEntry.getToken());
            preferences.saveUser(presenter);
        }
        // Empties the list and shows the empty state, hiding both the clear button and its
        // spinner.
        adapter.clear();
        adapter.notifyDataSetChanged();
        svEmpty.setVisibility(View.VISIBLE);
        fragSearchLogPwClear.setVisibility(View.GONE);
        fragSearchLogIvClear.setVisibility(View.GONE);
    }
}
