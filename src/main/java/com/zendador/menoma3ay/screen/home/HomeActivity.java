/*
 * Runs the app's main screen, where a bottom navigation bar switches among ten fragments that are
 * created once in onCreateViews and share one container. initViews wires the fragments and the
 * static homeActionListener, picks the first tab from the launching intent, and then shows at most
 * one start dialog. Each tab method recolors the bar icons, runs the fragments through a fresh
 * transaction object, and records selectedMenuId and currentScreen, which onBackPressed reads to
 * decide where back leads. onStart marks the screen as started and syncs the profile through
 * ApiClientImpl, and the AuthListener callbacks such as onProfileReceived store the returned user
 * in AppPreferences.
 */
package com.zendador.menoma3ay.screen.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.u;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.services.OverlayPermission;
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper;
import com.zendador.menoma3ay.application.services.callerId.CallerIdIntents;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.business.view.BusinessFragment;
import com.zendador.menoma3ay.screen.celebrity.view.CelebrityFragment;
import com.zendador.menoma3ay.screen.celebrity.view.CelebrityTermsFragment;
import com.zendador.menoma3ay.screen.home.dialogs.HelpDialog;
import com.zendador.menoma3ay.screen.home.dialogs.SearchConfirmDialog;
import com.zendador.menoma3ay.screen.home.dialogs.ShareNumberDialog;
import com.zendador.menoma3ay.screen.home.dialogs.UpdateAppDialog;
import com.zendador.menoma3ay.screen.session.ApiResponse;
import com.zendador.menoma3ay.screen.session.api.ApiClient;
import com.zendador.menoma3ay.screen.session.api.ApiClientImpl;
import com.zendador.menoma3ay.screen.session.listener.AuthListener;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;
import com.zendador.menoma3ay.screen.menom3ay.MenoM3ayFragment;
import com.zendador.menoma3ay.screen.newMessage.view.NewMessageFragment;
import com.zendador.menoma3ay.screen.search.view.SearchFragment;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;
import com.zendador.menoma3ay.screen.settings.view.SettingsFragment;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.PrivacyFragment;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.TermsFragment;
import com.zendador.menoma3ay.screen.truth.view.TruthFragment;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;
import com.zendador.menoma3ay.utils.views.ExtendedBottomNavigationView;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.HomeActionListener;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.ParsedPhoneNumber;
import com.zendador.menoma3ay.utils.PhoneCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Serves as its own listener for both selection and reselection on the bottom bar, and as the
 * AuthListener passed to ApiClientImpl in checkSessionAndSync.
 */
public class HomeActivity extends ParentActivity implements com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemReselectedListener, AuthListener {
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Cached menu ids that the tab methods assign to selectedMenuId. The business tab uses
     * R.id.menu_business directly because it has no cached field here.
     */
    private static int menuMenom3ayId = R.id.menu_menom3ay, menuCelebrityId = R.id.menu_celebrity,
            menuTruthId = R.id.menu_truth, menuSettingsId = R.id.menu_settings;
    /**
     * Holds 0 until a tab method runs. onBackPressed passes it to setSelectedItemId, which behaves
     * like a tap on that item.
     */
    public static int selectedMenuId = 0;
    /**
     * Static, so every instance of this activity in the process shares it. The tab methods set it
     * to 0, 100, 104 or 106, and onBackPressed switches on it: 0 finishes, 100 opens settings, 104
     * opens the truth tab, and any other value opens the home tab.
     */
    private static int currentScreen = 0;

    /**
     * Static entry point that other screens call through onSearch and onAction.
     * setupActionListener sets it, and onDestroy clears it only while it still holds this
     * instance's listener.
     */
    public static HomeActionListener homeActionListener;
    /**
     * The listener this screen put in homeActionListener, so onDestroy only clears its own.
     */
    private HomeActionListener ownActionListener;
    /**
     * True from onStart until onStop or onDestroy.
     */
    public static boolean isStarted = false;
    /**
     * onStart sets this to true. It is set to false once initViews or showSearchConfirmDialog has
     * shown a start dialog, and again in onDestroy.
     */
    public static boolean allowDialogs = true;
    /**
     * Intent extra keys. showInitialScreen reads both of them, and onSearch reads the shortcut
     * flag.
     */
    public static String SHORTCUT_SEARCH_EXTRA = "bundleFromShortcutSearch", TEXT_PROCESS_EXTRA = "bundleTextProcess";
    /**
     * Taken from the launching intent's "notificationType" extra, with 0 when the extra is absent.
     * Only the value 6 changes the first screen, which then becomes the truth tab.
     */
    private int notificationType = 0;

    /**
     * ButterKnife fills these bound views. onCreateViews and setupKeyboardListener use them, so
     * binding has to happen before those methods run.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout rootView;
    @BindView(R.id.navigation)
    ExtendedBottomNavigationView bottomNavigationView;
    @BindView(R.id.navCard)
    CardView navCard;

    /**
     * Taken from the bar in onCreateViews. Every tab method sets icons through it, so no tab
     * method may run before onCreateViews.
     */
    Menu bottomMenu;
    /**
     * Each tab method replaces this with a new value from fragmentManager.i(); the field keeps
     * only the most recent one.
     */
    private u fragmentTransaction;
    /**
     * Built in onCreateViews around getSupportFragmentManager().
     */
    private m fragmentManager;
    /**
     * Each of these fragments is created once in onCreateViews and reused for the life of the
     * activity. The tab methods check isAdded to decide whether a fragment still needs its first
     * placement in the container.
     */
    private MenoM3ayFragment menom3ayFragment;
    private CelebrityFragment celebrityFragment;
    private CelebrityTermsFragment celebrityTermsFragment;
    private BusinessFragment businessFragment;
    private TruthFragment truthFragment;
    private SettingsFragment settingsFragment;
    private NewMessageFragment newMessageFragment;
    private SearchFragment searchFragment;
    private TermsFragment termsFragment;
    private PrivacyFragment privacyFragment;
    private ConnectivityChecker connectivityChecker;

    /**
     * Sets each given view to GONE. A null array is skipped. A null element throws inside the
     * loop, and the exception is caught and logged, so the views after it keep their visibility.
     */
    public static void hideViews(View... v) {
        if (v != null) {
            try {
                for (View value : v) {
                    value.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }
    }

    /**
     * Offers a search for a phone number found on the clipboard. The text must be non-empty,
     * contain no lowercase letter, differ from the user's own saved number (which
     * onProfileReceived stores), and pass FontUtils.isPhoneNumber.
     */
    private void autoDetectCountryAndSearch() {
        if (!TextUtils.isEmpty(FontUtils.getClipboardText(this))) {
            String phoneNumber = FontUtils.getClipboardText(this);
            if (!phoneNumber.equalsIgnoreCase("") && !phoneNumber.matches(".*[a-z].*") && !appPreferences.getPhoneNumber().equals(phoneNumber) && FontUtils.isPhoneNumber(phoneNumber)) {
                CountryCodePicker ccp = new CountryCodePicker(this);
                ccp.setAutoDetectedCountry(true);
                ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.LOCALE_SIM_NETWORK);
                // The starting country code comes from the picker's locale, SIM and network
                // detection, with "+" in front.
                String countryCode = "+" + ccp.getSelectedCountryCode();
                // A number that starts with "+" is looked up as it stands; any other number is
                // looked up with "+" prepended. A result of 0 means no match, so the detected code
                // is kept. Otherwise countryCode becomes the picker's code for the matched prefix.
                if (phoneNumber.startsWith("+")) {
                    int code = PhoneCodeUtils.getCountryCode(phoneNumber);
                    if (code != 0) {
                        ccp.setCountryForPhoneCode(code);
                        countryCode = ccp.getSelectedCountryCode();
                    }
                } else {
                    int code = PhoneCodeUtils.getCountryCode("+" + phoneNumber);
                    if (code != 0) {
                        ccp.setCountryForPhoneCode(code);
                        countryCode = ccp.getSelectedCountryCode();
                    }
                }
                // The parse uses the original clipboard text together with whichever country code
                // was chosen above.
                ParsedPhoneNumber parsedPhoneNumber = PhoneCodeUtils.parse(phoneNumber, countryCode);
                // The dialog is scheduled 200 ms later on this thread's looper.
                // showSearchConfirmDialog checks validity and the other dialogs' flags at that
                // later moment, not now.
                new Handler().postDelayed(() -> showSearchConfirmDialog(parsedPhoneNumber, phoneNumber), 200);
            }
        }
    }


    /**
     * Points both the static homeActionListener and ownActionListener at the same anonymous
     * instance. When the activity is finishing or destroyed, the assignment is skipped and the
     * static field keeps its earlier value.
     */
    private void setupActionListener() {
        if (!isFinishing() && !isDestroyed()) {
            homeActionListener = ownActionListener = new HomeActionListener() {
                @Override
                public void onSearch(String query) {
                    // When the search tab is hidden and the activity was not opened from
                    // the search shortcut, the tab is reopened with auto search. Otherwise the
                    // query goes to SearchFragment.searchListener, which must be set by then.
                    if (SearchFragment.isHidden && !getIntent().getBooleanExtra(SHORTCUT_SEARCH_EXTRA, false)) {
                        showSearchTab(true, query);
                    } else {
                        SearchFragment.searchListener.onSearch(query);
                    }
                }

                @Override
                public void onAction(String action, Bundle bundle) {
                    // Matches exact action strings. An unknown action does nothing, and the bundle
                    // argument is not read in any case.
                    switch (action) {
                        case "services_from_settings":
                        case "services_from_menom3ay":
                            // Both services actions open the same ServiceActivity with showOffer
                            // set to 0.
                            Intent serviceIntent = new Intent(HomeActivity.this, ServiceActivity.class);
                            serviceIntent.putExtra("showOffer", 0);
                            startActivity(serviceIntent);
                            break;
                        case "search":
                            showSearchTab(false, "");
                            break;
                        case "business":
                            showBusinessTab();
                            break;
                        case "celebrity":
                            showCelebrityTab();
                            break;
                        case "new_message":
                            showNewMessageTab();
                            break;
                        case "share":
                            // Switches to the home tab first and then calls the fragment's
                            // refreshAction, which must be non-null by the time this runs.
                            showMenom3ayTab();
                            menom3ayFragment.refreshAction.onRefresh();
                            break;
                        case "terms":
                            showTermsTab();
                            break;
                        case "privacy":
                            showPrivacyTab();
                            break;
                    }
                }
            };
        }
    }

    /**
     * A true flag from the keyboard listener hides the navigation card, and a false flag shows it
     * again.
     */
    private void setNavCardVisible(boolean visibleNav) {
        if (visibleNav) {
            hideViews(navCard);
        } else {
            showViews(navCard);
        }
    }

    /**
     * The dialog appears only when the parsed number is valid and neither ShareNumberDialog nor
     * HelpDialog reports itself as showing. It receives the raw clipboard text, not the parsed
     * form.
     */
    private void showSearchConfirmDialog(ParsedPhoneNumber parsedPhoneNumber, String phoneNumber) {
        if (parsedPhoneNumber.isValid() && !ShareNumberDialog.isShowing
                && !HelpDialog.isVisible) {
            SearchConfirmDialog confirmDialog = new SearchConfirmDialog();
            confirmDialog.setStyle(0, R.style.MyAlertDialogStyle);
            confirmDialog.setConfirmNumber(phoneNumber);
            confirmDialog.show(getSupportFragmentManager(), "SearchConfirmDialog");
            // Stops further start dialogs once this one is up.
            allowDialogs = false;
        }
    }

    private void selectMenom3ayTab() {
        // Acts like a tap on the bar. If the item is not yet selected, onNavigationItemSelected
        // runs; if it already is, the empty reselection handler runs.
        bottomNavigationView.setSelectedItemId(R.id.menu_menom3ay);
    }

    /**
     * Checks the launch sources in order: a text-process extra opens search and runs it on that
     * text, the shortcut flag opens an empty search without auto search, notificationType 6 opens
     * the truth tab, and anything else opens the home tab.
     */
    private void showInitialScreen() {
        if (getIntent().hasExtra(TEXT_PROCESS_EXTRA)) {
            showSearchTab(true, getIntent().getStringExtra(TEXT_PROCESS_EXTRA));
        } else if (getIntent().getBooleanExtra(SHORTCUT_SEARCH_EXTRA, false)) {
            showSearchTab(false, "");
        } else if (notificationType == 6) {
            showTruthTab();
            // The bar listener is already set at this point, so this acts like a tap and runs
            // onNavigationItemSelected for the truth item as well.
            bottomNavigationView.setSelectedItemId(R.id.menu_truth);
        } else {
            showMenom3ayTab();
        }
    }

    /**
     * Stamps the first login time once, the first time this runs while isFirstLogin is true.
     */
    private void handlePostLogin(final Boolean loggedIn) {
        if (appPreferences.isFirstLogin()) {
            appPreferences.setFirstLoginTime(System.currentTimeMillis());
            appPreferences.setFirstLogin(false);
        }
        try {
            // The prompt needs all four checks to pass: logged in, connected, prompt enabled and
            // prompt due. Any exception here, including unboxing a null loggedIn, is caught and
            // dropped, so no prompt appears.
            if (loggedIn && connectivityChecker.isConnected(this) && appPreferences.isPromptEnabled()) {
                if (appPreferences.isPromptDue()) {
                    PostLoginPrompt.show(this);
                }
            }
        } catch (final Exception e) {
        }
    }

    /**
     * Follows the pattern shared by the tab methods. It does nothing once the activity is
     * finishing or destroyed. Otherwise it sets the status bar color, marks this tab's icon as
     * selected and the rest as unselected, passes every other fragment to m, passes the target to
     * b only if it is not yet added, then to s, and finally calls h.
     */
    private void showBusinessTab() {

        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.statusBarAccent), this);
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            // The first time this tab is shown, the fragment goes to b with the container id. On
            // later calls it is already added, so this step is skipped.
            if (!businessFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, businessFragment);
            }
            fragmentTransaction.s(businessFragment);

            fragmentTransaction.h();
            selectedMenuId = R.id.menu_business;

            // 106 makes the next back press return to the home tab.
            currentScreen = 106;
            showAdIfNeeded();
        }
    }

    /**
     * Shows HelpDialog with callerIdKey set to true. showCallerIdHelpIfAvailable passes false
     * instead. A NullPointerException here is caught, and no dialog appears.
     */
    private void showHelpDialog() {
        try {
            HelpDialog dialog = new HelpDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean(HelpDialog.callerIdKey, true);
            dialog.setArguments(bundle);
            dialog.setStyle(0, R.style.MyAlertDialogStyle);
            dialog.show(getSupportFragmentManager(), "HelpDialog");
        } catch (NullPointerException e) {
        }
    }

    /**
     * Reached from onNavigationItemSelected only after the celebrity terms have been accepted.
     * Back from here leads to the home tab.
     */
    private void showCelebrityTab() {
        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.statusBarAccent), this);
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (!celebrityFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, celebrityFragment);
            }
            fragmentTransaction.s(celebrityFragment);

            fragmentTransaction.h();
            selectedMenuId = menuCelebrityId;
            currentScreen = 106;
            showAdIfNeeded();
        }
    }

    /**
     * Shown instead of the celebrity tab while the terms are not accepted. It uses the same icons
     * and selectedMenuId as that tab, so the bar shows celebrity as selected, and
     * celebrityFragment itself is among the fragments passed to m.
     */
    private void showCelebrityTermsTab() {
        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.statusBarAccent), this);
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityFragment);

            if (!celebrityTermsFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, celebrityTermsFragment);
            }
            fragmentTransaction.s(celebrityTermsFragment);

            fragmentTransaction.h();
            selectedMenuId = menuCelebrityId;
            currentScreen = 106;
            showAdIfNeeded();
        }
    }

    /**
     * Unlike most tabs, it passes the fragment to o rather than b on first placement.
     */
    private void showMenom3ayTab() {
        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.primaryDarkColor), this);
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (!menom3ayFragment.isAdded()) {
                fragmentTransaction.o(R.id.actHome_frContainer, menom3ayFragment);
            }
            fragmentTransaction.s(menom3ayFragment);

            // Clears both SearchFragment's static pendingSearch and this instance's searchQuery
            // each time the home tab is shown.
            SearchFragment.pendingSearch = "";
            searchFragment.searchQuery = "";

            fragmentTransaction.h();
            selectedMenuId = menuMenom3ayId;
            // 0 makes the next back press finish the activity.
            currentScreen = 0;
            // After 30 ms, the bar's home item is selected. If it was not selected, this runs
            // showMenom3ayTab once more. That second round stops because the item is then already
            // selected and the reselection handler does nothing.
            new Handler().postDelayed(this::selectMenom3ayTab, 30);
        }
    }

    /**
     * Marks the truth icon as selected and leaves the status bar color unchanged. Its
     * currentScreen of 104 sends back to the truth tab; for example, truth, then a "new_message"
     * action, then back, returns to truth.
     */
    private void showNewMessageTab() {
        if (!isFinishing() && !isDestroyed()) {
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (!newMessageFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, newMessageFragment);
            }
            fragmentTransaction.s(newMessageFragment);

            fragmentTransaction.h();
            selectedMenuId = menuTruthId;
            currentScreen = 104;
        }
    }

    /**
     * Marks the settings icon as selected. Its currentScreen of 100 sends back to the settings
     * tab.
     */
    private void showPrivacyTab() {
        if (!isFinishing() && !isDestroyed()) {
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(celebrityTermsFragment);
            if (!privacyFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, privacyFragment);
            }
            fragmentTransaction.s(privacyFragment);

            fragmentTransaction.h();
            selectedMenuId = menuSettingsId;

            currentScreen = 100;
        }
    }

    /**
     * The bundle carries the query text as "search_data" and the auto-search flag as
     * "auto_search". It is built before the lifecycle check, and the fragment receives it whether
     * or not it is already added.
     */
    private void showSearchTab(boolean apiCall, String textProcess) {
        Bundle bundle = new Bundle();
        bundle.putString("search_data", textProcess);
        bundle.putBoolean("auto_search", apiCall);

        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.statusBarAccent), this);
            // Search sits under the home item, so the home icon is marked as selected and
            // selectedMenuId becomes the home id.
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (searchFragment.isAdded()) {
                searchFragment.setArguments(bundle);
            } else {
                searchFragment.setArguments(bundle);
                // Only search is placed with a tag, "searchFragment", through p.
                fragmentTransaction.p(R.id.actHome_frContainer, searchFragment,
                        "searchFragment");
            }
            fragmentTransaction.s(searchFragment);

            fragmentTransaction.h();
            // Shows the keyboard for whichever view currently has focus.
            KeyboardUtils.setKeyboardVisible(this, getCurrentFocus(), true);
            selectedMenuId = menuMenom3ayId;
            // 106 makes back return to the home tab.
            currentScreen = 106;
        }
    }

    /**
     * Also the destination of back from terms and privacy. Its own currentScreen of 106 then sends
     * the next back to the home tab.
     */
    private void showSettingsTab() {
        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.primaryDarkColor), this);
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (!settingsFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, settingsFragment);
            }
            fragmentTransaction.s(settingsFragment);

            fragmentTransaction.h();
            selectedMenuId = menuSettingsId;
            currentScreen = 106;
        }
    }

    private void showShareNumberDialog() {
        ShareNumberDialog confirmDialog = new ShareNumberDialog();
        confirmDialog.setStyle(0, R.style.MyAlertDialogStyle);
        confirmDialog.show(getSupportFragmentManager(), "ShareNumberDialog");
    }

    private void showTermsTab() {
        if (!isFinishing() && !isDestroyed()) {
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah_unselected);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(truthFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (!termsFragment.isAdded()) {
                fragmentTransaction.b(R.id.actHome_frContainer, termsFragment);
            }
            fragmentTransaction.s(termsFragment);

            fragmentTransaction.h();
            selectedMenuId = menuSettingsId;

            currentScreen = 100;
        }
    }

    /**
     * Like the home tab, it places its fragment through o on first placement. Back from here leads
     * to the home tab.
     */
    private void showTruthTab() {
        if (!isFinishing() && !isDestroyed()) {
            fontHelper.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.primaryDarkColor), this);
            bottomMenu.findItem(R.id.menu_menom3ay).setIcon(R.drawable.menom3ay_unselected);
            bottomMenu.findItem(R.id.menu_celebrity).setIcon(R.drawable.celebrity_unselected);
            bottomMenu.findItem(R.id.menu_business).setIcon(R.drawable.business_unselected);
            bottomMenu.findItem(R.id.menu_settings).setIcon(R.drawable.settings_unselected);
            bottomMenu.findItem(R.id.menu_truth).setIcon(R.drawable.bsarahah);

            fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(businessFragment);
            fragmentTransaction.m(settingsFragment);
            fragmentTransaction.m(celebrityFragment);
            fragmentTransaction.m(newMessageFragment);
            fragmentTransaction.m(termsFragment);
            fragmentTransaction.m(menom3ayFragment);
            fragmentTransaction.m(searchFragment);
            fragmentTransaction.m(privacyFragment);
            fragmentTransaction.m(celebrityTermsFragment);

            if (!truthFragment.isAdded()) {
                fragmentTransaction.o(R.id.actHome_frContainer, truthFragment);
            }
            fragmentTransaction.s(truthFragment);
            fragmentTransaction.h();
            selectedMenuId = menuTruthId;
            currentScreen = 106;
        }
    }

    /**
     * Builds a non-cancelable dialog that carries the message under UpdateAppDialog.messageKey.
     */
    private void showUpdateAppDialog(String message) {
        UpdateAppDialog confirmDialog = new UpdateAppDialog();
        confirmDialog.setStyle(0, R.style.MyAlertDialogStyle);
        Bundle bundle = new Bundle();
        bundle.putString(UpdateAppDialog.messageKey, message);
        confirmDialog.setArguments(bundle);
        confirmDialog.setCancelable(false);
        if (confirmDialog.isVisible()) return;
        // The tag lookup keeps a second copy from being shown while one is already in the fragment
        // manager, for example when onUpdateRequired arrives twice.
        if (getSupportFragmentManager().findFragmentByTag("UpdateAppDialog") == null) {
            confirmDialog.show(getSupportFragmentManager(), "UpdateAppDialog");
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Sets each given view to VISIBLE. Null handling matches hideViews: a null array is skipped,
     * and a null element stops the loop and is logged.
     */
    public static void showViews(View... v) {
        if (v != null) {
            try {
                for (View value : v) {
                    value.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }
    }

    /**
     * The help dialog appears only when some activity resolves the caller id intent. If
     * getCallerIdIntent returns null, requireNonNull throws, the exception is caught, and nothing
     * is shown.
     */
    private void showCallerIdHelpIfAvailable(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm.resolveActivity(
                    Objects.requireNonNull(CallerIdIntents.getCallerIdIntent(this)),
                    PackageManager.MATCH_DEFAULT_ONLY) != null) {
                HelpDialog dialog = new HelpDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean(HelpDialog.callerIdKey, false);
                dialog.setArguments(bundle);
                dialog.setStyle(0, R.style.MyAlertDialogStyle);
                dialog.show(getSupportFragmentManager(), "HelpDialog");
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onUpdateRequired(String message) {
        showUpdateAppDialog(message);
    }

    /**
     * A response with status 3 or an empty user name changes nothing. Otherwise the fields are
     * copied into viewModel and then saved together in one saveUser call.
     */
    @Override
    public void onProfileReceived(ApiResponse response) {
        if (response.getStatus() != 3 && !TextUtils.isEmpty(response.getUserName())) {
            viewModel.setName(response.getUserName());
            viewModel.setUserId(response.getUserId());
            viewModel.setToken(response.getToken());
            viewModel.setEmail(response.getEmail());
            viewModel.setDeviceId(response.getDeviceId());
            viewModel.setApiKey(response.getApiKey());
            viewModel.setCountryCode(response.getCountryCode());
            viewModel.setGender(response.getGender());
            viewModel.setImagePath(response.getImageUrl());
            viewModel.setProfileLink(response.getProfileLink());
            viewModel.setPhone(response.getPhoneNumber());
            viewModel.setExpiryDate(response.getExpiryDate());
            appPreferences.saveUser(viewModel);
            appPreferences.setNewUser(response.isNewUser());
            // The stored phone number is what autoDetectCountryAndSearch compares against so it
            // skips the user's own number.
            appPreferences.setPhoneNumber(response.getPhoneNumber());
            handlePostLogin(response.isLoggedIn());
        }
    }

    @Override
    public void onAuthError(String message) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CallerIdHelper.ROLE_REQUEST_CODE) {
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                if (CallerIdHelper.isRoleAvailable(this) && connectivityChecker.isConnected(this)
                        && Settings.canDrawOverlays(this) && CallerIdHelper.isRoleHeld(this)) {
                    AppController.fromContext(AppController.getInstance()).updateContactCard(Boolean.TRUE, null, null);
                }
            }

        } else {
            Fragment f = getSupportFragmentManager().findFragmentByTag("service");
            if (f != null) f.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {

        switch (currentScreen) {
            case 0:
                finish();
                break;
            case 100:
                showSettingsTab();
                break;
            case 104:
                showTruthTab();
                break;
            default:
                showAdIfNeeded();
                showMenom3ayTab();
                break;
        }

        // Runs in every case, including right after finish(). It acts like a tap on the bar item
        // recorded by the tab method that just ran.
        bottomNavigationView.setSelectedItemId(selectedMenuId);
        KeyboardUtils.setKeyboardVisible(this, getCurrentFocus(), false);
    }

    @Override
    protected void onDestroy() {
        // Resets both flags, so anything reading them treats the screen as gone.
        super.onDestroy();
        isStarted = false;
        allowDialogs = false;
        if (homeActionListener == ownActionListener) {
            homeActionListener = null;
        }
        // Called both here and in onStart.
        CallerIdHelper.updateService(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stopped home no longer takes pushes as in-app messages, so they come as notifications.
        isStarted = false;
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onStart() {
        // Sets the flags before syncing. checkSessionAndSync may still send the user to login and
        // finish this activity.
        super.onStart();
        allowDialogs = true;
        isStarted = true;
        checkSessionAndSync();
        CallerIdHelper.updateService(this);
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }

    /**
     * Returns true for every item, so the bar marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_menom3ay:
                showMenom3ayTab();
                break;
            case R.id.menu_celebrity:
                // The celebrity item leads to the terms screen until appPreferences records that
                // the terms were accepted.
                if (appPreferences.isCelebrityTermsAccepted()) {
                    showCelebrityTab();
                } else {
                    showCelebrityTermsTab();
                }
                break;
            case R.id.menu_business:
                showBusinessTab();
                break;
            case R.id.menu_truth:
                showTruthTab();
                break;
            case R.id.menu_settings:
                showSettingsTab();
                break;
        }
        return true;
    }

    /**
     * Returns null if building the body throws a JSONException or a NullPointerException, for
     * example when LocaleUtils.getLocale returns null. The caller treats null as a lost session.
     */
    private JSONObject buildRequestBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", viewModel.getUserId());
            body.put("api_key", viewModel.getApiKey());
            body.put("device_id", viewModel.getDeviceId());
            body.put("locale", Objects.requireNonNull(LocaleUtils.getLocale(HomeActivity.this)).getLanguage());
            body.put("build", "a-8");
            body.put("v", 8);
            body.put("phase", 2);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    private void readNotificationType() {
        notificationType = getIntent().getIntExtra("notificationType", 0);
    }

    /**
     * Reloads both objects from storage when either is missing, so a freshly restored instance
     * still has user data.
     */
    private void checkSessionAndSync() {
        if (viewModel == null || appPreferences == null) {
            appPreferences = new AppPreferences(this);
            viewModel = appPreferences.getLoginResponse();
        }
        // A null body clears the saved user, marks the session as logged out and new, opens
        // LoginActivity and finishes every activity in the task.
        if (buildRequestBody() == null) {
            appPreferences.saveUser(null);
            appPreferences.setLoggedIn(Boolean.FALSE);
            appPreferences.setNewUser(true);
            openActivity(LoginActivity.class);
            finishAffinity();
        } else {
            ApiClient apiService = new ApiClientImpl(this);
            // The body is built a second time from the same state, encoded through encodePayload
            // and sent with 8 as the second argument.
            apiService.syncProfile(encodePayload(Objects.requireNonNull(buildRequestBody()).toString()),
                    8);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    /**
     * Order matters: bottomMenu and all ten fragments must exist before showInitialScreen, and the
     * bar listeners are attached first so the setSelectedItemId calls in the tab methods reach
     * onNavigationItemSelected.
     */
    public void onCreateViews() {
        bottomMenu = bottomNavigationView.getMenu();
        // A null tint list lets the selected and unselected drawables show in their own colors.
        bottomNavigationView.setItemIconTintList(null);
        rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menom3ayFragment = MenoM3ayFragment.newInstance();
        celebrityFragment = CelebrityFragment.newInstance();
        celebrityTermsFragment = CelebrityTermsFragment.newInstance();
        businessFragment = BusinessFragment.newInstance();
        truthFragment = TruthFragment.newInstance();
        settingsFragment = SettingsFragment.newInstance();
        newMessageFragment = NewMessageFragment.newInstance();
        searchFragment = SearchFragment.newInstance();
        termsFragment = TermsFragment.newInstance();
        privacyFragment = PrivacyFragment.newInstance();
        Bundle termsBundle = new Bundle();
        // Terms and privacy share this one Bundle, both with bundleKeyToAccept set to false.
        termsBundle.putBoolean(TermsFragment.bundleKeyToAccept, false);
        termsFragment.setArguments(termsBundle);
        privacyFragment.setArguments(termsBundle);

        fragmentManager = new m(getSupportFragmentManager());
        fragmentTransaction = fragmentManager.i();

        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.setOnNavigationItemReselectedListener(this);
        showInitialScreen();
    }

    @Override
    protected void initViews() {
        connectivityChecker = new ConnectivityChecker(HomeActivity.this);
        readNotificationType();
        onCreateViews();
        setupActionListener();
        setupKeyboardListener();
        // Only one dialog is shown per start: caller id help first, then clipboard search or number sharing.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            // On API 29 or higher, the caller id help is offered once: it needs the question not
            // yet asked, the role available but not held, overlay permission granted, and a
            // connection. If shown, the method returns here.
            if (!appPreferences.isCallerIdAsked() && CallerIdHelper.isRoleAvailable(this) && !CallerIdHelper.isRoleHeld(this) && OverlayPermission.isGranted(this) && connectivityChecker.isConnected(this)) {
                showHelpDialog();
                return;
            }
            // Reached whenever the help above was not shown, so the question counts as asked even
            // when the role is unavailable.
            appPreferences.setCallerIdAsked(true);
        }
        if (appPreferences.isCallerIdHelpPending()) {
            showCallerIdHelpIfAvailable(this);
        } else if (android.os.Build.VERSION.SDK_INT < 29 || appPreferences.isNumberShared() || SearchConfirmDialog.isShowing) {
            autoDetectCountryAndSearch();
            return;
        } else {
            showShareNumberDialog();
        }
        // Runs after the caller id help branch or the share number dialog, whether or not a dialog
        // actually appeared.
        allowDialogs = false;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected boolean showBackArrow() {
        return false;
    }

    /**
     * Passes the JSON text through PayloadUtils.translate before it is sent.
     */
    public String encodePayload(String payload) {
        return PayloadUtils.translate(payload);
    }

    public void setupKeyboardListener() {
        // Each visibility change reported for rootView is passed to setNavCardVisible.
        KeyboardUtils.addVisibilityListener(rootView, this::setNavCardVisible);
    }
}
