/*
 * Base class for the app's activities. onCreate applies the stored locale, and on Android N or
 * older it forces a right-to-left layout for ar and fa. It then loads preferences and login data,
 * picks typefaces, inflates the subclass layout, binds the optional shared views, loads a banner
 * ad if one is present and sets up the toolbar. Last, it calls the subclass's initViews.
 * Subclasses steer these steps through the abstract flags and the layout id. While the activity is
 * resumed, a local broadcast receiver turns notification broadcasts into a dialog, and
 * showAdIfNeeded chooses between an interstitial ad and a random image ad kept in preferences.
 */
package com.zendador.menoma3ay.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.constants.BroadcastKeys;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.ad.AdDialog;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.languages.view.LanguagesActivity;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;
import com.zendador.menoma3ay.screen.otp.OtpActivity;
import com.zendador.menoma3ay.screen.otp.PhoneNumberActivity;
import com.zendador.menoma3ay.screen.splash.SplashActivity;
import com.zendador.menoma3ay.utils.views.DialogConstants;

import java.util.Locale;
import java.util.Random;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.AdType;
import com.zendador.menoma3ay.utils.AdItem;
import com.zendador.menoma3ay.utils.AdItemList;
import com.zendador.menoma3ay.utils.LocaleAwareActivity;
import com.zendador.menoma3ay.utils.LocaleUtils;

/**
 * Parent activity all other activities extends it
 */
public abstract class ParentActivity extends LocaleAwareActivity  {
    /**
     * log tag
     */
    private String logTag = ParentActivity.class.getSimpleName();

    static {
        // Runs once, when the class loads, so AppCompat can inflate vector drawables from
        // resources before any subclass builds its views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Chosen in initFonts according to the locale language; the getters fall back to FontUtils
     * fonts while these are null.
     */
    private Typeface primaryTypeface, secondaryTypeface;
    public AppPreferences appPreferences;
    protected FontUtils fontHelper;
    /**
     * Created on the first showLoading, reused by later calls, and released in onDestroy.
     */
    private Dialog loadingDialog;

    //Ads
    @BindView(R.id.adView)
    AdView adView;

    //views
    @BindView(R.id.layBannerTvRemoveAd)
    AppCompatTextView layBannerTvRemoveAd;

    /**
     * These empty-state and retry labels exist only in some layouts; they stay null when the
     * layout lacks them, and applyFonts styles them.
     */
    @BindView(R.id.appRecycle_noResultDesc)
    AppCompatTextView appRecycle_noResultDesc;

    @BindView(R.id.no_results_tv)
    AppCompatTextView no_results_tv;

    @BindView(R.id.tv_no_intenet)
    AppCompatTextView tv_no_intenet;

    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;

    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView appRecycle_noContentDescTv;

    @BindView(R.id.search_log_empty_desc)
    AppCompatTextView search_log_empty_desc;

    @BindView(R.id.search_log_empty_title)
    AppCompatTextView search_log_empty_title;

    @BindView(R.id.tr_try_again)
    AppCompatTextView tr_try_again;


    /**
     * Login data read from AppPreferences in onCreate, and read again in onStart if it is null; it
     * can still be null when nothing is stored.
     */
    protected LoginResponse viewModel;

    /**
     * Called last in onCreate, after binding, fonts, the banner ad and the toolbar are ready, so
     * subclasses can use bound views here.
     */
    protected abstract void initViews();

    /**
     * When true, onCreate hides the soft keyboard before the layout is set; this only acts if some
     * view already has focus.
     */
    protected abstract boolean shouldHideKeyboard();

    /**
     * When true, setupToolbar runs, so the layout must contain a Toolbar with id toolbar.
     */
    protected abstract boolean hasToolbar();

    protected abstract boolean showBackArrow();

    protected abstract int getLayoutResId();

    /**
     * When true, the window gets FLAG_FULLSCREEN before setContentView.
     */
    protected abstract boolean isFullScreen();

    protected boolean isFragmentAdded(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    public String localize(String phrase) {
        return PayloadUtils.translate(phrase);
    }

    /**
     * Hides the keyboard through the window token of the focused view; it does nothing when no
     * view has focus.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),

                    0);
        }
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it stays until hideLoading
     * or onDestroy.
     */
    public void showLoading() {

        if (loadingDialog == null) {

            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
            AppCompatTextView tvLoadingMessage = loadingDialog.findViewById(R.id.tvLoadingMessage);
            tvLoadingMessage.setTypeface(getPrimaryTypeface());
            Window window = loadingDialog.getWindow();
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading was never called; the dialog is kept so a later showLoading can
     * reuse it.
     */
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    protected void showErrorMessage(String message) {
        new DialogConstants.Builder(ParentActivity.this, message,
                DialogConstants.DEFAULT_DURATION,
                DialogConstants.TYPE_ERROR, DialogConstants.DEFAULT_POSITION).show();
    }

    protected void showInfoMessage(String message) {
        new DialogConstants.Builder(ParentActivity.this, message,
                DialogConstants.DEFAULT_DURATION,
                DialogConstants.TYPE_INFO, DialogConstants.DEFAULT_POSITION).show();
    }

    /**
     * CLEAR_TOP removes any activities above an existing instance of cls, and NEW_TASK starts it
     * as a new task where needed. The start is followed by a slide-left-in, slide-right-out
     * animation.
     */
    public void openActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Applied before super.onCreate so that resources inflated by this activity use the stored
        // language.
        LocaleUtils.setLocale(this, new Locale(getCurrentLocale().getLanguage()));

        // The same check is done for both ar and fa: the API level must be N or lower. The value 1
        // passed below is View.LAYOUT_DIRECTION_RTL.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                && getCurrentLocale().getLanguage().equalsIgnoreCase("ar"))
                || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                && getCurrentLocale().getLanguage().equalsIgnoreCase("fa"))) {
            getWindow().getDecorView().setLayoutDirection(1);
        }
        super.onCreate(savedInstanceState);

        appPreferences = new AppPreferences(this);
        // Creates AppPreferences and reads the login data before any subclass hook runs, so
        // initViews can rely on appPreferences being set.
        viewModel = appPreferences.getLoginResponse();

        fontHelper = new FontUtils();
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                    .LayoutParams.FLAG_FULLSCREEN);
        }
        if (shouldHideKeyboard())
            hideKeyboard();

        // Typefaces must be chosen before applyFonts and before initViews. The applyFonts call
        // inside initFonts runs while the bound fields are still null.
        initFonts();

        setContentView(getLayoutResId());

        // Fills the fields through ParentActivity_ViewBinding. Because every view is optional, any
        // field whose id is missing from the layout stays null.
        ButterKnife.bind(this);
        // This is the applyFonts call that reaches the bound labels.
        applyFonts();

        // A banner ad is requested only when the layout contains an adView.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .i("android_studio:ad_template")
                    .d();

            adView.setAdSize(AdSize.b);
            adView.loadAd(adRequest);
        }

        if (hasToolbar())
            setupToolbar();

        initViews();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Rebuilds the preferences and login data if either is missing, for example when nothing
        // was stored at creation time.
        if (appPreferences == null || viewModel == null) {
            appPreferences = new AppPreferences(this);
            viewModel = appPreferences.getLoginResponse();
        }

        if (layBannerTvRemoveAd != null)
            layBannerTvRemoveAd.setTypeface(getSecondaryTypeface());

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog does not outlive its window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        // Reapplies the language stored for this context through FontUtils after the activity is
        // torn down.
        FontUtils.applyLanguage(LocaleUtils.getLocale(this).getLanguage(), this);
        interstitialAd = null;
    }

    /**
     * getSupportActionBar is not null here because setSupportActionBar was just given the layout's
     * toolbar. The back arrow is set as the navigation icon, and onOptionsItemSelected handles its
     * taps.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        if (showBackArrow()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home, and this activity handles it by
        // finishing itself rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so notification dialogs only appear while this
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onResume() {
        // If registration throws IllegalArgumentException, the exception is sent to Crashlytics
        // instead of crashing the activity.
        try {
            super.onResume();
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
            LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                    new IntentFilter(BroadcastKeys.NOTIFICATION_ACTION));
        } catch (IllegalArgumentException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Only appRecycle_noContentDescTv is checked; the other labels are expected to come with it. A
     * NullPointerException from any missing label is caught and logged.
     */
    private void applyFonts() {
        try {
            if (appRecycle_noContentDescTv != null) {
                appRecycle_noResultDesc.setTypeface(getSecondaryTypeface());
                tv_no_intenet.setTypeface(getSecondaryTypeface());
                no_results_tv.setTypeface(getPrimaryTypeface());
                appRecycle_noContentTv.setTypeface(getPrimaryTypeface());
                appRecycle_noContentDescTv.setTypeface(getSecondaryTypeface());
                search_log_empty_desc.setTypeface(getSecondaryTypeface());
                search_log_empty_title.setTypeface(getPrimaryTypeface());
                tr_try_again.setTypeface(getSecondaryTypeface());
            }
        } catch (NullPointerException ex) {
            Log.e(logTag, ex.getMessage());
        }
    }

    /*
        Ads Codes
     */

    // interstitial ad
    private InterstitialAd interstitialAd;

    /*
        Interstitial ads logic
     */
    public InterstitialAd createInterstitialAd() {
        // A new InterstitialAd is built on each call. When the listener's f callback fires,
        // loadInterstitialAd replaces the field with a fresh ad and loads it.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void f() {
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void j() {
            }
        });
        return interstitialAd;
    }

    /**
     * interstitialAd must already be set; loadInterstitialAd makes sure of this by creating the ad
     * first.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .i("android_studio:ad_template")
                .d();

        interstitialAd.loadAd(adRequest);
    }

    public void loadInterstitialAd() {
        interstitialAd = createInterstitialAd();
        loadAdRequest();
    }


    /**
     * If an ad exists and b() returns true, i() is called on it. Otherwise a new ad is created and
     * loaded, but nothing is shown on this call.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.i();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * The last ad time is saved before the choice is made, so the due check restarts even if no ad
     * ends up showing. The cast expression yields 1 or 2, since Math.random()*2+1 lies in [1,3).
     * An empty item list or any type other than TIME_VIEWER or MIXED leads to an interstitial.
     * MIXED with 1 also shows an interstitial, while MIXED with 2, or TIME_VIEWER with items,
     * shows a random image ad.
     */
    public void showAdIfNeeded() {
        if (appPreferences.isAdsEnabled() && appPreferences.isAdDue()) {
            appPreferences.setLastAdTime(System.currentTimeMillis());
            Log.d("TestAds", "AdSettings: " + appPreferences.getAdType());
            if (appPreferences.getAdItems().items.isEmpty() || (appPreferences.getAdType() != AdType.TIME_VIEWER &&
                    (appPreferences.getAdType() != AdType.MIXED || (int) (Math.random() * (2.0 - 1.0 + 1) + 2 - 1) == 1))) {
                showInterstitialAd();
            } else {
                Log.d("TestAds", "Show TimeViewer ads");
                showTimeViewerAd();
            }
        }
    }

    private void showTimeViewerAd() {
        AdItemList adItemList = appPreferences.getAdItems();
        // nextInt(max + min) equals nextInt(size): with 3 items the index is 0, 1 or 2. Reached
        // only with a non-empty list.
        int max = 0, min = adItemList.items.size();
        int randomNumber = new Random().nextInt(max + min) + 0;
        AdItem adItem = adItemList.items.get(randomNumber);
        showAdDialog(adItem.image, adItem.url);
    }


    /*
        Custom parameters fonts
     */
    private void initFonts() {
        // FontUtils is initialised before getTypeface is called. Arabic uses indices 3 and 1, and
        // every other language uses 0 and 2.
        FontUtils.init(this);
        if (LocaleUtils.getLocale(this).getLanguage().equals("ar")) {
            primaryTypeface = FontUtils.getTypeface(3);
            secondaryTypeface = FontUtils.getTypeface(1);
        } else {
            primaryTypeface = FontUtils.getTypeface(0);
            secondaryTypeface = FontUtils.getTypeface(2);
        }
        applyFonts();
    }

    /**
     * Falls back to index 0 when no typeface was chosen, which is the same as the non-Arabic
     * primary.
     */
    public Typeface getPrimaryTypeface() {
        if (primaryTypeface != null) {
            return primaryTypeface;
        }
        return FontUtils.getTypeface(0);
    }

    /**
     * Falls back to index 2 when no typeface was chosen, which is the same as the non-Arabic
     * secondary.
     */
    public Typeface getSecondaryTypeface() {
        if (secondaryTypeface != null) {
            return secondaryTypeface;
        }
        return FontUtils.getTypeface(2);
    }

    /*
        Notifications intents
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra(BroadcastKeys.NOTIFICATION_MESSAGE);
            // A missing type defaults to 0, which the dialog treats like 3, 4 and 6 and routes to
            // HomeActivity.
            int notificationType = intent.getIntExtra(BroadcastKeys.NOTIFICATION_TYPE, 0);
            String url = intent.getStringExtra(BroadcastKeys.NOTIFICATION_URL);
            showNotificationDialog(message, notificationType, url);
            Log.d("Message", message);
            Log.d("Tag", notificationType + "");
        }
    };

    // for showing notifications according to its type
    private void showNotificationDialog(final String message, final int notificationType, final String imageUrl) {
        // The dialog style, layout size, transparent background and non-cancellable behaviour are
        // set before the content is inflated.
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The title divider is looked up by its platform identifier name before setContentView; if
        // it is absent, view is null and the catch below skips recoloring it.
        final View view =
                dialog.findViewById(dialog.getContext().getResources()
                        .getIdentifier("android:id/titleDivider", null, null));
        try {
            view.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // the title divider may not exist
        }

        dialog.setContentView(R.layout.dialog_notification);

        final AppCompatTextView dlgNotificationTvMessage =
                dialog.findViewById(R.id.dlgNotificationTvMessage);
        final AppCompatTextView dlgNotificationTvTitle =
                dialog.findViewById(R.id.dlgNotificationTvTitle);

        CardView dlgNotificationCardOk = dialog.findViewById(R.id.dlgNotificationcardOk);
        AppCompatTextView okTV = (AppCompatTextView) dialog.findViewById(R.id.okTV);

        dlgNotificationTvMessage.setTypeface(getPrimaryTypeface());
        okTV.setTypeface(getPrimaryTypeface());
        dlgNotificationTvTitle.setTypeface(getPrimaryTypeface());

        dlgNotificationTvMessage.setText(message);

        // The dialog is dismissed first. The notification type then picks the intent: 5 opens the
        // URL, 2 opens the store page for this app's package, 0, 1, 3, 4 and 6 open HomeActivity
        // with the message and type as extras, and any other value opens SplashActivity.
        dlgNotificationCardOk.setOnClickListener(view1 -> {
            dialog.dismiss();
            Intent intent;
            switch (notificationType) {
                case 5:
                    try {
                        // If Uri.parse fails with a NullPointerException, for example when no URL
                        // came in the broadcast, the intent falls back to SplashActivity.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
                    } catch (ActivityNotFoundException | NullPointerException e) {
                        intent = new Intent(AppController.getInstance().getApplicationContext(), SplashActivity.class);
                    }
                    break;
                case 1:
                    // On the login, phone, OTP, splash and languages screens, the tap only closes
                    // the dialog and does not navigate.
                    if (this instanceof LoginActivity || this instanceof PhoneNumberActivity ||
                            this instanceof OtpActivity || this instanceof SplashActivity || this instanceof LanguagesActivity)
                        return;
                    intent = new Intent(AppController.getInstance().getApplicationContext(), HomeActivity.class);
                    intent.putExtra("notificationMessage", message);
                    intent.putExtra("notificationType", notificationType);
                    break;
                case 2: // update
                    String appPackageName = AppController.getInstance().getPackageName(); // getPackageName() from Context or Activity object
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    break;
                case 0:
                case 3:
                case 4:
                case 6:
                    if (this instanceof LoginActivity || this instanceof PhoneNumberActivity ||
                            this instanceof OtpActivity || this instanceof SplashActivity || this instanceof LanguagesActivity)
                        return;
                    intent = new Intent(AppController.getInstance().getApplicationContext(), HomeActivity.class);
                    intent.putExtra("notificationMessage", message);
                    intent.putExtra("notificationType", notificationType);
                    break;
                default:
                    intent = new Intent(AppController.getInstance().getApplicationContext(), SplashActivity.class);
                    break;
            }
            // NEW_TASK is required because the intent is started from the application context,
            // which is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                AppController.getInstance().getApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent fallback = new Intent(AppController.getInstance().getApplicationContext(), SplashActivity.class);
                fallback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                AppController.getInstance().getApplicationContext().startActivity(fallback);
            }
        });

        // Showing is posted to the current thread's looper, so the dialog appears after the
        // receiver callback returns.
        new Handler().post(dialog::show);
    }

    /*
    Ad dialog
     */
    private void showAdDialog(String imageUrl, String url) {
        if (isDestroyed() && isFinishing()) {
            return;
        }

        // The image is loaded first, and the dialog is added only once the image is ready.
        // Returning true from onResourceReady tells Glide that the listener has handled the
        // result.
        Glide.with(this).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Checked again because the load finishes asynchronously and the activity may have
                // closed by then. commitAllowingStateLoss lets the dialog be added even after the
                // state has been saved.
                if (!isDestroyed() && !isFinishing()) {
                    Bundle args = new Bundle();
                    args.putString("ad_image", imageUrl);
                    args.putString("url_image", url);
                    AdDialog adDialog = AdDialog.newInstance();
                    adDialog.setStyle(0, R.style.MyAlertDialogStyle);
                    adDialog.setArguments(args);
                    getSupportFragmentManager().beginTransaction().add(adDialog,
                            "ad_dialog").commitAllowingStateLoss();
                }
                return true;
            }
        }).submit();
    }

}
