/*
 * Shows the privacy policy as HTML in a scrollable text view, styled for accept mode or normal
 * mode by the "bundle_to_accept" argument. initViews applies the style, creates the
 * TermsPresenter, starts loading and registers a scroll listener; the presenter then calls
 * showLoading, hideLoading and showContent. When online and the API base URL is exactly "/api/", a
 * remote config fetch that can rewrite the shared ApiConfig URLs starts first, and loading waits a
 * fixed three seconds instead of waiting for it. Scrolling past 500 pixels shows an up arrow that
 * jumps back to the top.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.graphics.Color;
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
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.application.config.AppFlags;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.settings.view.SettingsFragment;
import com.zendador.menoma3ay.screen.termsAndPrivacy.presenter.TermsPresenter;
import com.zendador.menoma3ay.screen.termsAndPrivacy.presenter.TermsPresenterImpl;

import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.LinkClickMovementMethod;

public class PrivacyFragment extends BaseFragment implements TermsView {

    /**
     * Static, so it is set once when the class loads, not per fragment; fetchRemoteConfig saves it
     * after a successful fetch.
     */
    private static long startTime = System.currentTimeMillis();

    @BindView(R.id.actTermsTvTitle)
    AppCompatTextView actTermsTvTitle;
    @BindView(R.id.actTermsIvUp)
    AppCompatImageView actTermsIvUp;
    @BindView(R.id.actTermsSvIncludeText)
    ScrollView actTermsSvIncludeText;
    @BindView(R.id.actTermsTvContainerHtml)
    AppCompatTextView actTermsTvContainerHtml;
    @BindView(R.id.actTermsPwLoading)
    ProgressBar actTermsPwLoading;
    @BindView(R.id.actTermsRlNointernet)
    RelativeLayout actTermsRlNointernet;

    @BindView(R.id.framContainer)
    FrameLayout framContainer;

    @BindView(R.id.cardContainer)
    CardView cardContainer;

    @BindView(R.id.ivCirclePattern)
    AppCompatImageView ivCirclePattern;

    @BindView(R.id.view)
    View view;


    private TermsPresenter presenter;
    /**
     * Records whether the arrow is showing, so an animation is set only when the state changes.
     */
    private boolean arrowShown = false;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;


    //accept mode hides the card background and pattern
    private void applyBackgroundStyle() {
        // requireArguments throws if no arguments were set; both activities that host this
        // fragment set them before showing it.
        if (requireArguments().getBoolean("bundle_to_accept")) {
            //to apply for accept mode
            framContainer.setBackgroundColor(Color.TRANSPARENT);
            view.setVisibility(View.INVISIBLE); //hide card container
            ivCirclePattern.setVisibility(View.INVISIBLE); //hide pattern
        } else {
            //to apply for normal mode
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_card));
            cardContainer.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_card));
        }

    }

    private void loadPrivacyContent() {
        actTermsTvTitle.setText(getString(R.string.privacyPolicy));

        // The fetch runs only when online and the base URL equals exactly "/api/", which is also
        // what fetchRemoteConfig stores when the remote URL string is empty.
        if (ConnectivityUtil.isConnected(requireContext()) && ApiConfig.baseUrl.equals("/api/")) {
            fetchRemoteConfig();

            // Content loads 3000 ms later whether or not the fetch has finished; a fetch taking
            // five seconds leaves this load using the old base URL.
            new Handler().postDelayed(this::retryLoad, 3000);
        } else {
            presenter.loadContent();
        }
    }

    private void registerScrollListener() {
        // Created once and reused, so onDestroyView removes the same object that was added.
        if (scrollListener == null)
            scrollListener = () -> updateScrollButton();

        actTermsSvIncludeText.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void initPresenter() {
        presenter = new TermsPresenterImpl(this);
    }

    private static void fetchRemoteConfig() {
        // Static, so preferences are built from the application instance instead of the fragment's
        // context.
        AppPreferences preferences = new AppPreferences(AppController.getInstance());
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        firebaseRemoteConfig.fetch(60 * 12).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                AppFlags.remoteConfigLoaded = true;
                firebaseRemoteConfig.activate();

                preferences.setProductId(FirebaseRemoteConfig.getInstance().getString("product_id"));
                preferences.setAutoPay(FirebaseRemoteConfig.getInstance().getBoolean("auto_pay"));
                // A non-numeric "ads_setting" value is skipped and the stored setting stays as it
                // was.
                try {
                    preferences.setAdsSetting(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("ads_setting")));
                } catch (NumberFormatException ignored) {
                }
                preferences.setAds(FirebaseRemoteConfig.getInstance().getString("ads"));

                // A logged-in user whose login has not expired gets the premium URL key; everyone
                // else gets the pro key. Either way "/api/" is appended to the remote value.
                if (preferences.isLoggedIn() && !preferences.getLoginResponse().isExpired() ) {
                    ApiConfig.baseUrl = FirebaseRemoteConfig.getInstance().getString("GarteNiaBaseUrlStringPremium") + "/api/";
                } else {
                    ApiConfig.baseUrl = FirebaseRemoteConfig.getInstance().getString("app_api_url_pro") + "/api/";
                }

                // The flags URL always comes from the pro key, with "/flags/v2/" appended.
                ApiConfig.ApiFlagsConfig.flagsBaseUrl = FirebaseRemoteConfig.getInstance().getString("app_api_url_pro") + "/flags/v2/";
                preferences.setStartTime(startTime);
            }
        });
    }

    private void retryLoad() {
        presenter.loadContent();
    }

    private void updateScrollButton() {
        // The scroll listener can fire while the fragment is detached, when its views must not be
        // touched.
        if (!isAdded()) return;

        // Above 500 pixels the arrow is shown, for example at scrollY 600; at 200 it is gone. The
        // slide animation is only set on the first crossing of the threshold in either direction.
        if (actTermsSvIncludeText.getScrollY() > 500) {
            Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_dialog);
            if (!arrowShown) {
                actTermsIvUp.setAnimation(slideUp);
                arrowShown = true;
            }
            actTermsIvUp.setVisibility(View.VISIBLE);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_dialog);
            if (arrowShown) {
                actTermsIvUp.setAnimation(slideDown);
                arrowShown = false;
            }
            actTermsIvUp.setVisibility(View.GONE);
        }
    }

    public static PrivacyFragment newInstance() {
        return new PrivacyFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_terms;
    }


    @Override
    protected void initViews(View view) {
        applyBackgroundStyle();
        initPresenter();
        loadPrivacyContent();
        registerScrollListener();
    }

    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the fragment has left its activity, so each of
        // these view updates is skipped then.
        if (!isAdded()) return;

        // Hides the no-internet panel so a retry from that panel does not show it together with
        // the spinner.
        actTermsRlNointernet.setVisibility(View.GONE);
        actTermsPwLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (!isAdded()) return;

        actTermsPwLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the view is torn down, so the view tree observer no longer
        // holds this fragment.
        actTermsSvIncludeText.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @OnClick({R.id.actTermsIvUp, R.id.actTermsRlNointernet, R.id.fragServicesIvBack})
    void onClick(View view) {
        // An IllegalStateException, such as requireActivity on a detached fragment, is swallowed
        // and the click does nothing.
        try {
            switch (view.getId()) {
                case R.id.actTermsIvUp:
                    actTermsSvIncludeText.scrollTo(0, 0);
                    break;
                case R.id.actTermsRlNointernet:
                    // Tapping the no-internet panel runs the whole load again, including the
                    // remote config check.
                    loadPrivacyContent();
                    break;
                case R.id.fragServicesIvBack:
                    requireActivity().onBackPressed();
                    break;
            }
        } catch (IllegalStateException ignore) {
        }
    }

    @Override
    public void showContent(Object data) {
        if (!isAdded()) return;

        // From API 24 the flags overload of Html.fromHtml is used; older versions fall back to the
        // one-argument form.
        Spanned result =
                (Build.VERSION.SDK_INT >= 24) ? Html.fromHtml(String.valueOf(data), Html.FROM_HTML_MODE_LEGACY)
                        : Html.fromHtml(String.valueOf(data));

        actTermsTvContainerHtml.setText(result);
        // Each link in the content opens in a Custom Tab coloured with the app's primary and
        // accent colours.
        actTermsTvContainerHtml.setMovementMethod(new LinkClickMovementMethod() {
            @Override
            public void onLinkClicked(String url) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

                intentBuilder.setToolbarColor(requireContext().getResources().getColor(R.color.primaryColor));
                intentBuilder.setSecondaryToolbarColor(requireContext().getResources().getColor(R.color.accentColor));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Typefaces are applied again on every resume.
        actTermsTvTitle.setTypeface(getRegularTypeface());
        actTermsTvContainerHtml.setTypeface(getRegularTypeface());
    }

    @Override
    public void onPause() {
        // Clears a static flag owned by SettingsFragment each time this fragment pauses.
        SettingsFragment.sEnableCallerIdPrompt = false;
        super.onPause();
    }
}
