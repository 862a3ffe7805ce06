/*
 * Shows the user's inbox of truth messages in a pull-to-refresh list and lets the user delete a
 * message or start a new one. initViews sets up the swipe refresh, creates the TruthPresenterImpl
 * and builds the recycler, and building the recycler starts the first load. The presenter answers
 * through the TruthView callbacks, which switch between the progress, no-internet, empty and list
 * layouts. Tapping a row stores its index in position and opens a share dialog. A delete from that
 * dialog sends a request for that index, and onMessageDeleted later removes the same index from
 * the adapter.
 */
package com.zendador.menoma3ay.screen.truth.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.truthlog.model.TruthInboxResponse;
import com.zendador.menoma3ay.screen.truthlog.model.TruthMessage;
import com.zendador.menoma3ay.screen.truthlog.presenter.TruthPresenter;
import com.zendador.menoma3ay.screen.truthlog.presenter.TruthPresenterImpl;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.truth.adapter.TruthInboxAdapter;

import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.MessageActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TruthFragment extends BaseFragment implements ItemClickListener, TruthView, MessageActionListener {
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.appRecycle_rlProgress)
    RelativeLayout appRecycle_rlProgress;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.tv_no_intenet)
    AppCompatTextView tv_no_intenet;
    @BindView(R.id.appRecycle_layNoItem)
    RelativeLayout appRecycle_layNoItem;
    @BindView(R.id.appRecycle_ivNoitem)
    AppCompatImageView appRecycle_ivNoitem;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView appRecycle_noContentDescTv;
    @BindView(R.id.fragTruthLogSwLayout)
    SwipeRefreshLayout fragTruthLogSwLayout;
    @BindView(R.id.truthHeader)
    AppCompatTextView truthHeader;

    /**
     * The callbacks decide which placeholder to show by testing this adapter for emptiness, while
     * loadInbox tests the truths list instead.
     */
    private TruthInboxAdapter adapter;
    private TruthPresenter truthPresenter;
    /**
     * Also used as the fragment tag of the share dialog, so findFragmentByTag can detect a copy
     * that is already showing.
     */
    private String logTag = TruthFragment.class.getSimpleName();
    /**
     * Handed to the adapter at construction, and read by index in onItemClick and onDeleteMessage.
     */
    private List<TruthMessage> truths = new ArrayList<>();
    /**
     * Index of the last tapped row, set by onItemClick and read by onDeleteMessage and
     * onMessageDeleted; it stays 0 until the first tap.
     */
    private int position;

    public TruthFragment() {

    }

    public static TruthFragment newInstance() {
        return new TruthFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_truth;
    }

    @Override
    protected void initViews(View v) {
        setupSwipeRefresh();
        createPresenter();
        setupRecycler();
    }

    private void setupSwipeRefresh() {
        fragTruthLogSwLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2, R.color.refresh_progress_3);
        // A pull sends the same request as the first load; onInboxLoaded or onNetworkError stops
        // the spinner again.
        fragTruthLogSwLayout.setOnRefreshListener(() -> refreshInbox());
    }

    private void createPresenter() {
        truthPresenter = new TruthPresenterImpl(this);
    }

    private void refreshInbox() {
        loadInbox();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new TruthInboxAdapter(getContext(), truths, R.layout.recycler_truth_inbox);
        adapter.setItemClickListener(this);
        appRecycle_recycleRv.setLayoutManager(layoutManager);
        appRecycle_recycleRv.setAdapter(adapter);
        // Stops touches from being split across rows, so two fingers cannot tap two rows at the
        // same time.
        appRecycle_recycleRv.setMotionEventSplittingEnabled(false);
        appRecycle_ivNoitem.setImageResource(R.drawable.bsarahah_unselected);
        appRecycle_noContentTv.setText(getString(R.string.empty_inbox));
        // An empty token selects the guest wording for the empty-inbox description.
        if (!presenter.getToken().isEmpty())
            appRecycle_noContentDescTv.setText(getString(R.string.empty_inbox_desc));
        else
            appRecycle_noContentDescTv.setText(getString(R.string.empty_inbox_desc_geust));
        loadInbox();
    }


    @Override
    public void onMessageDeleted(LogEntry logEntry) {
        if (isAdded())
            try {
                if (!TextUtils.isEmpty(logEntry.getToken())) {
                    presenter.setToken(logEntry.getToken());
                    preferences.saveUser(presenter);
                }
                adapter.removeItem(position);
                if (adapter.isEmpty())
                    appRecycle_layNoItem.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException i) {

            }
    }

    @Override
    public void onNetworkError(String error) {
        if (isAdded()) {
            fragTruthLogSwLayout.setRefreshing(false);
            appRecycle_layNoItem.setVisibility(View.GONE);
            appRecycle_rlProgress.setVisibility(View.GONE);
            if (adapter.isEmpty()) {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
                appRecycle_recycleRv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeleteMessage() {
        try {
            String params = buildReplyParams(String.valueOf(presenter.getUserId()), String.valueOf(truths.get(position).getId())).toString();
            params = translate(params);
            truthPresenter.sendReply(params, 8);
        } catch (IndexOutOfBoundsException i) {

        }
    }

    /**
     * Holds the same fields as buildInboxParams plus message_id, all as strings.
     */
    private JSONObject buildReplyParams(String userId, String messageId) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", presenter.getApiKey());
        map.put("device_token", DeviceTokenHolder.token);
        map.put("device_type", "a");
        map.put("build", "a-8");
        map.put("user_id", userId);
        map.put("message_id", messageId);
        return new JSONObject(map);
    }

    @Override
    public void onInboxLoaded(TruthInboxResponse logResponse) {
        if (isAdded()) {
            if (!TextUtils.isEmpty(logResponse.getToken())) {
                presenter.setToken(logResponse.getToken());
                preferences.saveUser(presenter);
            }
            fragTruthLogSwLayout.setRefreshing(false);
            appRecycle_rlProgress.setVisibility(View.GONE);
            appRecycle_layNoItem.setVisibility(View.GONE);
            if (logResponse.getMessages().size() == 0) {
                appRecycle_layNoItem.setVisibility(View.VISIBLE);
                appRecycle_recycleRv.setVisibility(View.GONE);
            } else {
                appRecycle_recycleRv.setVisibility(View.VISIBLE);
                if (adapter.isFirstPage()) {
                    adapter.clear();
                }
                adapter.addAll(logResponse.getMessages());
            }
        }
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            if (adapter.isEmpty()) {
                appRecycle_layNointernet.setVisibility(View.GONE);
                appRecycle_layNoItem.setVisibility(View.GONE);
                appRecycle_rlProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onItemClick(View view, int position, boolean longClick) {
        this.position = position;
        DialogFragment dialogFragment = new ShareMessageDialog(truths.get(position).getMessage(), this);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
        if (getFragmentManager().findFragmentByTag(logTag) != null)
            return;
        getFragmentManager().beginTransaction().add(dialogFragment, logTag).commit();
    }

    @OnClick({R.id.appRecycle_layNointernet, R.id.appRecycle_layNoItem, R.id.fragTruthIvSendTruthMessage})
    void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.fragTruthIvSendTruthMessage:
                    // Passes the request to the static listener on HomeActivity with no payload.
                    HomeActivity.homeActionListener.onAction("new_message", null);
                    break;
                case R.id.appRecycle_layNointernet:
                    loadInbox();
                    break;
                case R.id.appRecycle_layNoItem:
                    // Logged-in users reload the inbox, guests are asked to log in
                    if (presenter.getToken() != null && !presenter.getToken().isEmpty()) {
                        loadInbox();
                        break;
                    }
                    DialogFragment dialogFragment = new LoginRequiredDialog();
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
                    // Only one login dialog is added at a time.
                    if (getFragmentManager().findFragmentByTag("loginRequiredDialog") != null)
                        return;

                    getFragmentManager().beginTransaction().add(dialogFragment, "loginRequiredDialog").commit();
                    break;
            }
        } catch (IllegalStateException i) {

        }
    }

    private void loadInbox() {
        // The placeholders are reset only when truths is empty, so a reload over a filled list
        // keeps the rows on screen while the request runs.
        if (truths.isEmpty()) {
            appRecycle_rlProgress.setVisibility(View.VISIBLE);
            appRecycle_layNoItem.setVisibility(View.GONE);
            appRecycle_layNointernet.setVisibility(View.GONE);
        }
        String params = buildInboxParams(String.valueOf(presenter.getUserId())).toString();
        params = translate(params);
        truthPresenter.loadInbox(params, 8);
    }

    /**
     * Sends the api key, the device token from the static holder, the fixed device type and build,
     * and the user id, all as string values.
     */
    private JSONObject buildInboxParams(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", presenter.getApiKey());
        map.put("device_token", DeviceTokenHolder.token);
        map.put("device_type", "a");
        map.put("build", "a-8");
        map.put("user_id", userId);
        return new JSONObject(map);
    }

    @Override
    public void showError(String error) {
        if (isAdded())
            showAlertDialog(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        truthHeader.setTypeface(getRegularTypeface());
    }
}
