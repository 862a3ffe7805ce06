/*
 * Shows the splash logo animation and, when it ends, routes the user to tips, home or language
 * selection based on saved login and tips flags. Alongside this, initRemoteConfig sets up
 * remoteConfig and registers applyRemoteConfig as a callback. That callback copies product,
 * payment, ads and API base URL values into appPreferences and ApiConfig. Navigation does not wait
 * for that callback. initViews also registers a launcher search shortcut.
 */
package com.zendador.menoma3ay.screen.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.google.firebase.remoteconfig.f_2;
import com.google.firebase.remoteconfig.k_2;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity;
import com.zendador.menoma3ay.screen.languages.view.LanguagesActivity;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;

import d.c.b.b.h.h_2;
import com.zendador.menoma3ay.utils.ShortcutHelper;

public class SplashActivity extends ParentActivity {

    /**
     * Assigned in startLogoAnimation and null until then, so setupNavigation must run after it.
     */
    private Animation splashAnimation;

    @BindView(R.id.actSplash_logoIv)
    AppCompatImageView actSplash_logoIv;
    private f_2 remoteConfig;



    /**
     * Attaches the routing listener to the animation that has already started. Routing happens in
     * onAnimationEnd whether or not applyRemoteConfig has run yet.
     */
    private void setupNavigation() {
        splashAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Logged in users see the tips slideshow when shouldShowTips is set and home
                // otherwise. Anyone not logged in starts at language selection.
                if (appPreferences.isLoggedIn()) {
                    if (appPreferences.shouldShowTips())
                        openActivity(SlideShowTipsActivity.class);
                    else
                        openActivity(HomeActivity.class);
                } else
                    openActivity(LanguagesActivity.class);

                // Finishes this activity and those below it with the same affinity, so Back from
                // the next screen does not return to the splash.
                finishAffinity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initViews() {
        // Order matters: startLogoAnimation assigns splashAnimation, which setupNavigation
        // dereferences, so swapping those two calls would throw NullPointerException.
        initRemoteConfig();
        startLogoAnimation();
        setupNavigation();
        showSearchShortcut();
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

    private void initRemoteConfig() {
        // Obtains remoteConfig, passes it a k_2.b_2 built with 3600, registers the XML defaults,
        // then calls c(720L) and registers applyRemoteConfig on the object it returns.
        remoteConfig = f_2.e();
        remoteConfig.n(new k_2.b_2()
                .d(3600)
                .c());
        remoteConfig.o(R.xml.remote_config_defaults);

        long cacheExpiration = 720L;
        remoteConfig.c(cacheExpiration).c(this::applyRemoteConfig);
    }


    private void startLogoAnimation() {
        splashAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        actSplash_logoIv.clearAnimation();
        actSplash_logoIv.startAnimation(splashAnimation);
    }


    private void applyRemoteConfig(h_2 task) {
        // Nothing is copied unless task.r() is true, so preferences and ApiConfig keep their
        // earlier values.
        if (!task.r()) {
            return;
        }

        remoteConfig.b();

        appPreferences.setProductId(remoteConfig.g("product_id"));
        appPreferences.setAutoPay(remoteConfig.d("auto_pay"));
        // Integer.parseInt throws NumberFormatException if ads_setting is not a decimal integer
        // string. The exception skips the ads, base URL and update time steps below.
        appPreferences.setAdsSetting(Integer.parseInt(remoteConfig.g("ads_setting")));
        appPreferences.setAds(remoteConfig.g("ads"));

        // The premium URL is used only for a logged in user whose stored login response is not
        // expired; for example, a value H becomes "H/api/". Everyone else gets app_api_url_pro
        // plus "/api/".
        if (appPreferences.isLoggedIn().booleanValue() && !appPreferences.getLoginResponse().isExpired()) {
            ApiConfig.baseUrl = new StringBuilder().append(remoteConfig.g("GarteNiaBaseUrlStringPremium")).append("/api/").toString();
        } else {
            ApiConfig.baseUrl = new StringBuilder().append(remoteConfig.g("app_api_url_pro")).append("/api/").toString();

        }

        // The flags URL always comes from app_api_url_pro, even for premium users: H becomes
        // "H/flags/v2/".
        ApiConfig.ApiFlagsConfig.flagsBaseUrl = remoteConfig.g("app_api_url_pro") + "/flags/v2/";

        // Recorded only when the values above were applied, because the early return skips this
        // line.
        appPreferences.setConfigUpdateTime(System.currentTimeMillis());
    }

    private void showSearchShortcut() {


        // For logged in users the shortcut opens HomeActivity with the search extra set; for
        // others it opens LoginActivity.
        Intent fileAuthpageIntent = appPreferences.isLoggedIn()
                ? new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, HomeActivity.class).putExtra(HomeActivity.SHORTCUT_SEARCH_EXTRA, true)
                : new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, LoginActivity.class);


        // setFlags overwrites all existing flags, leaving only FLAG_ACTIVITY_CLEAR_TASK.
        fileAuthpageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The same string is passed for both label arguments, and the chain ends with apply().
        ShortcutHelper.with(this).addShortcut("البحث فى منومعاي", "البحث فى منومعاي", R.mipmap.ic_search_round, fileAuthpageIntent).apply();
    }

}
