/*
 * Shows the terms of use as HTML in a scroll view, with a loading indicator, a retry panel and an
 * up button that appears after scrolling. When its view is created, it styles the card from an
 * arguments flag, creates the presenter, starts loading and attaches a scroll listener. The
 * presenter reports back through showLoading, showContent and hideLoading. Loading may first fetch
 * Firebase Remote Config to fill the static ApiConfig.baseUrl, which the delayed request then
 * reads, so both paths depend on that global value. Clicks on the retry panel, the up button and
 * the back view all arrive at onClick.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.application.config.AppFlags;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.settings.view.SettingsFragment;
import com.zendador.menoma3ay.screen.termsAndPrivacy.presenter.TermsPresenter;
import com.zendador.menoma3ay.screen.termsAndPrivacy.presenter.TermsPresenterImpl;

import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.LinkClickMovementMethod;

public class TermsFragment extends BaseFragment implements TermsView {

    /**
     * Arguments key read by applyCardStyle. True selects the transparent layout; false or absent
     * selects the card background.
     */
    public static String bundleKeyToAccept = "bundle_to_accept";
    /**
     * Initialized once when the class is loaded, not per fetch. Every successful fetch therefore
     * stores this same class-load time as the config update time.
     */
    private static long startTime = System.currentTimeMillis();
    @BindView(R.id.actTermsRlNointernet)
    RelativeLayout actTermsRlNointernet;
    @BindView(R.id.actTermsPwLoading)
    ProgressBar actTermsPwLoading;
    @BindView(R.id.actTermsTvTitle)
    AppCompatTextView actTermsTvTitle;
    @BindView(R.id.actTermsIvUp)
    AppCompatImageView actTermsIvUp;
    @BindView(R.id.actTermsSvIncludeText)
    ScrollView actTermsSvIncludeText;
    @BindView(R.id.actTermsTvContainerHtml)
    AppCompatTextView actTermsTvContainerHtml;
    @BindView(R.id.framContainer)
    FrameLayout framContainer;
    @BindView(R.id.ivCirclePattern)
    AppCompatImageView ivCirclePattern;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.cardContainer)
    CardView cardContainer;
    /**
     * Created in initViews before loadTerms, which can call it at once through requestTerms.
     */
    private TermsPresenter presenter;
    /**
     * Kept so that onDestroyView removes the exact instance that was added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Tracks the last shown state of the up button, so its slide animation is set only when that
     * state changes, not on every scroll event.
     */
    private boolean isUpButtonShown = false;

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_terms;
    }

    /**
     * The order matters: the presenter must exist before loadTerms, because the offline or
     * already-configured path calls presenter.fetchTerms immediately.
     */
    @Override
    protected void initViews(View view) {
        applyCardStyle();
        createPresenter();
        loadTerms();
        registerScrollListener();
    }

    private void applyCardStyle() {
        // requireArguments throws IllegalStateException when no arguments were set, and
        // newInstance sets none, so the caller must supply a bundle. getBoolean returns false for
        // a missing key.
        if (requireArguments().getBoolean(bundleKeyToAccept)) {
            // 0 is a fully transparent color int, letting whatever is behind the frame show
            // through.
            framContainer.setBackgroundColor(0);
            view.setVisibility(View.INVISIBLE);
            ivCirclePattern.setVisibility(View.INVISIBLE);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_card));
            cardContainer.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_card));

        }
    }

    private void loadTerms() {
        actTermsTvTitle.setText(getString(R.string.termsOfUse));
        // Without a configured base URL, load it from Remote Config before requesting the terms.
        if (ConnectivityUtil.isNetworkAvailable(requireContext()) && ApiConfig.baseUrl.equals("/api/")) {
            // The request is not chained to the fetch. It runs 3000 ms later only if a base URL
            // has been set by then; otherwise the retry panel is shown.
            fetchRemoteConfig();
            new Handler().postDelayed(() -> {
                if (!ApiConfig.baseUrl.equals("/api/")) {
                    requestTerms();
                } else if (isAdded() && getView() != null) {
                    actTermsRlNointernet.setVisibility(View.VISIBLE);
                }
            }, 3000L);
        } else {
            // When offline, or when a base URL is already set, the request goes out at once and
            // the outcome is left to the presenter.
            requestTerms();
        }
    }

    private void registerScrollListener() {
        // The lambda is created once and reused, so a later initViews adds the same instance
        // rather than a new one.
        if (scrollListener == null) {
            scrollListener = () -> updateScrollButton();
        }

        // Registered on the scroll view's ViewTreeObserver, which reports scroll changes within
        // that view tree.
        actTermsSvIncludeText.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void createPresenter() {
        presenter = new TermsPresenterImpl(this);
    }

    /**
     * Static and fire-and-forget. It returns before the fetch ends, and its only effects are the
     * writes made in the completion callback to preferences, AppFlags and ApiConfig.
     */
    private static void fetchRemoteConfig() {
        AppPreferences preferences = new AppPreferences(AppController.getInstance());
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // fetch(720L) gives this request a 720-second interval, overriding the 3600-second minimum
        // built above.
        mFirebaseRemoteConfig.fetch(720L)
                .addOnCompleteListener(task -> {
                    // On failure nothing is written, so ApiConfig.baseUrl keeps its unset value
                    // and the delayed check in loadTerms shows the retry panel.
                    if (task.isSuccessful()) {
                        AppFlags.remoteConfigLoaded = true;
                        mFirebaseRemoteConfig.activate();
                        preferences.setProductId(FirebaseRemoteConfig.getInstance().getString("product_id"));
                        preferences.setAutoPay(FirebaseRemoteConfig.getInstance().getBoolean("auto_pay"));
                        try {
                            // A non-numeric ads_setting is skipped, leaving the stored ads setting
                            // unchanged.
                            preferences.setAdsSetting(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("ads_setting")));
                        } catch (NumberFormatException ignored) {
                        }
                        preferences.setAds(FirebaseRemoteConfig.getInstance().getString("ads"));
                        // Premium users with an unexpired login get the premium address and
                        // everyone else gets the pro address; "/api/" is appended in both cases.
                        if (preferences.isPremium() && !preferences.getLoginResponse().isExpired()) {
                            ApiConfig.baseUrl = FirebaseRemoteConfig.getInstance().getString("GarteNiaBaseUrlStringPremium") + "/api/";
                        } else {
                            ApiConfig.baseUrl = FirebaseRemoteConfig.getInstance().getString("app_api_url_pro") + "/api/";
                        }
                        // The flags URL is always built from the pro address, whatever the premium
                        // state.
                        ApiConfig.ApiFlagsConfig.flagsBaseUrl = FirebaseRemoteConfig.getInstance().getString("app_api_url_pro") + "/flags/v2/";
                        preferences.setConfigUpdateTime(startTime);

                    }
                });
    }


    private void requestTerms() {
        presenter.fetchTerms();
    }

    /**
     * Past 500 pixels of scroll the up button is shown, sliding up only on the first crossing. For
     * example, scrolling from 400 to 650 sets the animation and the flag, and a further move to
     * 700 just keeps the button visible. Scrolling back to 500 or less hides it, sliding down only
     * if it was shown.
     */
    private void updateScrollButton() {
        // Ignores scroll events that arrive after the fragment has been detached.
        if (isAdded()) {
            if (actTermsSvIncludeText.getScrollY() > 500) {

                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_dialog);
                if (!isUpButtonShown) {
                    actTermsIvUp.setAnimation(animation);
                    isUpButtonShown = true;
                }
                actTermsIvUp.setVisibility(View.VISIBLE);
            } else {

                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_dialog);
                if (isUpButtonShown) {
                    actTermsIvUp.setAnimation(animation);
                    isUpButtonShown = false;
                }
                actTermsIvUp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        // The retry panel is hidden whenever a load starts, so a retry from that panel clears it.
        if (isAdded()) {
            actTermsRlNointernet.setVisibility(View.GONE);
            actTermsPwLoading.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void showContent(Object response) {
        if (isAdded()) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(String.valueOf(response), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(String.valueOf(response));
            }
            actTermsTvContainerHtml.setText(spanned);
            // Link taps go to onLinkClicked instead of the default handling, which opens each URL
            // in a Custom Tab colored with the app's primary and accent colors.
            actTermsTvContainerHtml.setMovementMethod(new LinkClickMovementMethod() {

                @Override
                public void onLinkClicked(String url) {
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(requireContext().getResources().getColor(R.color.primaryColor));
                    intentBuilder.setSecondaryToolbarColor(requireContext().getResources().getColor(R.color.accentColor));
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // requireContext throws if the fragment is detached when a link is tapped.
                    customTabsIntent.launchUrl(requireContext(), Uri.parse(url));
                }
            });

        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            actTermsPwLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @OnClick({R.id.actTermsRlNointernet, R.id.actTermsIvUp, R.id.fragServicesIvBack})
    void onClick(View view) {
        // IllegalStateException is caught and dropped. This covers requireActivity when the
        // fragment is no longer attached.
        try {
            switch (view.getId()) {
                case R.id.actTermsRlNointernet:
                    // A retry repeats the full load, including a new Remote Config fetch when no
                    // base URL is set yet.
                    loadTerms();
                    break;
                case R.id.actTermsIvUp:
                    actTermsSvIncludeText.scrollTo(0, 0);
                    break;
                case R.id.fragServicesIvBack:
                    requireActivity().onBackPressed();
                    break;
            }
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fonts are applied on every start, after the base class's onStart.
        actTermsTvTitle.setTypeface(getRegularTypeface());
        actTermsTvContainerHtml.setTypeface(getRegularTypeface());

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Clears the shared static flag on SettingsFragment each time this fragment stops, before
        // the base onStop runs.
        SettingsFragment.sEnableCallerIdPrompt = false;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Must remove the same instance added in registerScrollListener, and does so before the
        // base call.
        actTermsSvIncludeText.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }
}
