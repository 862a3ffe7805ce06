/*
 * Makes a new user accept the terms, then registers the device and moves on to the app. initViews
 * gives the terms and privacy fragments accept-mode arguments, shows the welcome fragment, wires
 * the agree checkbox, reads the Android ID and creates the LoginPresenter; the click handlers rely
 * on the fragmentManager, deviceId and presenter set there. Tapping accept while the box is
 * checked runs the permission check and then registerDevice, which sends a JSON body through the
 * presenter. The presenter answers through the LoginView callbacks, and onRegisterSuccess stores
 * the returned user, adds a search shortcut and opens the next screen.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.auth.presenter.LoginPresenter;
import com.zendador.menoma3ay.screen.auth.presenter.LoginPresenterImpl;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;
import com.zendador.menoma3ay.screen.login.view.LoginView;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.ShortcutHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AcceptTermsActivity extends ParentActivity implements LoginView {

    private Fragment termsFragment = TermsFragment.newInstance();
    private Fragment privacyFragment = PrivacyFragment.newInstance();
    private Fragment welcomeFragment = WelcomeFragment.newInstance();
    /**
     * Stays empty until loadDeviceId runs in initViews; buildRegisterBody sends whatever this
     * holds at that time.
     */
    private String deviceId = "";
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    LoginPresenter presenter;
    /**
     * Created again on each accept attempt. onRequestPermissionsResult reuses it, so a permission
     * result can only be handled after an accept click has set it.
     */
    ConnectivityChecker permissionHelper;

    @BindView(R.id.chAgree)
    AppCompatCheckBox chAgree;
    @BindView(R.id.btnAccept)
    AppCompatButton btnAccept;
    @BindView(R.id.text_terms)
    AppCompatTextView text_terms;
    @BindView(R.id.text_privacy)
    AppCompatTextView text_privacy;
    @BindView(R.id.text_read)
    AppCompatTextView text_read;

    private void openHome() {
        appPreferences.setTermsAccepted(true);
        // On the first launch the tips slideshow opens, otherwise home. finishAffinity then
        // finishes this activity and those below it in the task, so back does not return to the
        // acceptance screen.
        Intent intent = appPreferences.isFirstLaunch() ? new Intent(this, SlideShowTipsActivity.class) : new Intent(this, HomeActivity.class);
        startActivity(intent);
        finishAffinity();
    }
//request the needed permissions, then register the device
    private void checkPermissionsAndRegister() {
        permissionHelper = new ConnectivityChecker(this);

        // If permissions are missing they are requested and registration continues from
        // onRequestPermissionsResult; otherwise registration starts at once.
        if (!permissionHelper.hasPermissions(this)) {
            permissionHelper.requestPermissions();
        } else {
            registerDevice();
        }
    }

    private JSONObject buildRegisterBody(String deviceToken) {
        // A flat map of strings that the JSONObject(Map) constructor turns into a JSON object with
        // one key per entry.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("build", "a-8");
        hashMap.put("device_token", deviceToken);
        hashMap.put("device_id", deviceId);
        hashMap.put("device_type", "a");
        hashMap.put("phase", "2");
        // Only the language part of the current locale is sent, for example "en" for an English
        // locale.
        hashMap.put("locale", LocaleUtils.getLocale(this).getLanguage());

        return new JSONObject(hashMap);
    }

    @SuppressLint("HardwareIds")
    private void loadDeviceId() {
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void addFragments() {
        Bundle bundle = new Bundle();
        // true puts both pages in accept mode. The same bundle object is shared by the terms and
        // privacy fragments.
        bundle.putBoolean(TermsFragment.bundleKeyToAccept, true);
        termsFragment.setArguments(bundle);
        privacyFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();

    }

    private void initPresenter() {
        presenter = new LoginPresenterImpl(this);
    }

    private void updateAcceptButton(CompoundButton buttonView, boolean isChecked) {
        // Checking the box gives the button the accent colour, the get-started text and enables
        // it. Unchecking reverts to gray, shows the accept text and disables it, so
        // onAcceptTermsClicked's own isChecked test is a second guard.
        if (isChecked) { //user agreed: enable the accept button
            btnAccept.setBackgroundResource(R.color.accentColor);
            btnAccept.setTextColor(getResources().getColor(R.color.colorWhite));
            btnAccept.setText(R.string.btn_get_started);
            btnAccept.setEnabled(true);
            btnAccept.setClickable(true);
        } else {
            btnAccept.setBackgroundResource(R.color.gray);
            btnAccept.setTextColor(getResources().getColor(R.color.gray_500));
            btnAccept.setText(R.string.btn_accept);
            btnAccept.setEnabled(false);
            btnAccept.setClickable(false);
        }
    }

    private void registerDevice() {
        // The loading indicator stays up until onRegisterSuccess or onRegisterError hides it.
        showLoading();

        // The JSON body is serialized, passed through the inherited localize method and then sent,
        // with the constant 8 as the second argument of register.
        String stringBody = localize(buildRegisterBody(DeviceTokenHolder.token).toString());
        presenter.register(stringBody, 8);
    }

    private void setupCheckListener() {
        // The button's look before the first toggle comes from the layout; this listener only
        // changes it on later toggles.
        chAgree.setOnCheckedChangeListener((buttonView, isChecked) -> updateAcceptButton(buttonView, isChecked));
    }

    private void createShortcut() {
        // A logged-in user gets a shortcut to home with the search extra, anyone else gets one to
        // login. onRegisterSuccess calls this after setLoggedIn(true), so on that path the home
        // target is chosen.
        Intent shortcutIntent = appPreferences.isLoggedIn() ?
                new Intent(Intent.ACTION_MAIN, Uri.EMPTY, AcceptTermsActivity.this, HomeActivity.class).putExtra(HomeActivity.SHORTCUT_SEARCH_EXTRA, true)
                : new Intent(Intent.ACTION_MAIN, Uri.EMPTY, AcceptTermsActivity.this, LoginActivity.class);

        // setFlags replaces any flags already on the intent instead of adding to them.
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The same label text is passed both as short and as long label of the shortcut.
        ShortcutHelper.from(AcceptTermsActivity.this)
                .addShortcut("\u0627\u0644\u0628\u062d\u062b \u0641\u0649 \u0645\u0646\u0648\u0645\u0639\u0627\u064a",
                        "\u0627\u0644\u0628\u062d\u062b \u0641\u0649 \u0645\u0646\u0648\u0645\u0639\u0627\u064a",
                        R.mipmap.ic_search_round, shortcutIntent)
                .apply();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accept_terms;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onRegisterStart() {
    }

    @Override
    public void onRegisterError(String errorMsg) {
        // When the activity is finishing or destroyed, nothing on screen is touched; otherwise the
        // spinner is hidden and the message shown.
        if (isFinishing() || isDestroyed()) return;

        hideLoading();
        showErrorMessage(errorMsg);
    }

    @Override
    protected void initViews() {
        addFragments(); //set accept-mode arguments on the terms and privacy pages
        showWelcomePage(); //by default show welcome landing page
        setupCheckListener();
        loadDeviceId();
        initPresenter();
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

    @OnClick(R.id.btnAccept)
    public void onAcceptTermsClicked(View view) {
        // Ignores taps while the box is unchecked, even if the button was left enabled.
        if (chAgree.isChecked()) checkPermissionsAndRegister();
    }


    //go back normally, or return to the welcome page
    @Override
    public void onBackPressed() {
        // The static WelcomeFragment.isAccepted flag chooses between normal back behaviour and
        // showing the welcome page again.
        if (WelcomeFragment.isAccepted) super.onBackPressed();
        else showWelcomePage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenter is created in initViews, so this relies on initViews having run before the
        // activity is destroyed.
        presenter.onDestroy();
        presenter = null;
    }

    @OnClick(R.id.text_privacy)
    public void onPrivacyClicked(View view) {
        showPrivacyPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 3 is handled. Registration goes ahead whether or not the permissions
        // were granted; finishPermissionRequest runs only when they were.
        if (requestCode == 3) {
            if (permissionHelper.hasPermissions(this)) permissionHelper.finishPermissionRequest();

            registerDevice();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Typefaces are applied again on every start, after ButterKnife has bound these views.
        btnAccept.setTypeface(getPrimaryTypeface());
        text_terms.setTypeface(getSecondaryTypeface());
        chAgree.setTypeface(getSecondaryTypeface());
        text_privacy.setTypeface(getSecondaryTypeface());
        text_read.setTypeface(getSecondaryTypeface());
    }
//load terms page
    @OnClick(R.id.text_terms)
    public void onTermsClicked(View view) {
        showTermsPage();
    }

    @Override
    public void onRegisterSuccess(LoginResponse response) {
        // The spinner is hidden before the finishing check, so it is cleared even when nothing
        // else is done.
        hideLoading();

        if (isFinishing() || isDestroyed()) return;

        // A response without a user id counts as failure and shows the generic unknown-error
        // message.
        if (response.getUserId() != null) {
            appPreferences.saveUser(response);
            appPreferences.setToken(response.getToken());
            appPreferences.setTermsAccepted(true);

            // An empty image path turns notifications on; otherwise the response's active flag
            // decides.
            if (response.getImagePath().isEmpty())
                appPreferences.setNotificationsEnabled(true);
            else
                appPreferences.setNotificationsEnabled(response.isActive());

            appPreferences.setLoggedIn(true);
            appPreferences.setOnboardingDone(true);

            // The shortcut is built after the preferences are saved, so isLoggedIn is already true
            // when createShortcut reads it.
            createShortcut();
            openHome();
        } else {
            showErrorMessage(getString(R.string.error_msg_unknown));
        }
    }

    //load privacy page
    private void showPrivacyPage() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Removes whichever of the welcome and terms pages is attached, then puts privacy into
        // framContainer.
        if (welcomeFragment.isAdded()) fragmentTransaction.remove(welcomeFragment);
        if (termsFragment.isAdded()) fragmentTransaction.remove(termsFragment);
        fragmentTransaction.replace(R.id.framContainer, privacyFragment);
        fragmentTransaction.commit();
    }

    //load terms page
    private void showTermsPage() {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (welcomeFragment.isAdded()) fragmentTransaction.remove(welcomeFragment);
        if (privacyFragment.isAdded()) fragmentTransaction.remove(privacyFragment);
        fragmentTransaction.replace(R.id.framContainer, termsFragment);
        fragmentTransaction.commit();
    }


    private void showWelcomePage() {
        // Used both at start-up and from onBackPressed, so terms or privacy are removed if
        // attached before welcome fills the container.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (termsFragment.isAdded()) fragmentTransaction.remove(termsFragment);
        if (privacyFragment.isAdded()) fragmentTransaction.remove(privacyFragment);
        fragmentTransaction.replace(R.id.framContainer, welcomeFragment);
        fragmentTransaction.commit();

    }
}
