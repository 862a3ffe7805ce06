/*
 * Shows the user's settings: profile name, phone and picture, a notifications switch, a
 * contact-card switch, and entries that open dialogs or pass actions to the home screen. initViews
 * creates the presenter and permission checker before bindUserData fills views from stored
 * preferences. onStart then sets fonts and guest or premium visibility, and onResume refreshes
 * name and phone. Turning on the contact card walks a chain of system screens (runtime
 * permissions, overlay permission, then the caller ID role or notification listener settings), and
 * each step returns through onActivityResult or onRequestPermissionsResult, which continues the
 * chain or enables the card. Toggling notifications sends a JSON payload through the presenter,
 * and onProfileUpdated stores the outcome.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.services.ContactCardService;
import com.zendador.menoma3ay.application.services.OverlayPermission;
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;
import com.zendador.menoma3ay.screen.usersettings.repository.SettingsRepository;
import com.zendador.menoma3ay.screen.usersettings.model.ProfileUpdateResult;
import com.zendador.menoma3ay.screen.usersettings.presenter.SettingsPresenter;
import com.zendador.menoma3ay.screen.usersettings.presenter.SettingsPresenterImpl;

import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the notifications switch's listener; the contact-card switch gets no listener
 * here and is only set from code.
 */
public class SettingsFragment extends BaseFragment implements SettingsView, CompoundButton.OnCheckedChangeListener{

    private static final String TAG = SettingsFragment.class.getSimpleName();
    @BindView(R.id.fragSetting_crownIv)
    AppCompatImageView fragSetting_crownIv;
    @BindView(R.id.fragSetting_settingTv)
    AppCompatTextView fragSetting_settingTv;
    @BindView(R.id.fragSetting_aboutTv)
    AppCompatTextView fragSetting_aboutTv;
    @BindView(R.id.fragSetting_aboutMMTv)
    AppCompatTextView fragSetting_aboutMMTv;
    @BindView(R.id.fragSetting_PrivacyTv)
    AppCompatTextView fragSetting_PrivacyTv;
    @BindView(R.id.fragSetting_notificationTv)
    AppCompatTextView fragSetting_notificationTv;
    @BindView(R.id.fragSetting_notifyDescTv)
    AppCompatTextView fragSetting_notifyDescTv;
    @BindView(R.id.fragSetting_serviceTv)
    AppCompatTextView fragSetting_serviceTv;
    @BindView(R.id.fragSetting_servicesDescTv)
    AppCompatTextView fragSetting_servicesDescTv;
    @BindView(R.id.fragSetting_termsTv)
    AppCompatTextView fragSetting_termsTv;
    @BindView(R.id.fragSetting_contactCardTv)
    AppCompatTextView fragSetting_contactCardTv;
    @BindView(R.id.fragSetting_contactUsTv)
    AppCompatTextView fragSetting_contactUsTv;
    @BindView(R.id.fragSetting_logoutTv)
    AppCompatTextView fragSetting_logoutTv;
    @BindView(R.id.fragSetting_view11)
    View fragSetting_view11;
    @BindView(R.id.contactCard_s)
    SwitchCompat contactCardS;
    @BindView(R.id.notify_s)
    SwitchCompat notifyS;
    @BindView(R.id.user_logo_profileIv)
    AppCompatImageView userLogoProfileIv;
    @BindView(R.id.user_profileCiv)
    AppCompatImageView userProfileCiv;
    @BindView(R.id.fragSetting_writingIv)
    AppCompatImageView writingIv;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.fragSetting_logoutDescTv)
    AppCompatTextView logoutDescTv;
    @BindView(R.id.fragSetting_contactCardDescTv)
    AppCompatTextView contactCardDesc;

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initViews(View root) {
        // Both objects must exist before any click or switch change, since
        // requestContactCardPermission, onCheckedChanged and onDestroy use them. The listener is
        // attached before bindUserData, so setting notifyS from preferences there calls
        // onCheckedChanged, and so the presenter, whenever the stored value differs from the
        // switch's current state.
        permissionHelper = new ConnectivityChecker(getContext());
        presenter = new SettingsPresenterImpl(this,new SettingsRepository());
        if (notifyS  != null) {
            notifyS.setOnCheckedChangeListener(this);
        }
        bindUserData();

    }

    /**
     * Builds the request body from the stored login's user id and key plus the current
     * DeviceTokenHolder.token. A JSONException is only printed, and the object built so far is
     * still returned.
     */
    private JSONObject buildNotificationPayload(boolean isChecked) {

        String userId = preferences.getLoginResponse().getUserId();
        String api_key = preferences.getLoginResponse().getApiKey();
        String deviceId = DeviceTokenHolder.token;

        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("api_key", api_key);
            json.put("gets_notifications", isChecked);
            json.put("build", "a-8");
            json.put("device_id", deviceId);

            json.put("device_type", "a");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The name's font follows its script: right-to-left text gets the default typeface,
        // anything else the title typeface. It reads the text already in nameTv, set by
        // bindUserData or an earlier onResume.
        if (FontUtils.isRtlText(nameTv.getText().toString()))
            nameTv.setTypeface(getDefaultTypeface());
        else
            nameTv.setTypeface(getTitleTypeface());
        phoneTv.setTypeface(getBoldTypeface());
        fragSetting_aboutTv.setTypeface(getRegularTypeface());
        fragSetting_aboutMMTv.setTypeface(getRegularTypeface());
        fragSetting_notificationTv.setTypeface(getRegularTypeface());
        fragSetting_notifyDescTv.setTypeface(getBoldTypeface());
        fragSetting_serviceTv.setTypeface(getRegularTypeface());
        fragSetting_servicesDescTv.setTypeface(getBoldTypeface());
        fragSetting_termsTv.setTypeface(getRegularTypeface());
        fragSetting_contactUsTv.setTypeface(getRegularTypeface());
        fragSetting_logoutTv.setTypeface(getRegularTypeface());
        logoutDescTv.setTypeface(getBoldTypeface());
        fragSetting_settingTv.setTypeface(getRegularTypeface());
        contactCardDesc.setTypeface(getBoldTypeface());
        fragSetting_contactCardTv.setTypeface(getRegularTypeface());
        fragSetting_PrivacyTv.setTypeface(getRegularTypeface());

        // The crown is shown only to users who are not premium.
        if (preferences.isPremium())
            fragSetting_crownIv.setVisibility(View.GONE);
        else {

            fragSetting_crownIv.setVisibility(View.VISIBLE);
        }

        // Guests get the plain logout description and no edit icon. Signed-in users see the
        // logout_desc_number string, a space, then the phone.
        if (preferences.isGuest()) {
            writingIv.setVisibility(View.INVISIBLE);
            logoutDescTv.setText(getResources().getString(R.string.logout_desc));
        } else  {
            writingIv.setVisibility(View.VISIBLE);
            logoutDescTv.setText(getString(R.string.logout_desc_number) + ' ' + super.presenter.getPhone());
        }

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Log.d("TestCallerIdPermssion", "requestCode: "+requestCode);
        // The overlay screen has returned; the check runs after a short delay in
        // PermissionCheckTask rather than at once.
        if (requestCode == overlayRequestCode) {
            new PermissionCheckTask().execute();
        }
        // Both the notification listener screen and the caller ID role request return here; the
        // card is enabled only when overlay permission is granted and the role is held.
        if ((requestCode == callerIdRequestCode ||
                requestCode == CallerIdHelper.ROLE_REQUEST_CODE) &&
                OverlayPermission.isGranted(getContext())) {
            if (CallerIdHelper.isRoleHeld(requireContext()))
                enableContactCard();
        }
        // Result of the edit-image flow, carrying the extras written by createResultIntent. A
        // non-empty name replaces the shown one. A non-empty image URL is loaded as a
        // circle-cropped picture. An empty one falls back to the presenter's stored image path,
        // and only when that is also null or empty is the logo shown over the placeholder.
        if (requestCode == imageRequestCode && data != null) {
            String imageUrl = data.getStringExtra("IMAGE_URL");
            String name = data.getStringExtra("NAME");
            if (!name.equals("")) {
                nameTv.setText(name);
            }
            if (!imageUrl.equals("")) {
                // The logo view is hidden whenever a real picture is being loaded.
                userLogoProfileIv.setVisibility(View.GONE);
                RequestOptions requestOptions = new RequestOptions();
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(this)
                                .load(imageUrl)
                                .apply(RequestOptions.circleCropTransform())
                                .apply(
                                        requestOptions
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .error(R.drawable.profile_placeholder)
                                                .placeholder(R.drawable.profile_placeholder));

                // Glide loads asynchronously; the placeholder shows until it finishes and is
                // reused on error, and ALL caches both the fetched data and the transformed
                // result.
                requestBuilder.into(userProfileCiv);
            } else {
                if (!(super.presenter.getImagePath() == null || super.presenter.getImagePath().equals(""))) {

                    RequestOptions requestOptions = new RequestOptions();
                    RequestBuilder<Drawable> requestBuilder =
                            Glide.with(this)
                                    .load(super.presenter.getImagePath())
                                    .apply(RequestOptions.circleCropTransform())
                                    .apply(
                                            requestOptions
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .error(R.drawable.profile_placeholder)
                                                    .placeholder(R.drawable.profile_placeholder));

                    requestBuilder.into(userProfileCiv);
                    // Returns early so the logo and placeholder steps below are skipped while the
                    // stored picture loads.
                    return;
                }

                userLogoProfileIv.setVisibility(View.VISIBLE);
                // The bitmap is cleared before the placeholder resource is set.
                userProfileCiv.setImageBitmap(null);
                userProfileCiv.setImageResource(R.drawable.profile_placeholder);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class's onDestroy.
        presenter.onDestroy();
    }

    @OnClick({R.id.fragSetting_PrivacyTv, R.id.fragSetting_aboutMMTv, R.id.fragSetting_aboutTv,
            R.id.fragSetting_contactCardDescTv, R.id.fragSetting_contactCardTv,
            R.id.fragSetting_contactUsTv, R.id.fragSetting_containerImageCv, R.id.fragSetting_writingIv,
            R.id.fragSetting_logoutDescTv, R.id.fragSetting_logoutTv, R.id.fragSetting_serviceTv,
            R.id.fragSetting_servicesDescTv, R.id.fragSetting_termsTv})
    public void onClickView(final View view) {
        // An IllegalStateException from any branch, such as requireActivity on a detached
        // fragment, is swallowed, so a late click does nothing.
        try {
            switch (view.getId()) {
                case R.id.fragSetting_aboutTv:
                case R.id.fragSetting_aboutMMTv:
                    showAboutDialog();
                    break;
                case R.id.fragSetting_logoutTv:
                case R.id.fragSetting_logoutDescTv:
                    // Guests go to login with a flag marking settings as the origin; signed-in
                    // users get the logout dialog.
                    if (preferences.isGuest()) {
                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                        intent.putExtra("bundle_from_settings", true);
                        startActivity(intent);
                    } else {
                        showLogoutDialog();
                    }
                    break;
                case R.id.fragSetting_contactUsTv:
                    showContactUsDialog();
                    break;
                case R.id.fragSetting_serviceTv:
                case R.id.fragSetting_servicesDescTv:
                    // These entries are handled by HomeActivity's static listener, keyed by a
                    // string and given no payload.
                    HomeActivity.homeActionListener.onAction("services_from_settings",null);
                    break;
                case R.id.fragSetting_termsTv:
                    HomeActivity.homeActionListener.onAction("terms",null);
                    break;
                case R.id.fragSetting_PrivacyTv:
                    HomeActivity.homeActionListener.onAction("privacy",null);
                    break;
                case R.id.fragSetting_contactCardTv:
                case R.id.fragSetting_contactCardDescTv:
                    requestContactCardPermission();
                    break;
                case R.id.fragSetting_containerImageCv:
                case R.id.fragSetting_writingIv:
                    // Editing the picture needs a phone number; with a null or empty phone the
                    // click is ignored.
                    if (super.presenter.getPhone() == null || super.presenter.getPhone().isEmpty())
                        return;

                    showEditImageDialog();
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new value is only kept in the field here; preferences get it when onProfileUpdated
        // runs, and onError leaves them unchanged.
        notificationsEnabled = isChecked;
        String API_CALL = buildNotificationPayload(isChecked).toString();
        API_CALL = translate(API_CALL);
        presenter.updateNotificationSettings(API_CALL, 8);
    }

    @Override
    public void onProfileUpdated(ProfileUpdateResult result) {
        // Results arriving after the fragment is detached are dropped. A non-empty image URL
        // becomes the base presenter's image path and is saved with the user, while the
        // notification flag from the last switch change is stored either way.
        if (isAdded()) {
            if (!TextUtils.isEmpty(result.getImageUrl()))
            {
                super.presenter.setImagePath(result.getImageUrl());
                preferences.saveUser(super.presenter);
            }

            preferences.setNotificationsEnabled(notificationsEnabled);
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    private boolean isNotificationListenerEnabled() {
        // A missing listener setting is treated as not enabled
        try {
            // Enabled listeners are stored as one string, and the check is a substring match on
            // this app's package name. A missing setting makes contains throw, and that case is
            // caught below.
            return Settings.Secure.getString(requireActivity().getContentResolver(), "enabled_notification_listeners")
                    .contains(getActivity().getPackageName());
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    private void enableContactCard() {
        // The switch is checked before the controller call, so it stays checked even when
        // updateContactCard throws a SecurityException, which is ignored.
        contactCardS.setChecked(true);
        AppController controller = getAppController(getActivity());
        try {
            controller.updateContactCard(Boolean.TRUE, null, null);
        } catch (SecurityException ignored) {
        }
    }

    private void disableContactCard() {
        // Unchecks the switch and stops ContactCardService directly, without going through the
        // controller.
        contactCardS.setChecked(false);
        Intent intent = new Intent(getActivity(), ContactCardService.class);
        requireActivity().stopService(intent);
    }

    private AppController getAppController(Context context) {
        return AppController.fromContext(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Name and phone come from the base presenter on every resume, replacing what bindUserData
        // read from preferences.
        nameTv.setText(super.presenter.getName());
        phoneTv.setText(super.presenter.getPhone());
    }

    private void bindUserData() {

        // The contact-card switch reflects CallerIdHelper.isEnabled only at setup time.
        contactCardS.setChecked(CallerIdHelper.isEnabled(requireContext()));

        // The logo is hidden up front, but the picture loads only with a non-empty image path and
        // a live network; otherwise the image view keeps whatever it shows.
        userLogoProfileIv.setVisibility(View.GONE);

        if (super.presenter.getImagePath() != null && !super.presenter.getImagePath().equals("")) {
            if (NetworkUtils.isConnected(getActivity())) {
                RequestOptions requestOptions = new RequestOptions();
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(this)
                                .load(super.presenter.getImagePath())
                                .apply(RequestOptions.circleCropTransform())
                                .apply(
                                        requestOptions
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .error(R.drawable.profile_placeholder)
                                                .placeholder(R.drawable.profile_placeholder));

                requestBuilder.into(userProfileCiv);
            }
        }
        // These values come from preferences here, while s2 reads them from super.presenter.
        nameTv.setText(preferences.getLoginResponse().getName());
        phoneTv.setText(preferences.getLoginResponse().getPhone());
        notificationsEnabled = preferences.isNotificationsEnabled();
        notifyS.setChecked(notificationsEnabled);

        // Guests see the login label on the same entry that signed-in users use to log out.
        if (preferences.isGuest())
            fragSetting_logoutTv.setText(getString(R.string.login));
    }

    private void requestContactCardPermission() {
        Intent intent;

        // With caller ID already enabled, the click goes straight to the overlay screen on API 23
        // and above, or to notification listener settings below that. Otherwise the chain checks,
        // in order, runtime permissions, overlay permission, the caller ID role on API 29 and
        // above, then the notification listener below API 29. Each missing step launches its
        // screen and returns, and the result handlers continue from there.
        if (CallerIdHelper.isEnabled(requireContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestOverlayPermission();
            } else {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                startActivityForResult(intent, callerIdRequestCode);
            }
        } else {
            if (!permissionHelper.hasPermissions(getContext())) {
                permissionHelper.requestPermissions(this);
                return;
            }
            if (!OverlayPermission.isGranted(getContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestOverlayPermission();
                    return;
                }
                // Below API 23 a missing overlay permission ends the flow with nothing launched.
                return;
            }

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && CallerIdHelper.isRoleAvailable(requireContext()) &&
                    !CallerIdHelper.isRoleHeld(requireContext())) {
                CallerIdHelper.requestCallerIdRole(this);
                return;
            }

            // On API 29 and above, reaching this point launches nothing further.
            if (!isNotificationListenerEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                startActivityForResult(intent, callerIdRequestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 3 with a non-empty result is handled. The loop ANDs every entry, so a
        // single denial, e.g. {GRANTED, DENIED}, leaves permissionGranted false.
        if (requestCode == 3 && grantResults.length > 0) {
            boolean permissionGranted = true;
            for (int i : grantResults) {
                permissionGranted = (i == PackageManager.PERMISSION_GRANTED) && permissionGranted;
            }

            if (permissionGranted) {
                permissionHelper.finishPermissionRequest();
                // With permissions in place, the card is enabled if overlay and role are already
                // granted. Otherwise the overlay screen opens, or, once overlay is granted, the
                // role request on API 29 and above where available, else notification listener
                // settings.
                if (OverlayPermission.isGranted(getContext()) && CallerIdHelper.isRoleHeld(requireContext())) {
                    enableContactCard();
                } else {
                    if (!OverlayPermission.isGranted(getContext())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestOverlayPermission();
                        }
                    } else {
                        if (!OverlayPermission.isGranted(getContext())) {
                            return;
                        }
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && CallerIdHelper.isRoleAvailable(requireContext())) {
                            CallerIdHelper.requestCallerIdRole(this);
                        } else {
                            startActivityForResult(
                                    new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                                    callerIdRequestCode
                            );
                        }
                    }
                }
            }
        }

        // The base handler is called for every request code, including 3.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the result read in onActivityResult's image branch; the extra keys must match the
     * ones read there.
     */
    static Intent createResultIntent(String imageUrl, String name) {
        Intent intent = new Intent();
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("NAME", name);
        return intent;
    }

    private void showLogoutDialog() {
        DialogFragment logoutDialog = com.zendador.menoma3ay.screen.settings.view.LogoutDialog.newInstance();

        logoutDialog.setStyle(0, R.style.MyAlertDialogStyle);
        // Adding is skipped when a fragment with this tag is already in the child manager; the new
        // instance is then discarded.
        if (getChildFragmentManager().findFragmentByTag("dialog logout") == null)
            getChildFragmentManager().beginTransaction().add(logoutDialog, "dialog logout").commit();
    }

    private void showContactUsDialog() {
        DialogFragment contactUsDialog = ContactUsDialog.newInstance();

        contactUsDialog.setStyle(0, R.style.MyAlertDialogStyle);
        if (getChildFragmentManager().findFragmentByTag("dialog contact us") == null)
            getChildFragmentManager().beginTransaction().add(contactUsDialog, "dialog contact us").commit();
    }

    private void showAboutDialog() {
        DialogFragment aboutDialog = com.zendador.menoma3ay.screen.settings.view.AboutDialog.newInstance();

        aboutDialog.setStyle(0, R.style.MyAlertDialogStyle);
        if (getChildFragmentManager().findFragmentByTag("dialog about") == null)
            getChildFragmentManager().beginTransaction().add(aboutDialog, "dialog about").commit();
    }

    private void showEditImageDialog() {
        EditImageProfileDialog editImageDialog = EditImageProfileDialog.newInstance();
        editImageDialog.setStyle(0, R.style.MyAlertDialogStyle);
        // Request code 10 matches imageRequestCode, the code onActivityResult checks for the image
        // result. Unlike the other dialogs, this one goes to the parent manager with no tag check.
        editImageDialog.setTargetFragment(this, 10);
        getParentFragmentManager().beginTransaction().add(editImageDialog, "dialog edit image").commit();
    }

    private void requestOverlayPermission() {
        // Opens the system overlay screen for this app's package; the result returns under
        // overlayRequestCode and is checked by PermissionCheckTask.
        startActivityForResult(
                new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + requireActivity().getPackageName())),
                overlayRequestCode);
    }


    /**
     * Rechecks the contact-card permissions after the overlay screen returns. The inner task holds
     * the fragment, so onPostExecute first confirms it is still added. It then enables the card,
     * asks for the next step (the role on API 29 and above where available, else notification
     * listener settings), or unchecks the card and stops its service when overlay is still denied.
     */
    @SuppressLint("StaticFieldLeak")
    private class PermissionCheckTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Give the overlay permission time to settle before checking it
                Thread.sleep(450);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!isAdded()) {
                return;
            }
            if (OverlayPermission.isGranted(getContext()) && CallerIdHelper.isRoleHeld(requireContext())) {
                enableContactCard();
            } else if (OverlayPermission.isGranted(getContext())) {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && CallerIdHelper.isRoleAvailable(requireContext())) {
                    CallerIdHelper.requestCallerIdRole(SettingsFragment.this);
                } else {
                    startActivityForResult(
                            new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                            callerIdRequestCode
                    );
                }
            } else if (!OverlayPermission.isGranted(getContext())) {
                disableContactCard();
            }
        }
    }

    /**
     * Last value chosen on the notifications switch, saved to preferences in onProfileUpdated.
     */
    private boolean notificationsEnabled;
    private ConnectivityChecker permissionHelper;
    /**
     * The presenter created in initViews. super.presenter, used for name, phone and image path, is
     * a separate field of the base class.
     */
    private SettingsPresenter presenter;
    /**
     * onActivityResult branches on these request codes, so they must differ from each other, from
     * imageRequestCode and from CallerIdHelper.ROLE_REQUEST_CODE.
     */
    private final int callerIdRequestCode = 1724;
    public static boolean sEnableCallerIdPrompt = true;
    private final int overlayRequestCode = 1824;

    /**
     * Must match the code passed to setTargetFragment in showEditImageDialog.
     */
    static int imageRequestCode = 10;
}
