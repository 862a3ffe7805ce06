/*
 * Shows the user's referral points and ID and lets them rate the app, share it, or redeem points,
 * all backed by a SharePresenter that reports back through the ShareView callbacks. initViews
 * creates the presenter and starts the first load, and later loads come from the swipe-to-refresh
 * gesture or the reload icon. Load callbacks switch the screen between three states (progress bar,
 * points row, reload icon) and fill in the points and share link. Redeeming takes two presenter
 * calls: the button asks with "0", the result is shown in a dialog, and the dialog's yes button
 * sends "1". pointsCount, set from the redeem result, decides whether that dialog offers
 * confirmation at all.
 */
package com.zendador.menoma3ay.screen.share.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.points.model.RedeemResponse;
import com.zendador.menoma3ay.screen.points.model.ShareInfoResponse;
import com.zendador.menoma3ay.screen.points.presenter.SharePresenter;
import com.zendador.menoma3ay.utils.FontUtils;

import java.util.Objects;

/**
 * The fragment is both the presenter's view and a refresh listener.
 */
public class ShareFragment extends BaseFragment implements ShareView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are package-private so the ShareFragment_ViewBinding in this package can assign
     * and later null them.
     */
    @BindView(R.id.fragShareWSMainLayout)
    SwipeRefreshLayout fragShareWSMainLayout;
    @BindView(R.id.fragShareLnPoints)
    LinearLayoutCompat fragShareLnPoints;
    @BindView(R.id.fragShareIvReload)
    AppCompatImageView fragShareIvReload;
    @BindView(R.id.fragSharePwPoints)
    ProgressBar fragSharePwPoints;
    @BindView(R.id.fragShareCpbRedeemNew)
    CircularProgressButton fragShareCpbRedeemNew;
    @BindView(R.id.fragShareTvPoints)
    AppCompatTextView fragShareTvPoints;
    @BindView(R.id.fragShaeTvUserId)
    AppCompatTextView fragShaeTvUserId;

    @BindView(R.id.chanceTV)
    AppCompatTextView chanceTV;
    @BindView(R.id.shareDescriptionTV)
    AppCompatTextView shareDescriptionTV;
    @BindView(R.id.rateTV)
    AppCompatTextView rateTV;
    @BindView(R.id.rateDesc)
    AppCompatTextView rateDesc;
    @BindView(R.id.shareAppTV)
    AppCompatTextView shareAppTV;
    @BindView(R.id.points)
    AppCompatTextView pointsTV;

    /**
     * Stays 0 until the first redeem result arrives, so any redeem dialog shown before then counts
     * as being below the threshold.
     */
    private int pointsCount;
    /**
     * Starts as an empty string rather than null, so the share click can call isEmpty before any
     * share info has loaded.
     */
    private String shareLink ="";

    private SharePresenter presenter;

    private void initPresenter() {
        presenter = new SharePresenter(this);
    }

    /**
     * Needs requireActivity, so it only runs while the fragment is attached, which initViews
     * guarantees.
     */
    private void setupRefreshLayout() {
        fragShareWSMainLayout.setOnRefreshListener(this);
        fragShareWSMainLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.primaryDarkColor));
        fragShareWSMainLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.accentColor,
                R.color.refresh_progress_3);

        // SwipeRefreshLayout holds a single listener, so this lambda replaces the one registered
        // above and pull-to-refresh goes through refreshPoints.
        fragShareWSMainLayout.setOnRefreshListener(() -> refreshPoints());
    }

    private void refreshPoints() {
        presenter.loadPoints();
    }

    /**
     * Dismisses the dialog before sending "1", the value used only for this confirmation, whereas
     * the redeem button sends "0".
     */
    private void onRedeemConfirmed(Dialog dialog, View v) {
        dialog.dismiss();
        presenter.redeemPoints("1");
    }

    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share;
    }

    /**
     * Appends the id to whatever label the layout already shows, e.g. a label "ID:" and user 42
     * become "ID: 42"; presenter must exist before this runs.
     */
    private void showUserIdAndRefresh() {
        fragShaeTvUserId.setText(fragShaeTvUserId.getText().toString()+" "+preferences.getLoginResponse().getUserId());
        fragShareWSMainLayout.setRefreshing(true);
        presenter.loadPoints();
    }

    /**
     * Returns early when detached or not visible, so a result that arrives in the background shows
     * no dialog.
     */
    private void showRedeemDialog(String message) {
        if (isAdded() == false) return;
        if(isVisible()) {
            Dialog dialog = new Dialog(requireActivity(), R.style.MyAlertDialogStyle);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            // If the theme has no title divider, findViewById returns null and the catch below
            // swallows the resulting NullPointerException.
            View divider = (View) dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
            try {
                divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
            } catch (NullPointerException ignored) {
            }
            // The content layout must be set before the lookups below, which search it by id.
            dialog.setContentView(R.layout.dialog_redeem);

            AppCompatTextView dlgMessageTv = dialog.findViewById(R.id.dlgRedeemTvMessage);
            CardView btnCancel = dialog.findViewById(R.id.dlgRedeemcardCancel);
            CardView btnYes = dialog.findViewById(R.id.dlgRedeemcardYes);
            AppCompatTextView btnCancelTv = dialog.findViewById(R.id.dlgRedeemTvcancel);
            AppCompatTextView btnYesTv = dialog.findViewById(R.id.dlgRedeemTvYes);

            dlgMessageTv.setTypeface(getRegularTypeface());
            btnCancelTv.setTypeface(getRegularTypeface());
            btnYesTv.setTypeface(getRegularTypeface());


            dlgMessageTv.setText(message);

            btnCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            btnYes.setOnClickListener(v -> onRedeemConfirmed(dialog, v));

            // Below 10 points the dialog only offers to close it
            if (pointsCount < 10) {
                // For example, pointsCount 7 turns the cancel card into an okay button and removes
                // yes; at 10 or more both buttons stay.
                btnCancelTv.setText(getString(R.string.okay));
                btnYes.setVisibility(View.GONE);
            }

            dialog.show();
        }
    }



    /**
     * Order matters: the presenter must exist before showUserIdAndRefresh calls loadPoints.
     */
    @Override
    protected void initViews(View parent) {
        setupRefreshLayout();
        initPresenter();

        showUserIdAndRefresh();
    }

    /**
     * Stores the share link for the share card and ends the refresh spinner.
     */
    @Override
    public void onShareInfoLoaded(ShareInfoResponse shareInfo) {
        if (isAdded() == false) return;
        this.shareLink = shareInfo.getShareLink();
        fragShareTvPoints.setText("" + shareInfo.getPoints());
        fragShareWSMainLayout.setRefreshing(false);
    }

    /**
     * Updates pointsCount before the dialog is built, because showRedeemDialog reads it to decide
     * whether the yes button is shown.
     */
    @Override
    public void onRedeemResult(RedeemResponse redeemResponse) {
        pointsCount = redeemResponse.getPoints();
        fragShareTvPoints.setText(""+redeemResponse.getPoints());
        showRedeemDialog(redeemResponse.getMessage());
    }

    /**
     * The message is not shown; the screen switches to the reload icon so the user can retry
     * through onClick.
     */
    @Override
    public void onError(String errorMessage) {
        if (isAdded() == false) return;

        fragSharePwPoints.setVisibility(View.INVISIBLE);
        fragShareLnPoints.setVisibility(View.INVISIBLE);
        fragShareIvReload.setVisibility(View.VISIBLE);
        fragShareWSMainLayout.setRefreshing(false);
    }

    @Override
    public void onRedeemSuccess() {
        if (isAdded() == false) return;

        fragShareCpbRedeemNew.l();
    }

    /**
     * Together with showPoints and onError this sets exactly one of progress bar, points row and
     * reload icon to visible.
     */
    @Override
    public void showLoading() {
        if (isAdded() == false) return;

        fragSharePwPoints.setVisibility(View.VISIBLE);
        fragShareLnPoints.setVisibility(View.INVISIBLE);
        fragShareIvReload.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefresh() {
        presenter.loadPoints();
    }

    @Override
    public void onRedeemStarted(String message) {
        if (isAdded() == false) return;

        fragShareCpbRedeemNew.m();

    }

    @Override
    public void onRedeemStopped() {
        if (isAdded() == false) return;

        fragShareCpbRedeemNew.k();
    }

    @OnClick({R.id.fragShareCardRateUs, R.id.fragShareCardShareApp, R.id.fragShareCpbRedeemNew, R.id.fragShareIvReload})
    void onClick(View v) {
        // requireActivity throws IllegalStateException when the fragment is detached, so a click
        // that arrives late is ignored.
        try {
            switch (v.getId()) {
                case R.id.fragShareCardRateUs:
                    FontUtils.rateApp((HomeActivity) requireActivity());
                    break;
                case R.id.fragShareCardShareApp:
                    // Falls back to a plain app share until onShareInfoLoaded has supplied a link.
                    if (shareLink.isEmpty()){
                        FontUtils.shareApp(requireActivity());
                    }else {
                        FontUtils.shareAppLink(requireActivity(), shareLink);

                    }
                    break;
                case R.id.fragShareCpbRedeemNew:
                    presenter.redeemPoints("0");
                    break;
                case R.id.fragShareIvReload:
                    presenter.loadPoints();
                    break;
            }
        } catch (IllegalStateException ignored) {}

    }

    /**
     * Typefaces are reapplied on every start, to views that the binding has already set.
     */
    @Override
    public void onStart() {
        super.onStart();
        fragShareTvPoints.setTypeface(getBoldTypeface());
        fragShaeTvUserId.setTypeface(getBoldTypeface());

        chanceTV.setTypeface(getRegularTypeface());
        shareDescriptionTV.setTypeface(getBoldTypeface());
        rateTV.setTypeface(getRegularTypeface());
        rateDesc.setTypeface(getRegularTypeface());
        shareAppTV.setTypeface(getRegularTypeface());
        fragShareCpbRedeemNew.setTypeface(getRegularTypeface());
        pointsTV.setTypeface(getBoldTypeface());

    }

    /**
     * Also stops the refresh spinner, the same way as onError and onShareInfoLoaded.
     */
    @Override
    public void showPoints() {
        if (isAdded() == false) return;

        fragSharePwPoints.setVisibility(View.INVISIBLE);
        fragShareLnPoints.setVisibility(View.VISIBLE);
        fragShareIvReload.setVisibility(View.INVISIBLE);
        fragShareWSMainLayout.setRefreshing(false);
    }
}
