/*
 * Shows a permission help dialog whose content depends on its arguments and on the device. It
 * shows caller-id instructions when the callerIdKey argument is true, a two-page auto-start guide
 * on Huawei devices, and a battery-optimisation screenshot otherwise. initViews reads the locale
 * and picks the branch. For the guide it builds a ViewPager that a Timer advances every three
 * seconds. OK records the choice in AppPreferences and opens the matching system screen, while
 * Cancel records it and closes. The static isVisible flag is set in initViews and cleared in
 * onDestroy, and it keeps late timer ticks from touching the pager.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper;
import com.zendador.menoma3ay.application.services.callerId.CallerIdIntents;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.common.adapter.AutoStartAdapter;
import com.zendador.menoma3ay.screen.common.model.ShareItem;
import com.zendador.menoma3ay.screen.home.fragments.SharePhoneFragment;

import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class HelpDialog extends BaseDialogFragment {

    /**
     * The argument key is read through requireArguments, so the dialog must be created with an
     * arguments Bundle or IllegalStateException is thrown. A missing key reads as false.
     */
    public static String callerIdKey = "is_caller_id";
    /**
     * Static, so every HelpDialog instance shares it, and one instance's onDestroy clears it for
     * all of them.
     */
    public static Boolean isVisible = false;


    @BindView(R.id.ivScreenShot)
    AppCompatImageView ivScreenShot;
    @BindView(R.id.lnPager)
    LinearLayoutCompat lnPager;
    @BindView(R.id.permission_header)
    AppCompatTextView permissionHeader;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;
    @BindView(R.id.btnOk)
    AppCompatButton btnOk;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Index of the next page for SlideTask. It cycles 0, 1, 0, ... over the two guide pages.
     */
    private int currentPage = 0;
    private Timer autoSlideTimer;
    /**
     * Stays "en" until initViews reads the locale. updateContent uses it to choose the Arabic
     * screenshots.
     */
    private String language = "en";

    class SlideTask extends TimerTask {
        @Override
        public void run() {

            // TimerTask.run executes on the Timer's background thread, so the page change is
            // posted to the UI thread.
            requireActivity().runOnUiThread(() -> slidePage());
        }

        private void slidePage() {
            // Trace: with currentPage 0, page 0 is shown and currentPage becomes 1. On the next
            // tick page 1 is shown, currentPage becomes 2 and is reset to 0. The checks skip ticks
            // after onDestroy or once unbind has nulled pager.
            if (isVisible && pager != null) {
                pager.setCurrentItem(currentPage++);
                if (currentPage == 2) {
                    currentPage = 0;
                }
            }
        }
    }

    private void startAutoSlide(int seconds) {
        autoSlideTimer = new Timer();
        // A delay of 0 makes the first tick immediate. The period is seconds times 1000 ms, so
        // startAutoSlide(3) ticks every 3000 ms at a fixed rate and catches up after delays.
        autoSlideTimer.scheduleAtFixedRate(new SlideTask(), 0, seconds * 1000);
    }

    private void updateContent() {
        // The caller-id check comes first, so a true callerIdKey wins even on Huawei. The
        // manufacturer match ignores case.
        String phoneManufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        if (requireArguments().getBoolean(callerIdKey)) {
            permissionHeader.setText(getString(R.string.alert_dialog_help_caller_id_title));
            tvContent.setText(getString(R.string.alert_dialog_help_caller_id_message));
            ivScreenShot.setImageResource(language.equals("ar") ? R.drawable.caller_id_ar : R.drawable.caller_id);
            // In each branch exactly one of lnPager and ivScreenShot is left visible.
            lnPager.setVisibility(View.GONE);
            ivScreenShot.setVisibility(View.VISIBLE);
        } else if (phoneManufacturer.equalsIgnoreCase("huawei")) {
            permissionHeader.setText(getString(R.string.enable_autoStart));
            tvContent.setText(getString(R.string.enable_autoStart_desc));
            setupAutoStartPager();
            ivScreenShot.setVisibility(View.GONE);
            lnPager.setVisibility(View.VISIBLE);

        } else {
            permissionHeader.setText(getString(R.string.enable_ignore_battery));
            tvContent.setText(getString(R.string.text_allow_ignore_battery));
            ivScreenShot.setImageResource(language.equals("ar") ? R.drawable.ignore_battery_dialog_ar : R.drawable.ignore_battery_dialog);
            lnPager.setVisibility(View.GONE);
            ivScreenShot.setVisibility(View.VISIBLE);

        }
    }

    private void setupAutoStartPager() {
        List<ShareItem> items = new ArrayList<>();
        boolean isRtl = Objects.requireNonNull(LocaleUtils.getLocale(requireContext()))
                .getLanguage().equals("ar");
        // Direction here depends only on the language being "ar". The two items become two pager
        // pages, which matches SlideTask's wrap at 2.
        int autoStart1 = isRtl ? R.drawable.auto_start1_ar : R.drawable.auto_start1;
        int autoStart2 = isRtl ? R.drawable.auto_start2_ar : R.drawable.auto_start2;
        items.add(new ShareItem(getString(R.string.enable_auto_start1), "", autoStart1));
        items.add(new ShareItem(getString(R.string.enable_auto_start2), "", autoStart2));
        ArrayList<Fragment> frags = new ArrayList<>();
        for (ShareItem item : items) {
            SharePhoneFragment frag = SharePhoneFragment.newInstance(item);
            frags.add(frag);
        }
        AutoStartAdapter adapter = new AutoStartAdapter(getChildFragmentManager(), frags);
        pager.setAdapter(adapter);
        // A limit of 1 keeps one page on each side alive, so with two items both pages stay in
        // memory.
        pager.setOffscreenPageLimit(1);

        indicator.setViewPager(pager);
        // The timer starts only in the Huawei branch, so autoSlideTimer stays null in the other
        // two branches and onDestroy checks for that.
        startAutoSlide(3);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Unlike the other dialogs, the height wraps its content. Outside touches and the back
        // press cannot dismiss it, which leaves OK and Cancel as the only ways out.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();


        View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);


        return dialog;
    }

    @Override
    protected void initViews(View view) {
        // language must be set before updateContent runs, because updateContent reads it.
        isVisible = true;
        language = Objects.requireNonNull(LocaleUtils.getLocale(requireContext()))
                .getLanguage();
        updateContent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_auto_start;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisible = false;
        // Cancelling the Timer stops any further SlideTask runs.
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
        }
    }

    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCancel:
                // Cancel only stores a preference flag and then dismisses, without opening any
                // settings screen.
                if (requireArguments().containsKey(callerIdKey))
                    preferences.setCallerIdHelpSeen(true);
                else preferences.setAutoStartHelpSeen(false);
                break;
            case R.id.btnOk:
                if (requireArguments().getBoolean(callerIdKey)) {
                    preferences.setCallerIdHelpSeen(true);
                    // On API level Q and newer the caller-id role is requested. On older versions
                    // only the seen flag is saved.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        CallerIdHelper.requestCallerIdRole(requireActivity());
                } else {
                    preferences.setAutoStartHelpSeen(false);
                    // The intent is started only when getCallerIdIntent returns one. A
                    // SecurityException from starting it is swallowed, so the dialog still
                    // dismisses.
                    if (CallerIdIntents.getCallerIdIntent(getContext()) != null)
                        try {
                            requireContext().startActivity(CallerIdIntents.getCallerIdIntent(getContext()));
                        } catch (SecurityException ignored){}
                }
                break;
            // Any other id returns without dismissing; only the two buttons reach dismiss().
            default:
                return;
        }
        dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();
        btnCancel.setTypeface(getRegularTypeface());
        btnOk.setTypeface(getRegularTypeface());
        permissionHeader.setTypeface(getRegularTypeface());
        // The content text gets the bold face and the header and both buttons get the regular one.
        tvContent.setTypeface(getBoldTypeface());
    }
}
