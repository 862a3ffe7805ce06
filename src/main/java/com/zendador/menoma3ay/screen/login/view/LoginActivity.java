/*
 * Login screen that signs a user in either through a phone-number flow or as a guest, then hands a
 * JSON payload to a LoginPresenter and reacts to its callbacks. The phone route starts
 * PhoneNumberActivity with request code 999 and continues in onActivityResult, which builds the
 * payload from the returned id token; the guest route builds a device payload at once. When the
 * network is up and ApiConfig.baseUrl is still exactly "/api/", both routes first start a Remote
 * Config fetch that can rewrite that URL, then call the presenter 2000 ms later. On success the
 * user is saved to preferences, a search shortcut is added and the task is replaced by the tips or
 * home screen; isGuest carries which button was pressed into that success handler.
 */
package com.zendador.menoma3ay.screen.login.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.application.config.AppFlags;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.auth.presenter.LoginPresenter;
import com.zendador.menoma3ay.screen.auth.presenter.LoginPresenterImpl;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity;
import com.zendador.menoma3ay.screen.otp.PhoneNumberActivity;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;

import com.zendador.menoma3ay.utils.NetworkUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ShortcutHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends ParentActivity implements LoginView {


    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set once when the class is initialized, not when the fetch runs, so the stored config update
     * time reflects class load.
     */
    private static long launchTime = System.currentTimeMillis();
    /**
     * Filled by loadDeviceId during initViews and read by both payload builders; empty until then.
     */
    private String deviceId = "";
    /**
     * Shown at the end of every onActivityResult when non-empty.
     */
    String pendingError = "";
    /**
     * Set by the click handler before a login starts and read in onLoginSuccess to store the guest
     * flag.
     */
    boolean isGuest = false;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.actSelectCountry_loginBtn)
    CircularProgressButton loginBtn;
    @BindView(R.id.actSelectCountry_loginGuestBtn)
    CircularProgressButton loginGuestBtn;

    LoginPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {


        // When started with the "bundle_from_settings" extra, the guest button is hidden with
        // INVISIBLE, which keeps its layout space, so only phone login is offered.
        if (getIntent().hasExtra("bundle_from_settings")) {
            loginGuestBtn.setVisibility(View.INVISIBLE);
        }




        loadDeviceId();
        ccp.setDialogKeyboardAutoPopup(false);
        initPresenter();
    }

    private void stopLoading(CircularProgressButton btn) {
        if (btn == null) return;
        btn.l();

    }

    @Override
    public void onLoginError(String err) {
        // Presenter callbacks can arrive while the activity is closing, so the views are left
        // untouched in that case.
        if (isFinishing() || isDestroyed()) return;

        // Each login path disables the other button, so both are re-enabled before the error is
        // shown.
        loginGuestBtn.setEnabled(true);
        loginBtn.setEnabled(true);

        // Ends any FirebaseAuth session so the next attempt starts signed out.
        FirebaseAuth.getInstance().signOut();

        showErrorMessage(err);
    }

    @Override
    public void onLoginSuccess(LoginResponse user) {
        if (isFinishing() || isDestroyed()) return;

        // A response without a user id counts as a failure and shows the generic unknown-error
        // message.
        if (user.getUserId() != null) {

            appPreferences.saveUser(user);
            appPreferences.setToken(user.getToken());
            appPreferences.setLoggedIn(true);
            // An empty messages list marks the phone as verified; otherwise the response's
            // isVerified value decides.
            if (user.getMessages().isEmpty()) {
                appPreferences.setPhoneVerified(true);
            } else {
                appPreferences.setPhoneVerified(user.isVerified());
            }

            if (isGuest) {
                appPreferences.setGuest(true);
            } else {
                appPreferences.setGuest(false);
            }

            // Runs after setLoggedIn(true), so the shortcut built below normally targets
            // HomeActivity with the search extra.
            setupSearchShortcut();

            goToNextScreen();
        } else {
            showErrorMessage(getString(R.string.error_msg_unknown));
        }
    }

    //add shortcut nav
    private void setupSearchShortcut() {

        Intent fallbackIntent;
        // Logged-in users get a shortcut into HomeActivity with the search extra; otherwise it
        // opens this login screen.
        if (appPreferences.isLoggedIn()) {
            fallbackIntent = new Intent(Intent.ACTION_MAIN,
                    Uri.EMPTY,
                    this,
                    HomeActivity.class)
                    .putExtra(HomeActivity.SHORTCUT_SEARCH_EXTRA, true);
        } else {
            fallbackIntent = new Intent(Intent.ACTION_MAIN,
                    Uri.EMPTY,
                    this,
                    LoginActivity.class);
        }


        // setFlags replaces every flag on the intent, leaving FLAG_ACTIVITY_CLEAR_TASK as the only
        // one.
        fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The same escaped text is passed for both text arguments of the shortcut, with the round
        // search icon.
        ShortcutHelper.with(this).addShortcut("\u0627\u0644\u0628\u062d\u062b \u0641\u0649 \u0645\u0646\u0648\u0645\u0639\u0627\u064a", "\u0627\u0644\u0628\u062d\u062b \u0641\u0649 \u0645\u0646\u0648\u0645\u0639\u0627\u064a", R.mipmap.ic_search_round, fallbackIntent).apply();

    }

    @Override
    public void onLoginFinished() {
        // Buttons are reset 1000 ms after the presenter reports completion; resetButtons repeats
        // the finishing check because the activity may close during the wait.
        new Handler().postDelayed(() -> {
            resetButtons();
        }, 1000);

    }


    @OnClick({R.id.actSelectCountry_loginBtn, R.id.actSelectCountry_loginGuestBtn})
    public void onViewClicked(View view) {
        try {

            // Phone login first requires checkPlayServices to pass, then sends the picker's
            // country name code to PhoneNumberActivity and waits for result 999; guest login
            // starts immediately.
            switch (view.getId()) {
                case R.id.actSelectCountry_loginBtn:
                    if (!checkPlayServices()) {
                        return;
                    }
                    isGuest = false;
                    startActivityForResult(new Intent(this, PhoneNumberActivity.class).putExtra(PhoneNumberActivity.EXTRA_COUNTRY_CODE, ccp.getSelectedCountryNameCode()), 999);
                    break;
                case R.id.actSelectCountry_loginGuestBtn:
                    isGuest = true;
                    loginAsGuest();
                    break;
            }

        } catch (IllegalStateException e) {
        }
    }


    /**
     * Returns true only when the result code is 0; any other code returns false, and the GMS
     * dialog is shown first when m(resultCode) is true.
     */
    public boolean checkPlayServices() {
        d.c.b.b.c.e_2 googleApiAvailability = d.c.b.b.c.e_2.q();
        int resultCode = googleApiAvailability.i(this);
        if (resultCode != 0) {

            if (googleApiAvailability.m(resultCode)) {
                showGmsDialog();
            } else {
                return false;
            }
            return false;
        }
        return true;
    }


    private void showGmsDialog() {

        // Full-size dialog with a transparent window background, dismissible by touching outside
        // or tapping the card.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        int color = getResources().getColor(R.color.fallTransparent);
        // getIdentifier returns 0 when no such resource exists; the lookup then yields null and
        // the NullPointerException catch skips the coloring.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(color);
        } catch (NullPointerException ignored) {
        }
        dialog.setContentView(R.layout.dialog_gms);

        @SuppressLint({"NewApi", "LocalSuppress"})
        AppCompatTextView gotItTv = dialog.findViewById(R.id.tvGotIt);
        CardView gotItCv = dialog.findViewById(R.id.btnGotIt);

        AppCompatTextView title = dialog.findViewById(R.id.dlgTitle);
        AppCompatTextView msg = dialog.findViewById(R.id.dlgMessage);
        // Title, message and button text all use the activity's primary typeface.
        title.setTypeface(getPrimaryTypeface());
        msg.setTypeface(getPrimaryTypeface());
        gotItTv.setTypeface(getPrimaryTypeface());

        gotItCv.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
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

    private void goToNextScreen() {
        appPreferences.setLoggedIn(true);
        Intent intent;
        // finishAffinity closes this activity and those below it in the task, so Back cannot
        // return to the login screen.
        if (appPreferences.shouldShowTips()) {
            intent = new Intent(this, SlideShowTipsActivity.class);
        } else {
            intent = new Intent(LoginActivity.this, HomeActivity.class);
        }
        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED is handled, but only request 999 builds a login.
        if (resultCode != RESULT_CANCELED) {

            if (requestCode == 999) {
                // The id token comes from the "bundle_uid" extra and the device token from the
                // static DeviceTokenHolder field.
                String idToken = data.getStringExtra("bundle_uid");
                String deviceToken = DeviceTokenHolder.token;
                String locale = LocaleUtils.getLocale(this).getLanguage();
                String rawPayload = buildLoginPayload(idToken, deviceToken, deviceId, locale).toString();
                // The serialized JSON passes through localize before it reaches the presenter.
                String payload = localize(rawPayload);
                if (presenter != null) {
                    // With network available and a base URL of exactly "/api/", the fetch is
                    // started and the login posted 2000 ms later; that fixed wait does not observe
                    // the fetch finishing.
                    if (NetworkUtils.isNetworkAvailable(this) && ApiConfig.baseUrl.equals("/api/")) {
                        fetchRemoteConfig();
                        new Handler().postDelayed(() -> {
                            performLogin(payload);
                        }, 2000);

                    } else {
                        presenter.loginWithProvider(payload, 8);

                    }

                }

                // The guest button stays disabled while the phone login runs; onLoginError and
                // onLoginFinished re-enable it.
                loginGuestBtn.setEnabled(false);
                stopLoading(loginBtn);

            }


        }


        if (!TextUtils.isEmpty(pendingError)) {
            showErrorMessage(pendingError);
        }
    }

    /**
     * Every value is a string, including "phase" as "2"; the map is converted to a JSONObject.
     */
    private JSONObject buildLoginPayload(String idToken, String deviceToken, String deviceId, String locale) {
        Map<String, String> payload = new HashMap<>();
        payload.put("id_token", idToken);
        payload.put("build", "a-8");
        payload.put("device_token", deviceToken);
        payload.put("device_id", deviceId);
        payload.put("locale", locale);
        payload.put("phase", "2");

        return new JSONObject(payload);
    }

    /**
     * Same keys as the login payload minus "id_token", plus "device_type"; it reads the deviceId
     * field and the locale itself instead of taking them as parameters.
     */
    private JSONObject buildDevicePayload(String deviceToken) {
        Map<String, String> map = new HashMap<>();
        map.put("build", "a-8");
        map.put("device_token", deviceToken);
        map.put("device_id", deviceId);
        map.put("device_type", "a");
        map.put("phase", "2");
        map.put("locale", LocaleUtils.getLocale(this).getLanguage());
        return new JSONObject(map);

    }

    @SuppressLint("HardwareIds")
    private void loadDeviceId() {
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void initPresenter() {
        presenter = new LoginPresenterImpl(this);
    }


    /**
     * Static, and uses an AppPreferences built on the application instance, so the completion
     * listener holds no activity reference.
     */
    private static void fetchRemoteConfig() {

        AppPreferences prefs = new AppPreferences(AppController.getInstance());
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // fetch(720) passes its own 720-second interval for this call, taking precedence over the
        // 3600-second setting above.
        firebaseRemoteConfig.fetch(720).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {

                // The loaded flag is set before any remote values are read into preferences.
                AppFlags.remoteConfigLoaded = true;

                firebaseRemoteConfig.activate();

                prefs.setProductId(FirebaseRemoteConfig.getInstance().getString("product_id"));
                prefs.setAutoPay(FirebaseRemoteConfig.getInstance().getBoolean("auto_pay"));
                // A non-numeric or empty ads_setting is skipped, leaving the stored ads setting
                // unchanged; the URLs and sync time below are still updated.
                try {
                    prefs.setAdsSetting(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("ads_setting")));
                } catch (NumberFormatException ignored) {
                }
                prefs.setAds(FirebaseRemoteConfig.getInstance().getString("ads"));
                // Premium users whose stored login has not expired use the premium URL key;
                // everyone else uses "app_api_url_pro". "/api/" is appended, so an empty remote
                // value leaves the URL as "/api/" and the next login fetches again.
                if (prefs.isPremium() && !prefs.getLoginResponse().isExpired()) {
                    ApiConfig.baseUrl = FirebaseRemoteConfig.getInstance().getString("GarteNiaBaseUrlStringPremium") + "/api/";
                } else {
                    ApiConfig.baseUrl = FirebaseRemoteConfig.getInstance().getString("app_api_url_pro") + "/api/";
                }


                // The flags URL always comes from "app_api_url_pro" with "/flags/v2/" appended,
                // whatever the premium state.
                ApiConfig.ApiFlagsConfig.flagsBaseUrl = FirebaseRemoteConfig.getInstance().getString("app_api_url_pro") + "/flags/v2/";

                prefs.setConfigUpdateTime(launchTime);
            }
        });


    }


    private void resetButtons() {
        if (isFinishing() || isDestroyed()) return;

        // Calls k() on both buttons, then enables both.
        loginGuestBtn.k();
        loginBtn.k();
        loginGuestBtn.setEnabled(true);
        loginBtn.setEnabled(true);
    }


    /**
     * Mirrors the phone path's base-URL check but calls presenter.login rather than
     * loginWithProvider.
     */
    private void loginAsGuest() {

        loginBtn.setEnabled(false);

        stopLoading(loginGuestBtn);

        String deviceToken = DeviceTokenHolder.token;
        String rawPayload = buildDevicePayload(deviceToken).toString();
        String payload = localize(rawPayload);
        if (NetworkUtils.isNetworkAvailable(this) && ApiConfig.baseUrl.equals("/api/")) {
            fetchRemoteConfig();
            new Handler().postDelayed(() -> {
                performGuestLogin(payload);
            }, 2000);

        } else {
            presenter.login(payload, 8);


        }
    }


    /**
     * Called from the delayed runnable so the payload is sent once the 2000 ms wait ends.
     */
    private void performGuestLogin(String payload) {
        presenter.login(payload, 8);
    }

    private void performLogin(String payload) {
        presenter.loginWithProvider(payload, 8);
    }

    /**
     * Plain intent with no extras, so the guest button stays visible.
     */
    public static Intent getStartIntent(Context context) {

        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The buttons are disposed and the presenter notified; callbacks arriving later still meet
        // the isDestroyed guards.
        loginGuestBtn.dispose();
        loginBtn.dispose();
        if (presenter != null) {
            presenter.onDestroy();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplied on every start, not only at creation.
        loginBtn.setTypeface(getPrimaryTypeface());
        loginGuestBtn.setTypeface(getPrimaryTypeface());

    }
}
