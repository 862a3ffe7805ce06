/*
 * Shows a dialog that cannot be cancelled, pages through permission screenshots, and lets the user
 * either continue through a listener or skip to the home screen. onCreateDialog sizes and styles
 * the window and loads preferences. initViews picks the message text and builds a two-page pager,
 * and setupPager starts a timer that flips pages every three seconds on the UI thread until
 * onDestroy cancels it. Ok hands control to the listener given through setListener; cancel marks
 * the intro as done and opens the home screen. Both then dismiss the dialog.
 */
package com.zendador.menoma3ay.screen.intro.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.common.adapter.AutoStartAdapter;
import com.zendador.menoma3ay.screen.common.model.ShareItem;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.home.fragments.SharePhoneFragment;

import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class PermissionsDialog extends BaseDialogFragment {

    // views
    @BindView(R.id.content)
    AppCompatTextView content;
    @BindView(R.id.permission_header)
    AppCompatTextView tvHeader;
    @BindView(R.id.cancel)
    AppCompatButton cancel;
    @BindView(R.id.ok)
    AppCompatButton ok;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    
    /**
     * Next page to show; only rotatePage reads and advances it, and always on the UI thread.
     */
    private int pageIndex = 0;
    /**
     * Created by startAutoScroll and cancelled in onDestroy.
     */
    private Timer timer;

    private OnOkListener listener;

    private void setupPager() {
        List<ShareItem> items = new ArrayList<>();
        int overlayScreen, autoStartScreen, callerIdScreen;
        // The Arabic locale gets the Arabic screenshot drawables; every other language uses the
        // default set.
        if (LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar")) {
            overlayScreen = R.drawable.enable_draw_overlly_ar;
            autoStartScreen = R.drawable.access_notification_ar;
            callerIdScreen = R.drawable.caller_id_ar;
        } else {
            overlayScreen = R.drawable.enable_draw_overlly;
            autoStartScreen = R.drawable.access_notification;
            callerIdScreen = R.drawable.caller_id;
        }
        // Both branches add two pages with the same first page. From Android 10 (Q) the second
        // page shows the caller id screen; below that it shows the auto-start screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            items.add(new ShareItem(getString(R.string.draw_over_1), "", overlayScreen));
            items.add(new ShareItem(getString(R.string.draw_over_3), "", callerIdScreen));
        } else {
            items.add(new ShareItem(getString(R.string.draw_over_1), "", overlayScreen));
            items.add(new ShareItem(getString(R.string.draw_over_2), "", autoStartScreen));
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (ShareItem item: items) {
            fragments.add(SharePhoneFragment.newInstance(item));
        }
        AutoStartAdapter adapter = new AutoStartAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // A limit of 1 keeps the neighbouring page built, so with two pages both stay alive while
        // auto-scrolling.
        pager.setOffscreenPageLimit(1);
        indicator.setViewPager(pager);
        // 3 seconds becomes a 3000 ms period in startAutoScroll, and the first rotation runs at
        // once.
        startAutoScroll(3);
    }

    private void exitToHome() {
        // The first-launch flag and the tips are cleared before leaving, as the tips' own exits
        // do. finishAffinity closes the activities under this one, so back can't return here.
        preferences.setFirstLaunch(false);
        preferences.setShowIntro(false);
        startActivity(new Intent(getActivity(), HomeActivity.class));
        requireActivity().finishAffinity();
    }

    private void startAutoScroll(int timerSeconds) {
        timer = new Timer();
        // A zero delay means the first run shows page 0 right away; timerSeconds * 1000 is int
        // arithmetic, so 3 gives 3000.
        timer.scheduleAtFixedRate(new PageRotateTask(), 0, timerSeconds * 1000);
    }

    class PageRotateTask extends TimerTask {
        @Override
        public void run() {
            // A TimerTask runs on the timer's own thread, so the page change is posted to the UI
            // thread, where the ViewPager may be touched.
            requireActivity().runOnUiThread(() -> rotatePage());
        }

        // Moves to the next page and starts over after the last page
        private void rotatePage() {
            // After unbind the bound pager field is null, so a rotation that lands then does
            // nothing.
            if (pager == null) return;
            // Post-increment shows the current index and then advances it, giving 0, 1, 0, 1, ...
            pager.setCurrentItem(pageIndex++);
            // With two pages, index 1 is shown and becomes 2, which equals the count, so it resets
            // to 0.
            if (pageIndex >= pager.getAdapter().getCount()) pageIndex = 0;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Lets vector drawables load from resources on older platforms, before the dialog's views
        // are inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The width fills the screen and the height fits the content; the transparent background
        // leaves only the layout's own drawing visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither an outside touch nor back closes the dialog, so the user must press ok or
        // cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // exitToHome later writes the intro flags through this instance.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();

        // Hide the platform title divider when the dialog has one
        View view = (View) dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        // getIdentifier returns 0 when there is no such divider, findViewById then gives null, and
        // the caught NullPointerException leaves the dialog as it was.
        try {
            view.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {}
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews(View view) {
        // The caller id message replaces the layout's default text only on Android 10 or later,
        // and only when CallerIdHelper.isRoleAvailable returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && CallerIdHelper.isRoleAvailable(requireActivity())) {
            content.setText(R.string.alert_dialog_caller_id_message);
        }
        setupPager();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_quick_search;
    }

    @Override
    public void onStart() {
        super.onStart();
        cancel.setTypeface(getRegularTypeface());
        tvHeader.setTypeface(getRegularTypeface());
        content.setTypeface(getBoldTypeface());
        ok.setTypeface(getBoldTypeface());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only once setupPager has run; cancelling it stops further page
        // rotations after the dialog is destroyed.
        if (timer != null) timer.cancel();
    }

    @OnClick
    public void onClick(View v) {
        // Ids other than cancel and ok return before dismiss() is reached.
        if (v.getId() == R.id.cancel) {
            exitToHome();
        } else if (v.getId() == R.id.ok) {
            // Requires setListener to have been called first; the listener runs before dismiss.
            listener.onOkClicked();
        } else return;
        dismiss();
    }
    public void setListener(OnOkListener listener) {
        this.listener = listener;
    }
    public interface OnOkListener {
        void onOkClicked();
    }
}
