/*
 * Runs the intro slideshow, then leads the user through the permissions needed before home opens.
 * initViews builds five slides into a pager. The skip button either goes home or shows
 * PermissionsDialog, whose OK starts requestOverlayPermission. Results from the overlay settings
 * screen, the caller-ID role request and the notification-listener settings return to
 * onActivityResult. There the overlay result first waits in LoadDelayTask and then picks the next
 * step. The flow ends in finishToHome or its inline copies, which clear the show-intro flag before
 * opening home.
 */
package com.zendador.menoma3ay.screen.intro.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.services.OverlayPermission;
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.common.adapter.AutoStartAdapter;
import com.zendador.menoma3ay.screen.common.model.ShareItem;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.intro.dialogs.PermissionsDialog;

import com.zendador.menoma3ay.utils.ConnectivityChecker;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class SlideShowTipsActivity extends ParentActivity implements PermissionsDialog.OnOkListener {
    /**
     * Request code for the overlay settings screen; onActivityResult answers it by starting
     * LoadDelayTask.
     */
    public static int PERMISSION_REQUEST_CODE = 1234;
    /**
     * Request code for the notification-listener settings screen; any result under it goes home,
     * granted or not.
     */
    private int NOTIFICATION_REQUEST_CODE = 1724;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.actSlideShow_TvSkip)
    AppCompatTextView actSlideShow_TvSkip;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private String tag = SlideShowTipsActivity.class.getSimpleName();
    private List<ShareItem> slides = new ArrayList<>();

    /**
     * Lets skip show PermissionsDialog only once; after it is cleared, a later tap goes home even
     * if overlay drawing is still not allowed.
     */
    private boolean overlayPromptPending = true;

    /**
     * Wraps each slide in an IntroFragment, in list order, and hands the pages to the pager.
     */
    private void setupSlides(List<ShareItem> slides) {
        ArrayList<Fragment> pages = new ArrayList<>();
        for (ShareItem slideItem : slides) {
            pages.add(IntroFragment.newInstance(slideItem));
        }

        AutoStartAdapter mAdapter = new AutoStartAdapter(getSupportFragmentManager(), pages);
        pager.setAdapter(mAdapter);
        // With the five slides from buildSlides, a limit of 5 keeps every page alive once it is
        // created, so swiping back does not rebuild fragments.
        pager.setOffscreenPageLimit(5);
        // Called after setAdapter so the indicator can take its page count from the pager's
        // adapter.
        indicator.setViewPager(pager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_slide_show_tips;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onOkClicked() {
        // OK in the dialog starts the chain with PERMISSION_REQUEST_CODE, so the overlay result
        // later reaches LoadDelayTask.
        requestOverlayPermission(PERMISSION_REQUEST_CODE);
    }

    @Override
    protected boolean showBackArrow() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Caller ID is marked enabled only when the role request returns RESULT_OK; home opens
        // either way.
        if (requestCode == CallerIdHelper.ROLE_REQUEST_CODE) {
            if (resultCode == RESULT_OK)
                appPreferences.setCallerIdEnabled(true);
            finishToHome();
        }
        // The overlay result is handled the same way whether or not it was granted; LoadDelayTask
        // checks the actual state.
        if (requestCode == PERMISSION_REQUEST_CODE)
            (new LoadDelayTask()).execute();
        if (requestCode == NOTIFICATION_REQUEST_CODE)
            finishToHome();
    }

    /**
     * Sleeps 450 ms off the main thread, then picks the next step on the main thread from the API
     * level and what is already granted.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadDelayTask extends AsyncTask {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Object doInBackground(Object[] params) {

            try {
                Thread.sleep(450L);
            } catch (Exception e) {
                // If the sleep is interrupted, the error is logged and onPostExecute simply runs
                // sooner.
                Log.e(tag, "" + e.getMessage());
            }
            return null;
        }

        protected void onPostExecute(Object result) {

            // On API 29+ with the caller-ID role available, a held role ends the flow; otherwise
            // the role is requested, and its answer returns under ROLE_REQUEST_CODE.
            if (Build.VERSION.SDK_INT >= 29 && CallerIdHelper.isRoleAvailable(SlideShowTipsActivity.this)) {
                if (!CallerIdHelper.isRoleHeld(SlideShowTipsActivity.this)) {
                    CallerIdHelper.requestCallerIdRole(SlideShowTipsActivity.this);
                } else {
                    finishToHome();
                }
            } else {
                // On other devices, notification access is asked for only when overlay drawing is
                // allowed and the listener is not yet enabled; otherwise home opens.
                if (OverlayPermission.isGranted(SlideShowTipsActivity.this) && !isNotificationAccessGranted()
                        && OverlayPermission.isGranted(SlideShowTipsActivity.this)) {
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), NOTIFICATION_REQUEST_CODE);
                } else {
                    finishToHome();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.actSlideShow_TvSkip)
    void onSkipClick() {
        try {
            //here to start requesting permissions ---------------
            if (Build.VERSION.SDK_INT >= 23) {
                // Check permission
                if (overlayPromptPending && !Settings.canDrawOverlays(this)) {
                    try {
                        // When both grants are present, home opens only with a network connection;
                        // without one, the tap does nothing.
                        if (OverlayPermission.isGranted(SlideShowTipsActivity.this) && isNotificationAccessGranted()) {
                            final ConnectivityChecker connectivityChecker = new ConnectivityChecker(SlideShowTipsActivity.this);
                            if (connectivityChecker.isConnected(SlideShowTipsActivity.this)) {
                                finishToHome();
                            }
                        } else {
                            showPermissionsDialog();
                            overlayPromptPending = false;
                        }
                    } catch (ActivityNotFoundException e) {
                        Log.d(tag, "Activity Not Found!");
                    }
                } else {
                    // Reached when overlays are already allowed or the dialog was already shown
                    // once; same steps as finishToHome.
                    appPreferences.setShowIntro(false);
                    openActivity(HomeActivity.class);
                    finishAffinity();
                }
            }
            //else a permission is already grnated
            else {
                appPreferences.setShowIntro(false);
                openActivity(HomeActivity.class);
                finishAffinity();
            }
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The skip label's typeface is applied on each start, after binding has set the field.
        actSlideShow_TvSkip.setTypeface(getPrimaryTypeface());
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog();
        permissionsDialog.setStyle(0, R.style.MyAlertDialogStyle);
        permissionsDialog.setListener(this);
        permissionsDialog.show(getSupportFragmentManager(), "PermissionsDialog");
    }

    private boolean isNotificationAccessGranted() {
        try {
            // Granted when the enabled-listeners setting contains this package name; a null
            // setting makes contains throw, and that case counts as not granted.
            return Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners").contains(getPackageName());
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Builds five slides from three parallel arrays read by the same index, so the arrays must
     * stay the same length: the loop runs over the titles and indexes the other two. For example,
     * i = 0 pairs multible_names with its description and slide_3.
     */
    public void buildSlides() {
        String[] slideTitles = new String[]{getString(R.string.multible_names),
                getString(R.string.quick_search),
                getString(R.string.the_largest),
                getString(R.string.celeberity_directory),
                getString(R.string.truth)};

        String[] slideDescripions = new String[]{getString(R.string.multible_names_desc),
                getString(R.string.quick_search_desc),
                getString(R.string.the_largest_desc),
                getString(R.string.celeberity_directory_desc),
                getString(R.string.truth_desc)};

        int[] images = new int[]{R.drawable.slide_3,
                R.drawable.slide_1,
                R.drawable.slide_2,
                R.drawable.slide_4,
                R.drawable.slide_6};

        for (int i = 0; i < slideTitles.length; i++) {
            slides.add(new ShareItem(slideTitles[i], slideDescripions[i], images[i]));
        }

        setupSlides(slides);
    }

    @Override
    protected void initViews() {
        buildSlides();
    }

    private void requestOverlayPermission(int requestCode) {
        // Mirrors LoadDelayTask: on API 29+ with the role available it asks for the overlay first,
        // then the role; elsewhere it asks for the overlay, then notification access. When
        // everything is already granted, nothing starts and the activity stays open.
        if (Build.VERSION.SDK_INT >= 29 && CallerIdHelper.isRoleAvailable(SlideShowTipsActivity.this)) {
            if (OverlayPermission.isGranted(this)) {
                if (!CallerIdHelper.isRoleHeld(SlideShowTipsActivity.this)) {
                    CallerIdHelper.requestCallerIdRole(SlideShowTipsActivity.this);
                }
            } else {
                // Opens this app's own overlay settings page through a package URI; the result
                // returns under requestCode.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            if (OverlayPermission.isGranted(this)) {
                if (!isNotificationAccessGranted())
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), NOTIFICATION_REQUEST_CODE);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Clears the show-intro flag so the intro is skipped next launch, then opens home and finishes
     * this activity together with the ones below it in the task that share its affinity.
     */
    private void finishToHome() {
        appPreferences.setShowIntro(false);
        openActivity(HomeActivity.class);
        finishAffinity();
    }

}
