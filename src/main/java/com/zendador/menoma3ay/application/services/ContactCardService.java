/*
 * Shows a floating overlay card that looks up a phone number and displays the matched names,
 * number, network and photo, with actions to dial, open a WhatsApp chat, save the contact or open
 * more details. A lookup starts from three places: the first start intent (number and country code
 * extras, after 300 ms), the static listener set in onCreate, or a clipboard change holding a
 * phone-like number. loadContact renders a hit from the recent-contacts store at once; otherwise
 * it posts a JSON request through Retrofit, and requestContact renders the result, retries or
 * shows an error. The overlay window is built once in onCreate and reused: resetOverlay shows it
 * in a searching state, clearResults blanks it, and scheduleReset hides it four seconds after an
 * error. The service runs in the foreground with the notification passed in its start intent.
 */
package com.zendador.menoma3ay.application.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.application.data.session.SessionCleaner;
import com.zendador.menoma3ay.application.data.local.DeviceIdProvider;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ErrorReporter;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.application.network.errors.NoNetworkException;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.screen.contact.model.ContactResponse;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.search.view.MoreInfoActivity;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;
import com.zendador.menoma3ay.screen.splash.SplashActivity;
import com.zendador.menoma3ay.utils.views.ViewTouchListener;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ContactSaver;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.PhoneParser;
import com.zendador.menoma3ay.utils.WhatsAppHelper;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.ViewHelper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends IntentService but overrides onStartCommand without calling super, so onHandleIntent
 * never runs and all work here happens on the main thread.
 */
public class ContactCardService extends IntentService {
    /**
     * Static so hideOverlay can reach the view without an instance; it holds the card most
     * recently inflated by createOverlayView.
     */
    private static ConstraintLayout overlayLayout;
    private ImageView logoImage;

    private ConstraintLayout mainLayout;
    private View lineView;

    /**
     * Store of previously looked-up contacts: loadContact reads it before calling the server and
     * wipes it when the cache expires, and each successful server result is saved into it.
     * initDependencies replaces it with a new instance on every call.
     */
    private SessionCleaner recentContacts;
    AppPreferences preferences;
    LoginResponse userInfo;

    public static final String logTag = ContactCardService.class.getSimpleName();
    /**
     * Set in onCreate to run startLookup and set back to null in onDestroy, so it is non-null only
     * while an instance of the service is alive.
     */
    public static LookupListener listener;

    /**
     * Chosen by loadTypefaces from the locale; the typeface getters fall back to FontUtils
     * defaults while these are null.
     */
    Typeface primaryTypeface;
    Typeface secondaryTypeface;

    AppController appController;

    /**
     * Created fresh by animateNames for each displayed name, so both stay null until the first
     * result is rendered.
     */
    AlphaAnimation fadeOutAnimation;
    AlphaAnimation fadeInAnimation;

    private ClipboardManager clipboardManager;
    private WindowManager windowManager;
    /**
     * Contact the click handlers act on: loadContact first sets a placeholder holding only the
     * number and country code, then replaces it with the cached or server result once one is
     * shown.
     */
    private ContactDetails currentContact;

    /**
     * resetRunnable and handler are set together by scheduleReset and stay null until the first
     * error, which is why clearResults and resetOverlay test handler before removing callbacks.
     */
    private Runnable resetRunnable;

    private Handler handler;

    /**
     * Keys written by startWithNotification and read by onStartCommand for the foreground request
     * code and notification.
     */
    static String extraRequestCodeKey = "EXTRA_NOTIFICATION_REQUEST_CODE";
    static String extraNotificationKey = "EXTRA_NOTIFICATION";

    /**
     * Set in onCreate and cleared in onDestroy; onStartCommand reads it, and since onCreate runs
     * before any start intent is delivered, it is already true there.
     */
    public static boolean isRunning = false;

    private ImageView closeButton;
    private AppCompatButton subscribeButton;
    private AppCompatTextView phoneNumberText;
    private AppCompatTextView nameText;
    private AppCompatTextView errorText;
    private AppCompatTextView networkText;
    private AppCompatTextView countryCodeText;
    private ImageView profileImage;
    private ImageView imagePlaceholder;
    private ImageView whatsAppButton;
    private ImageView callButton;
    private ImageView saveButton;

    /**
     * Display size in pixels, filled in createOverlayView and refreshed on each configuration
     * change; the slide animations and the landscape bounds check read it.
     */
    private Point screenSize = new Point();
    /**
     * Index into the current contact's name list for the fade cycle in animateNames; reset to 0 by
     * clearResults, loadContact and when the last name is reached.
     */
    int animationIndex = 0;
    /**
     * Upper-case ISO region from detectDefaultCountry, or empty when the phone-state permission is
     * missing or detection failed; handleClipboardNumber parses with it and rendering hides the
     * calling code when a result's country code matches it.
     */
    String defaultCountryCode = "";
    /**
     * countryCallingCode and nationalNumber hold the last clipboard number that parsed as valid;
     * only handleClipboardNumber writes them, just before calling lookupIfReady.
     */
    String countryCallingCode = "";
    String clipboardDigits = "";
    String nationalNumber = "";
    /**
     * Consecutive non-network failures plus one, so the idle value is 1; requestContact reports
     * and stops retrying when it reaches 5, and any response or network error puts it back to 1.
     */
    private int errorCount = 1;
    /**
     * Set from the response product when the server answers with a status from 1 to 4.
     */
    private ProductInfo pendingNotice = null;

    public ContactCardService() {
        super("ContactCardService");
    }

    /**
     * Only API 29 and later switch the card between the dark and light gradient and line colour by
     * night mode; on older releases the layout's own background stays. Needs mainLayout and
     * lineView, which createOverlayView finds.
     */
    private void updateTheme() {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }

        if ((getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            mainLayout.setBackgroundResource(R.drawable.dark_gradient_radios_10dp);
            lineView.setBackgroundColor(ContextCompat.getColor(this, R.color.darkWidgetLineColor));
        } else {
            mainLayout.setBackgroundResource(R.drawable.primary_gradient_radios_10dp);
            lineView.setBackgroundColor(ContextCompat.getColor(this, R.color.widgetLineColor));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createOverlayView() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // TYPE_APPLICATION_OVERLAY is the overlay window type from API 26 on; older releases use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getClass() throws NullPointerException right here if the inflater service is missing,
        // before any view work starts; the same check is applied to the locale below.
        inflater.getClass();

        Locale locale = LocaleUtils.getLocale(ContactCardService.this);
        locale.getClass();

        // Arabic locales inflate a separate layout; every other language uses the default one, and
        // both must define every id looked up below or the later setTypeface calls throw.
        int layoutId = locale.getLanguage().equals("ar") ? R.layout.widget_quick_search_ar : R.layout.widget_quick_search;

        // Inflated with a null parent because the window manager, not a view group, becomes its
        // parent; the result goes into the static field used by hideOverlay.
        overlayLayout = (ConstraintLayout) ((LayoutInflater) inflater)
                .inflate(layoutId, null);

        nameText = overlayLayout.findViewById(R.id.name);
        profileImage = overlayLayout.findViewById(R.id.menoImage);
        imagePlaceholder = overlayLayout.findViewById(R.id.imagePlaceholder);
        phoneNumberText = overlayLayout.findViewById(R.id.phone_number);
        countryCodeText = overlayLayout.findViewById(R.id.countryCode);
        saveButton = overlayLayout.findViewById(R.id.btnSave);
        whatsAppButton = overlayLayout.findViewById(R.id.btnWhatsApp);
        callButton = overlayLayout.findViewById(R.id.btnCall);
        closeButton = overlayLayout.findViewById(R.id.close);
        errorText = overlayLayout.findViewById(R.id.text_error_message);
        subscribeButton = overlayLayout.findViewById(R.id.btnSubscribe);
        networkText = overlayLayout.findViewById(R.id.tvNetwork);
        logoImage = overlayLayout.findViewById(R.id.logo);
        mainLayout = overlayLayout.findViewById(R.id.consMain);
        lineView = overlayLayout.findViewById(R.id.viewLine);

        // Uses the getters so a typeface that loadTypefaces did not set falls back to FontUtils
        // index 0 or 2.
        nameText.setTypeface(getPrimaryTypeface());
        subscribeButton.setTypeface(getPrimaryTypeface());

        phoneNumberText.setTypeface(getSecondaryTypeface());
        networkText.setTypeface(getPrimaryTypeface());
        countryCodeText.setTypeface(getPrimaryTypeface());
        errorText.setTypeface(getSecondaryTypeface());

        // Read once here; onConfigurationChanged refreshes it after rotation.
        windowManager.getDefaultDisplay().getSize(screenSize);

        // Full-width, content-high window that takes no focus, may show over the lock screen and
        // may extend past screen limits; FLAG_WATCH_OUTSIDE_TOUCH lets it receive an outside-touch
        // event while touches outside go to the app beneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER_HORIZONTAL;

        // The WhatsApp button is shown when either WhatsApp or WhatsApp Business is installed and
        // removed from the layout when neither is; resetOverlay repeats this check for each
        // lookup.
        if (!WhatsAppHelper.isWhatsAppInstalled(ContactCardService.this)
                && !WhatsAppHelper.isWhatsAppBusinessInstalled(ContactCardService.this)) {
            whatsAppButton.setVisibility(View.GONE);
        } else {
            whatsAppButton.setVisibility(View.VISIBLE);
        }

        // Removes the view only when it already has a window token, so the addView below is not
        // made on an attached view; an IllegalArgumentException from a view the manager does not
        // know is logged and ignored.
        try {
            if (overlayLayout.getWindowToken() != null) {
                windowManager.removeView(overlayLayout);
            }
        } catch (IllegalArgumentException e) {
            Log.e(logTag, "view not found");
        }

        // Added and hidden at once, so the window exists from service start and lookups only
        // toggle its visibility through resetOverlay and ViewHelper.
        windowManager.addView(overlayLayout, params);
        ViewHelper.hide(overlayLayout);

        // clearResults needs the views found above, and bindClickListeners wires the card's taps
        // before any result is shown.
        clearResults();
        bindClickListeners();

        try {
            // Swiping the card away hides it and resets its content.
            ViewTouchListener viewTouchListener = new ViewTouchListener(overlayLayout, "",
                    new ViewTouchListener.Callback() {
                        @Override
                        public boolean canDismiss(Object state) {
                            return true;
                        }

                        @Override
                        public void onDismiss(View view, Object state) {
                            ViewHelper.hide(overlayLayout);
                            clearResults();
                        }
                    });

            overlayLayout.setOnTouchListener(viewTouchListener);
        } catch (Exception e) {
            Log.d(logTag, e.toString());
        }
    }

    /**
     * Each call reloads userInfo and preferences through initDependencies, so an API key saved
     * from an earlier response is used. A JSONException is only printed and the partly filled
     * object is still returned; limit 10 with offset 0 asks for the first page of up to ten
     * results.
     */
    private JSONObject buildRequestJson(String query, String countryCode) {
        initDependencies();

        JSONObject request = new JSONObject();

        try {
            request.put("user_id", userInfo.getUserId());
            request.put("api_key", userInfo.getApiKey());
            request.put("device_token", DeviceTokenHolder.token);
            request.put("device_type", "a");
            request.put("query", query);

            Locale locale = LocaleUtils.getLocale(ContactCardService.this);
            locale.getClass();

            request.put("locale", locale.getLanguage());
            request.put("country_code", countryCode);
            request.put("limit", 10);
            request.put("build", "a-8");
            request.put("offset", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Registers the channel with the system NotificationManager; getClass() throws
     * NullPointerException if that service is unavailable. NotificationChannel itself requires API
     * 26.
     */
    static void createChannel(Context context, NotificationChannel notificationChannel) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.getClass();
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Packs the notification and its request code, which onStartCommand needs before it will go
     * foreground, plus the number and country code for the first lookup; returns what
     * launchService reports.
     */
    public static Boolean startWithNotification(Context context, int requestCode, Notification notification, String query, String countryCode) {
        Intent intent = new Intent(context, ContactCardService.class);
        intent.putExtra(extraRequestCodeKey, requestCode);
        intent.putExtra(extraNotificationKey, notification);
        intent.putExtra("number", query);
        intent.putExtra("countryCode", countryCode);
        return launchService(context, intent);
    }

    /**
     * Builds a quiet, badge-free channel: no vibration, sound or lights.
     */
    public static void createChannelWithOptions(Context context, String channelID, String channelName, int importance, String description) {
        NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
        notificationChannel.setDescription(description);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(false);
        notificationChannel.setShowBadge(false);
        createChannel(context, notificationChannel);
    }

    /**
     * On API 26 and later startForegroundService obliges the service to call startForeground soon,
     * which onStartCommand does when the notification extras are present. Returns true when the
     * system gave back a component name, false when it returned null.
     */
    private static Boolean launchService(Context context, Intent intent) {
        Log.d(logTag, "startService");
        if ((Build.VERSION.SDK_INT >= 26 ? context.startForegroundService(intent) : context.startService(intent)) != null) {
            return true;
        }
        return false;
    }

    /**
     * Static way to hide the card from other components; it acts on whatever view
     * createOverlayView last inflated.
     */
    public static void hideOverlay() {
        ViewHelper.hide(overlayLayout);
    }

    /**
     * Builds the international number used by the dial, save and WhatsApp actions. It first tries
     * '+' plus country code plus number; if Android does not accept that as a global number, for
     * example with a letter code such as 'ksa', the country code is treated as a region and the
     * number is re-parsed through PhoneParser. Otherwise libphonenumber formats the string in
     * INTERNATIONAL style.
     */
    private String formatFullNumber(ContactDetails result) {
        String number = result.getNumber();
        String formattedNumber = String.format("+%s%s", result.getCountryCode(), result.getNumber());

        if (!PhoneNumberUtils.isGlobalPhoneNumber(formattedNumber)) {
            String defaultCountry;
            // The code 'ksa' is mapped to the region 'sa'; any other code is used as the region as
            // it stands, upper-cased below.
            if (result.getCountryCode().equals("ksa")) {
                defaultCountry = "sa";
            } else {
                defaultCountry = result.getCountryCode();

            }

            // Parsed twice, once for the calling code and once for the national number, with no
            // separators: calling code 12 and national number 345678 give '+12345678'.
            formattedNumber = "+"
                    + PhoneParser
                    .getInstance()
                    .parse(number, defaultCountry.toUpperCase())
                    .getCountryCode()
                    + PhoneParser
                    .getInstance()
                    .parse(number, defaultCountry.toUpperCase())
                    .getNationalNumber();

        } else {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = null;

            try {
                // An empty default region is accepted here because the string always starts with
                // '+'.
                phoneNumber = phoneUtil.parse(formattedNumber, "");
                phoneNumber.getClass();

                formattedNumber = phoneUtil.format((Phonenumber.PhoneNumber) phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException e) {
                e.printStackTrace();
                ViewHelper.hide(overlayLayout);
                clearResults();
            }
        }

        return formattedNumber;
    }

    /**
     * Returns null when the number cannot be parsed for the upper-cased region; in loadContact and
     * onResponse the following getNationalNumber call then throws and rendering stops inside their
     * catch blocks.
     */
    private Phonenumber.PhoneNumber parsePhoneNumber(String result, String defaultCountryS) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;

        try {
            phoneNumber = phoneUtil.parse(result, defaultCountryS.toUpperCase());
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        return phoneNumber;
    }

    /**
     * Twenty-five density-independent pixels rounded up: density 2.625 gives 65.625, and ceil
     * makes it 66.
     */
    private int getIconSizePx() {
        return (int) Math.ceil((getResources().getDisplayMetrics().density * 25));
    }

    /**
     * Reloads the stored login response and creates a fresh recent-contacts store; onCreate calls
     * it first and buildRequestJson calls it before each network request.
     */
    private void initDependencies() {
        preferences = new AppPreferences(this);
        userInfo = preferences.getLoginResponse();
        recentContacts = new SessionCleaner(ContactCardService.this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void resetOverlay() {
        try {
            if (handler != null && resetRunnable != null) {
                handler.removeCallbacks(resetRunnable);
            }

            clearResults();

            if (!WhatsAppHelper.isWhatsAppInstalled(this)
                    && !WhatsAppHelper.isWhatsAppBusinessInstalled(this)) {
                whatsAppButton.setVisibility(View.GONE);
            } else {
                whatsAppButton.setVisibility(View.VISIBLE);
            }

            ViewHelper.hide(errorText, subscribeButton);

            ViewHelper.show(overlayLayout, imagePlaceholder, nameText, phoneNumberText,
                    countryCodeText, callButton, saveButton, logoImage);
        } catch (Exception ignored) {
        }
    }

    /**
     * FontUtils is initialised before any typeface is fetched; Arabic uses indexes 3 and 1, other
     * languages 0 and 2, the same pair the getters fall back to.
     */
    private void loadTypefaces() {
        FontUtils.init(this);
        Locale locale = LocaleUtils.getLocale(ContactCardService.this);
        locale.getClass();

        if (locale.getLanguage().equals("ar")) {
            primaryTypeface = FontUtils.getTypeface(3);
            secondaryTypeface = FontUtils.getTypeface(1);
        } else {
            primaryTypeface = FontUtils.getTypeface(0);
            secondaryTypeface = FontUtils.getTypeface(2);
        }
    }

    /**
     * Path for the static listener: shows the searching card first, then looks up the number.
     */
    private void startLookup(String number, String countryCode) {
        Log.d(logTag, "listener start...");
        resetOverlay();
        loadContact(number, countryCode);
    }

    /**
     * Runs four seconds after an error through scheduleReset: hides the card together with the
     * error line and subscribe button, then blanks content for the next lookup.
     */
    private void showRetryState() {
        ViewHelper.hide(overlayLayout, errorText, subscribeButton);
        clearResults();
    }

    /**
     * Used by the delayed first-intent lookup; unlike startLookup it does not call resetOverlay,
     * because onStartCommand runs that itself.
     */
    private void lookupContact(String query, String countryCode) {
        loadContact(query, countryCode);
    }

    /**
     * Opens ServiceActivity in a new, cleared task with the stored product id, then hides and
     * clears the card. Reached from the subscribe button and, through onSubscribeClick, from the
     * error text.
     */
    private void openServiceActivity(View v) {
        Intent intent = new Intent(ContactCardService.this, ServiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("PRODUCT_ID", preferences.getProductId());
        startActivity(intent);

        ViewHelper.hide(overlayLayout);
        clearResults();
    }

    /**
     * Forwards an error-text tap to the subscribe button's listener, openServiceActivity.
     */
    private void onSubscribeClick(View v) {
        subscribeButton.performClick();
    }

    private void onCloseClick(View v) {
        ViewHelper.hide(overlayLayout);
        clearResults();
    }

    /**
     * Opens the contacts app's show-or-create screen for the formatted number with the current
     * name prefilled; EXTRA_FORCE_CREATE asks for a new contact even when one matches. NEW_TASK is
     * needed to start an activity from a service.
     */
    private void onSaveClick(View v) {
        String number = formatFullNumber(currentContact);
        Intent intent = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.parse("tel:" + number));
        intent.putExtra(ContactsContract.Intents.Insert.NAME, currentContact.getName());
        intent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);

        ViewHelper.hide(overlayLayout);
        clearResults();
    }

    /**
     * Goes through saveContact, which formats the number, passes it to ContactSaver's dial method
     * and closes the card.
     */
    private void onCallClick(View v) {
        saveContact(currentContact);
    }

    /**
     * Goes through copyToClipboard, which opens a WhatsApp chat for the formatted number and
     * closes the card.
     */
    private void onWhatsAppClick(View v) {
        copyToClipboard(currentContact);
    }

    /**
     * Opens MoreInfoActivity for the current contact only once it carries a name list, so taps on
     * the searching placeholder do nothing.
     */
    private void onMoreInfoClick(View v) {
        if (currentContact.getNames() == null) {
            return;
        }

        Intent intent = new Intent(ContactCardService.this, MoreInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("result", currentContact);
        startActivity(intent);

        ViewHelper.hide(overlayLayout);
        clearResults();
    }

    /**
     * Profile image, number and country code taps all delegate to the name view, so they end in
     * onMoreInfoClick.
     */
    private void onProfileClick(View v) {
        nameText.performClick();
    }

    private void onPhoneClick(View v) {
        nameText.performClick();
    }

    private void onCountryClick(View v) {
        nameText.performClick();
    }

    /**
     * Moves the window from x = -(screen width - x) back toward 0 with the damped bounce, updating
     * every 5 ms for 500 ms, and onFinish pins x at 0. With a width of 1080 and x of 680, deltaX
     * is 400, so the first frame sits at about -400. The layout params are captured once when the
     * timer is built.
     */
    private void animateSlideLeft(int x) {
        int deltaX = screenSize.x - x;
        long animationDuration = 500;

        new CountDownTimer(animationDuration, 5) {
            WindowManager.LayoutParams mParams =
                    (WindowManager.LayoutParams) overlayLayout.getLayoutParams();

            @Override
            public void onTick(long t) {
                // Turns remaining time into a step from 0 to 100: t of 500 gives 0, t of 0 gives
                // 100.
                long step = (animationDuration - t) / 5;
                mParams.x = 0 - (int) (computeBounce(step, deltaX));
                windowManager.updateViewLayout(overlayLayout, mParams);
            }

            @Override
            public void onFinish() {
                mParams.x = 0;
                windowManager.updateViewLayout(overlayLayout, mParams);
            }
        }.start();
    }

    /**
     * Mirror of animateSlideLeft for the right edge: x starts near width plus offset minus card
     * width and settles at width minus card width. A NullPointerException on any tick or at the
     * end is ignored.
     */
    private void animateSlideRight(int xx) {
        long animationDuration = 500;

        new CountDownTimer(animationDuration, 5) {
            WindowManager.LayoutParams mParams =
                    (WindowManager.LayoutParams) overlayLayout.getLayoutParams();

            @Override
            public void onTick(long t) {
                try {
                    long step = (animationDuration - t) / 5;
                    mParams.x = screenSize.x + (int) (computeBounce(step, xx)) - overlayLayout.getWidth();
                    windowManager.updateViewLayout(overlayLayout, mParams);
                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    mParams.x = screenSize.x - overlayLayout.getWidth();
                    windowManager.updateViewLayout(overlayLayout, mParams);
                } catch (NullPointerException ignored) {
                }
            }
        }.start();
    }

    /**
     * Opens a chat for the formatted number through WhatsAppHelper, then hides and clears the
     * card.
     */
    private void copyToClipboard(ContactDetails result) {
        WhatsAppHelper.openChat(ContactCardService.this, formatFullNumber(result));
        ViewHelper.hide(overlayLayout);
        clearResults();
    }

    /**
     * Picks the nearer edge: x at or below half the width slides left, anything else slides right.
     * onConfigurationChanged passes the full width, so for any positive width the right slide is
     * chosen.
     */
    private void animateSlideToEdge(int x) {
        if (x - 0 <= screenSize.x / 2) {
            animateSlideLeft(x);
        } else {
            animateSlideRight(x);
        }
    }

    /**
     * Returns the card to its blank searching state without changing its visibility.
     * fadeOutAnimation and fadeInAnimation are created together in animateNames, so testing one
     * covers both; removing their listeners stops the name cycle from restarting. Requires the
     * views from createOverlayView to exist.
     */
    private void clearResults() {
        animationIndex = 0;

        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
            fadeOutAnimation.setAnimationListener(null);
            fadeInAnimation.cancel();
            fadeInAnimation.setAnimationListener(null);
            nameText.clearAnimation();
        }

        profileImage.setVisibility(View.INVISIBLE);
        imagePlaceholder.setVisibility(View.INVISIBLE);

        // Also cancels the pending auto-hide; handler is only set by scheduleReset, which assigns
        // resetRunnable first.
        if (handler != null) {
            handler.removeCallbacks(resetRunnable);
        }

        errorText.setVisibility(View.INVISIBLE);

        Locale locale = LocaleUtils.getLocale(ContactCardService.this);
        locale.getClass();

        // Arabic uses a literal Arabic label instead of the string resource; both branches empty
        // the number, code and network lines.
        if (locale.getLanguage().equals("ar")) {
            nameText.setText("بحث...");
            phoneNumberText.setText("");
            countryCodeText.setText("");
            networkText.setText("");
            networkText.setVisibility(View.GONE);
        } else {
            nameText.setText(getString(R.string.notification_searching));
            networkText.setText("");
            networkText.setVisibility(View.GONE);
            phoneNumberText.setText("");
            countryCodeText.setText("");
        }
    }

    /**
     * Shows a contact for the number: a recent-contacts hit is rendered at once and the taps are
     * rebound; otherwise a JSON request is sent and requestContact renders the answer. Any
     * exception, including a number that fails to parse, is logged and leaves the card as it is.
     */
    private void loadContact(String number, String countryCode) {
        updateTheme();
        animationIndex = 0;

        // Placeholder so the click handlers have a number and country code before any result
        // arrives.
        ContactDetails mockResult = new ContactDetails();
        mockResult.setCountryCode(countryCode);
        mockResult.setNumber(number);
        currentContact = mockResult;

        try {
            // When the preferences report the cache as expired, the whole recent-contacts store is
            // wiped and the clear time recorded, so the next check starts a new period.
            if (preferences.isCacheExpired()) {
                recentContacts.clear();
                preferences.setLastCacheClear(System.currentTimeMillis());
            }

            ContactDetails cached;

            // findContactByNumber matches by substring, so a short query can match a longer stored
            // number.
            if ((cached = findContactByNumber(number)) != null) {
                Phonenumber.PhoneNumber resultNumber = parsePhoneNumber(cached.getNumber(), cached.getCountryCode());

                // The national number is a long, so it prints as plain digits with no formatting
                // and no leading zeros.
                phoneNumberText.setText("" + resultNumber.getNationalNumber());

                // The calling code is shown only when the result's country code differs, ignoring
                // case, from the device's default region.
                if (cached.getCountryCode().equalsIgnoreCase(defaultCountryCode)) {
                    countryCodeText.setVisibility(View.GONE);
                } else {
                    countryCodeText.setVisibility(View.VISIBLE);
                    countryCodeText.setText("+" + resultNumber.getCountryCode());
                }

                if (cached.getNetwork().isEmpty()) {
                    networkText.setVisibility(View.GONE);
                } else {
                    networkText.setVisibility(View.VISIBLE);
                    networkText.setText(cached.getNetwork());
                }

                animateNames(nameText, cached);

                // An empty image URL shows the placeholder; otherwise Glide loads a circle-cropped
                // image with all disk caching and the placeholder drawable while loading.
                if (cached.getImageUrl().isEmpty()) {
                    profileImage.setVisibility(View.INVISIBLE);
                    imagePlaceholder.setVisibility(View.VISIBLE);
                } else {
                    imagePlaceholder.setVisibility(View.INVISIBLE);
                    profileImage.setVisibility(View.VISIBLE);

                    com.bumptech.glide.Glide.with(ContactCardService.this).load(cached.getImageUrl())
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                                    .placeholder(R.drawable.profile_placeholder))
                            .into(profileImage);
                }

                currentContact = cached;

                bindClickListeners();
            } else {

                // The request JSON is passed through PayloadUtils.translate before sending; 8 is
                // the timeout argument for the search call.
                String sanitizedJson = PayloadUtils.translate(buildRequestJson(number, countryCode).toString());

                requestContact(sanitizedJson, 8);
            }
        } catch (Exception e) {
            Log.d(logTag, "addMessage: " + e.getMessage());
        }
    }

    /**
     * Turns the clipboard digits into a calling code and national number. Digits valid for the
     * default region are used as a local number; otherwise they are read as international, with a
     * leading 00 replaced by '+' and '+' put in front of anything else. Only numbers valid for
     * their own region reach lookupIfReady. The parameter hides the field of the same name, so the
     * rewrites below change only the local copy.
     */
    private void handleClipboardNumber(String clipboardDigits) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber parsedNumber;
        Phonenumber.PhoneNumber resolvedNumber;

        try {
            // With no default region there is no local parse, so the digits go straight to the
            // international branch.
            parsedNumber = TextUtils.isEmpty(defaultCountryCode) ? null
                    : phoneUtil.parse(clipboardDigits, defaultCountryCode);

            if (parsedNumber != null && phoneUtil.isValidNumberForRegion(parsedNumber, defaultCountryCode)) {
                countryCallingCode = String.valueOf(parsedNumber.getCountryCode());
                // The NATIONAL format is stripped of spaces, hyphens and parentheses: '(012)
                // 345-678' becomes '012345678', keeping any trunk prefix.
                nationalNumber = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                        .replaceAll("[\\s\\-()]", "");
                lookupIfReady(nationalNumber, countryCallingCode);
            } else {
                resolvedNumber = null;

                // For example '0012345678' becomes '+12345678', and '12345678' with no prefix also
                // becomes '+12345678'; the empty region is allowed because the string now starts
                // with '+'.
                if (clipboardDigits.startsWith("00")) {
                    clipboardDigits = "+" + clipboardDigits.replaceFirst("^00", "");
                    resolvedNumber = phoneUtil.parse(clipboardDigits, "");
                } else if (clipboardDigits.startsWith("+")) {
                    resolvedNumber = phoneUtil.parse(clipboardDigits, "");
                } else if (!clipboardDigits.startsWith("00")
                        && !clipboardDigits.startsWith("+")) {
                    clipboardDigits = "+" + clipboardDigits;

                    resolvedNumber = phoneUtil.parse(clipboardDigits, "");
                }

                resolvedNumber.getClass();
                parsedNumber = resolvedNumber;

                // A number not valid for the region libphonenumber infers from it is dropped
                // without a lookup.
                if (!phoneUtil.isValidNumberForRegion(parsedNumber, phoneUtil.getRegionCodeForNumber((Phonenumber.PhoneNumber) parsedNumber))) {
                    return;
                }

                countryCallingCode = String.valueOf(parsedNumber.getCountryCode());
                nationalNumber = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                        .replaceAll("[\\s\\-()]", "");
                lookupIfReady(nationalNumber, countryCallingCode);
            }

        } catch (Exception e) {
            // Parse failures of any branch end here and are only logged.
            Log.e(logTag, e.getMessage());
        }
    }

    // Damped oscillation used for the slide-to-edge animation.
    private double computeBounce(long x, long extraOffset) {
        // Returns offset times e^(-0.055x) times cos(0.08x). At step 0 it is the full offset; at
        // step 100, the last tick, e^-5.5 is about 0.0041 and cos 8 about -0.146, so the result is
        // about -0.0006 of the offset.
        return extraOffset * (Math.exp(-(0.055) * (long) x)) *
                Math.cos(0.08 * (long) x);
    }

    /**
     * Fills defaultCountryCode only when READ_PHONE_STATE is granted: the SIM country when the SIM
     * is ready, else the country from DeviceIdProvider, in both cases normalised through
     * CountryPicker and upper-cased. Without the permission the value stays as it was, and any
     * exception is logged. The clipboard listener calls it again while the value is empty.
     */
    private void detectDefaultCountry() {
        try {
            if (ConnectivityChecker.hasPermission(this,
                    android.Manifest.permission.READ_PHONE_STATE)) {
                defaultCountryCode = getSimCountry();

                if (!defaultCountryCode.isEmpty()) {
                    defaultCountryCode = CountryPicker.fromIsoCode(defaultCountryCode)
                            .getIsoCode()
                            .toUpperCase();
                } else {
                    defaultCountryCode = CountryPicker.fromIsoCode(new DeviceIdProvider(ContactCardService.this)
                                    .getDeviceCountry())
                            .getIsoCode()
                            .toUpperCase();
                }
            }

            Log.d(logTag, "setDefaultCountryCode: " + defaultCountryCode);
        } catch (Exception e) {
            Log.d(logTag, "setDefaultCountryCode: " + e.getMessage());
        }
    }

    /**
     * Cycles through the contact's names: each call fades in the name at animationIndex over 700
     * ms, fades it out, increments the index and calls itself. With three names it shows 0, 1 and
     * 2, then stops with the last one visible and the index back at 0. An empty list throws
     * IndexOutOfBoundsException to the caller.
     */
    private void animateNames(final AppCompatTextView textView, final ContactDetails result) {
        // New animation objects on each call replace the fields, so clearResults always cancels
        // the pair now running.
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setFillAfter(true);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(700);
        fadeOutAnimation.setFillAfter(true);

        textView.startAnimation(fadeInAnimation);
        textView.setText((CharSequence) result.getNames().get(animationIndex));

        // Last name reached: no listeners are attached, so the fade-in simply finishes and the
        // cycle ends.
        if (result.getNames().size() == animationIndex + 1) {
            animationIndex = 0;
        } else {
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    textView.startAnimation(fadeOutAnimation);
                }
            });

            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    animationIndex++;
                    animateNames(textView, result);
                }
            });
        }
    }

    /**
     * Rebinds all card taps; called when the view is built and after each result is shown. The
     * error text routes to the subscribe action. An exception, for example from a view still null,
     * stops the binding silently.
     */
    public void bindClickListeners() {
        try {
            closeButton.setOnClickListener(this::onCloseClick);
            saveButton.setOnClickListener(this::onSaveClick);
            callButton.setOnClickListener(this::onCallClick);
            whatsAppButton.setOnClickListener(this::onWhatsAppClick);
            nameText.setOnClickListener(this::onMoreInfoClick);
            profileImage.setOnClickListener(this::onProfileClick);
            phoneNumberText.setOnClickListener(this::onPhoneClick);
            countryCodeText.setOnClickListener(this::onCountryClick);
            subscribeButton.setOnClickListener(this::openServiceActivity);
            errorText.setOnClickListener(this::onSubscribeClick);
        } catch (Exception ignored) {
        }
    }

    /**
     * Applies the same PayloadUtils.translate step that loadContact applies to the request JSON.
     */
    public String sanitizeText(String text) {
        return PayloadUtils.translate(text);
    }

    /**
     * Scans every stored contact and returns the last one whose number contains the argument, or
     * null when none does; an empty argument matches every contact.
     */
    public ContactDetails findContactByNumber(String sanitizedNumber) {

        List<ContactDetails> contactList = recentContacts.getContacts();

        ContactDetails matchingContact = null;

        for (ContactDetails contact : contactList) {
            if (contact.getNumber().contains(sanitizedNumber)) {
                matchingContact = contact;
            }
        }

        return matchingContact;
    }

    /**
     * Returns the SIM's country ISO only when the SIM state is READY, else an empty string;
     * getClass() fails fast if the telephony service is missing.
     */
    public String getSimCountry() {
        String simCountry = "";

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.getClass();

        if (((TelephonyManager) telephonyManager).getSimState() == TelephonyManager.SIM_STATE_READY) {
            simCountry = telephonyManager.getSimCountryIso();
            String simOperator = telephonyManager.getSimOperator();
            String simOperatorName = telephonyManager.getSimOperatorName();
        }

        return simCountry;
    }

    /**
     * Falls back to FontUtils typeface 0 for primary and 2 for secondary when loadTypefaces has
     * not set a value.
     */
    public Typeface getPrimaryTypeface() {
        return primaryTypeface != null
                ? primaryTypeface
                : FontUtils.getTypeface(0);
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface != null
                ? secondaryTypeface
                : FontUtils.getTypeface(2);
    }

    /**
     * Binding is not supported; clients reach the service through start intents and the static
     * listener.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(OverlayPermission.TAG, "ChatHeadService.onBind()");
        return (null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the display size, then keeps the card on screen for the new orientation. In
        // landscape a card whose y plus height plus icon size passes the screen height is moved
        // up: height 1080, card 400, icon 66 and y 700 give 1166, so y becomes 614. Then cards at
        // x 0 or at or past the width stay; others slide to the edge. In portrait only cards with
        // x past the width slide.
        try {
            windowManager.getDefaultDisplay().getSize(screenSize);
            final WindowManager.LayoutParams params =
                    (WindowManager.LayoutParams) overlayLayout.getLayoutParams();

            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    Log.d(OverlayPermission.TAG, "ChatHeadService.onConfigurationChanged -> landscap");

                    if (params.y + (overlayLayout.getHeight() + getIconSizePx()) > screenSize.y) {
                        params.y = screenSize.y - (overlayLayout.getHeight() + getIconSizePx());
                        windowManager.updateViewLayout(overlayLayout, params);
                    }

                    if (params.x == 0 || params.x >= screenSize.x) {
                        return;
                    }

                    animateSlideToEdge(screenSize.x);
                    break;

                case Configuration.ORIENTATION_PORTRAIT:
                    Log.d(OverlayPermission.TAG, "ChatHeadService.onConfigurationChanged -> portrait");

                    if (params.x <= screenSize.x) {
                        return;
                    }

                    animateSlideToEdge(screenSize.x);
                    break;
            }
        } catch (Exception e) {
            Log.d(logTag, "onConfigurationChanged: " + e.getMessage());
        }
    }

    /**
     * Order matters: dependencies and typefaces are loaded before createOverlayView uses them, the
     * default region is detected before the clipboard listener can fire, and the overlay is built
     * last and left hidden.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;

        appController = new AppController();
        initDependencies();
        loadTypefaces();

        // Static hook for other components; each call shows the searching card and looks up the
        // given number and country code.
        listener = (s1, s2) -> startLookup(s1, s2);

        detectDefaultCountry();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager != null) {
            clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
        }

        createOverlayView();
    }

    /**
     * Tears everything down: flags cleared, clipboard listener and static hook removed,
     * notification dropped by stopForeground(true), and the window removed; an overlay that is not
     * attached throws IllegalArgumentException, which is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        AppController.cardShown = false;

        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
        }
        listener = null;

        stopForeground(true);

        try {
            if (overlayLayout != null && windowManager != null) {
                windowManager.removeView(overlayLayout);
            }
        } catch (IllegalArgumentException ex) {
            // not attached
        }
    }

    /**
     * Never called, because onStartCommand does not call super.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * Requires a Notification extra and a request code extra; without either the intent is
     * ignored. With both, the service goes foreground before the query is checked, so a start
     * without a number still calls startForeground. Only the first start (startId 1) performs a
     * lookup, posted 300 ms later on the main looper, while resetOverlay runs immediately so the
     * searching card shows first. Later starts only pass their notification to startForeground.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.d(logTag, "+onStartCommand(...)");

            if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(extraNotificationKey)) {
                return START_NOT_STICKY;
            }

            final Notification notification = intent.getExtras().getParcelable(extraNotificationKey);

            if (notification == null || !intent.getExtras().containsKey(extraRequestCodeKey)) {
                return START_NOT_STICKY;
            }

            final int requestCode = intent.getExtras().getInt(extraRequestCodeKey);

            Log.d(logTag, "onStartCommand: " + startId);

            String query = intent.getExtras().getString("number");
            String countryCode = intent.getExtras().getString("countryCode");

            startForeground(requestCode, notification);

            if (query == null) {
                return START_NOT_STICKY;
            }

            int lookupDelayMs = 300;

            if (startId == 1) {
                new Handler().postDelayed(() -> lookupContact(query, countryCode), lookupDelayMs);
            }

            // isRunning was set in onCreate, so on the first start this branch is taken whenever a
            // query is present.
            if (startId == 1 && isRunning) {
                resetOverlay();
                return START_NOT_STICKY;
            }

        } finally {
            Log.d(logTag, "-onStartCommand(...)");
        }

        return START_NOT_STICKY;
    }

    /**
     * Keeps at most one pending auto-hide: the previous one is removed, then showRetryState is
     * posted 4000 ms later on the calling thread's looper.
     */
    public void scheduleReset() {
        if (handler != null && resetRunnable != null) {
            handler.removeCallbacks(resetRunnable);
        }
        resetRunnable = this::showRetryState;
        handler = new Handler();
        handler.postDelayed(resetRunnable, 4000);
    }

    /**
     * Sends the search asynchronously and handles the answer in the callback. A NoNetworkException
     * shows the connection message at once. Other failures resend the same request until
     * errorCount reaches 5: starting from 1, the fourth failure in a row reports the URL and
     * message to ErrorReporter and shows the message. Each error display schedules the four-second
     * auto-hide.
     */
    public void requestContact(String jsonRequest, int timeoutSeconds) {
        ApiClient
                .getClient()
                .create(ApiService.class)
                .searchContact(jsonRequest, timeoutSeconds)
                .enqueue(new Callback<ContactResponse>() {
                    @Override
                    public void onFailure(retrofit2.Call<ContactResponse> result, Throwable exception) {
                        if (exception instanceof NoNetworkException) {
                            ViewHelper.hide(profileImage, imagePlaceholder, nameText,
                                    phoneNumberText, countryCodeText, subscribeButton);
                            ViewHelper.show(errorText);

                            errorText.setText(getString(R.string.no_network_found_please_check_your_connection_and_try_again));

                            scheduleReset();
                            // A network failure resets the count, so later retries for other
                            // errors start over.
                            errorCount = 1;
                        } else {
                            errorCount++;

                            if (errorCount == 5) {
                                String failedUrl = result
                                        .request()
                                        .url()
                                        .uri()
                                        .toString();

                                ErrorReporter.getInstance().report(failedUrl, exception.getMessage());

                                errorCount = 1;

                                ViewHelper.hide(profileImage, imagePlaceholder, nameText,
                                        phoneNumberText, countryCodeText, subscribeButton);

                                ViewHelper.show(errorText);
                                errorText.setText(exception.getMessage());

                                scheduleReset();
                            } else {
                                requestContact(jsonRequest, timeoutSeconds);
                            }
                        }
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(retrofit2.Call<ContactResponse> result, Response<ContactResponse> response) {
                        try {
                            Integer statusCode;

                            // Any response, whatever its status, counts as success for the retry
                            // count.
                            errorCount = 1;

                            if (response.body() != null) {
                                ContactResponse body = response.body();
                                body.getClass();
                                statusCode = ((ContactResponse) body).getStatus();
                            } else {
                                statusCode = null;
                            }

                            // A response without a body leaves statusCode null; the card then
                            // shows the HTTP message and schedules a reset. Status
                            // 900 leaves the card as is and opens SplashActivity in a fresh task.
                            if (statusCode == null) {
                                ViewHelper.hide(profileImage, imagePlaceholder, nameText,
                                        phoneNumberText, countryCodeText, subscribeButton);
                                ViewHelper.show(errorText);
                                errorText.setText(response.message());
                                scheduleReset();
                                return;
                            }

                            if (statusCode.intValue() == 900) {
                                Intent intent = new Intent(ContactCardService.this, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                return;
                            }

                            ContactResponse body = response.body();
                            body.getClass();

                            // A non-empty API key in the response replaces the stored user id and
                            // key, so the next request built by buildRequestJson uses them.
                            if (!TextUtils.isEmpty(((ContactResponse) body).getApiKey())) {
                                userInfo.setApiKey(response.body().getApiKey());
                                userInfo.setUserId(response.body().getUserId());
                                preferences.saveUser(userInfo);
                            }

                            // Status 0 carries results or a no-results message; 1 to 4 show the
                            // server message with the subscribe button and no auto-hide, so the
                            // card stays until dismissed; any other status leaves the card
                            // unchanged.
                            switch (response.body().getStatus()) {
                                case 0:
                                    if (!response.body().hasNoResults()) {

                                        // Only the first result is displayed; it becomes the
                                        // current contact and is added to the recent-contacts
                                        // store for later cache hits.
                                        ContactDetails searchResult = (ContactDetails) response.body().getResults().get(0);

                                        Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(searchResult.getNumber(), searchResult.getCountryCode());

                                        phoneNumberText.setText("" + phoneNumber.getNationalNumber());

                                        if (searchResult.getCountryCode().equalsIgnoreCase(defaultCountryCode)) {
                                            countryCodeText.setVisibility(View.GONE);
                                        } else {
                                            countryCodeText.setVisibility(View.VISIBLE);
                                            countryCodeText.setText("+" + phoneNumber.getCountryCode());
                                        }

                                        if (searchResult.getNetwork().isEmpty()) {
                                            networkText.setVisibility(View.GONE);
                                        } else {
                                            networkText.setVisibility(View.VISIBLE);
                                            networkText.setText(searchResult.getNetwork());
                                        }

                                        animateNames(nameText, searchResult);

                                        if (searchResult.getImageUrl().isEmpty()) {
                                            profileImage.setVisibility(View.INVISIBLE);
                                            imagePlaceholder.setVisibility(View.VISIBLE);
                                        } else {
                                            imagePlaceholder.setVisibility(View.INVISIBLE);
                                            profileImage.setVisibility(View.VISIBLE);

                                            com.bumptech.glide.Glide.with(ContactCardService.this).load(searchResult.getImageUrl())
                                                    .apply(new com.bumptech.glide.request.RequestOptions()
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                                                            .placeholder(R.drawable.profile_placeholder))
                                                    .into(profileImage);
                                        }

                                        currentContact = searchResult;

                                        bindClickListeners();

                                        recentContacts.saveContact(searchResult);

                                    } else {
                                        // No results: the server's message is shown and the card
                                        // hides itself after four seconds.
                                        ViewHelper.hide(profileImage, imagePlaceholder, nameText,
                                                phoneNumberText, countryCodeText, subscribeButton);

                                        ViewHelper.show(errorText);
                                        scheduleReset();
                                        errorText.setText(response.body().getMessage());
                                    }
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    pendingNotice = response.body().getProduct();
                                    ViewHelper.hide(profileImage, imagePlaceholder, nameText,
                                            phoneNumberText, countryCodeText);

                                    ViewHelper.show(errorText, subscribeButton);
                                    errorText.setText(response.body().getMessage());
                                    break;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Runs a lookup for a clipboard number only when ViewHelper.canShow, the quick-search
     * preference and OverlayPermission.hasPermission all pass; otherwise the number is dropped.
     */
    public void lookupIfReady(String nationalNumber, String countryCallingCode) {
        Context context = this;
        boolean shouldLookup = ViewHelper.canShow(context) && preferences.isQuickSearchEnabled() && OverlayPermission.hasPermission(context);

        if (shouldLookup) {
            resetOverlay();
            loadContact(nationalNumber, countryCallingCode);
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy. On each clipboard change it reads the first
     * item's text, percent-decodes and trims it and keeps only digits, so 'tel:%2B12 345-678'
     * gives '12345678'. Digits that FontUtils.isPhoneNumber accepts go to handleClipboardNumber
     * while quick search is enabled. An empty clip or a non-text item throws and is only logged.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipChangeListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            ClipData clipData;
            String clipboardText;
            String cleanedDigits;

            try {
                // Detection is retried here because it can fail or lack permission when the
                // service starts.
                if (TextUtils.isEmpty(defaultCountryCode)) {
                    detectDefaultCountry();
                }

                clipData = clipboardManager.getPrimaryClip();
                clipData.getClass();

                clipboardText = ((ClipData) clipData).getItemAt(0).getText().toString();

                clipboardText = Uri.decode(clipboardText);
                clipboardText = clipboardText.trim();
                cleanedDigits = clipboardText.replaceAll("[^0-9]", "");

                clipboardDigits = cleanedDigits;
                clipboardDigits.replaceAll("^(\\+)|(00)", "");

                Log.d(logTag, clipboardDigits);
                Log.d(logTag, "" + FontUtils.isPhoneNumber(clipboardDigits));

                if (FontUtils.isPhoneNumber(clipboardDigits)) {
                    if (preferences.isQuickSearchEnabled()) {
                        handleClipboardNumber(clipboardDigits);
                    }
                }

                Log.d(logTag, clipboardDigits);
            } catch (Exception e) {
                Log.d(logTag, e.getMessage());
            }
        }
    };

    /**
     * Formats the number and passes it to ContactSaver's dial method, then hides and clears the
     * card.
     */
    public void saveContact(ContactDetails result) {
        String number = formatFullNumber(result);
        ContactSaver.getInstance().dial(ContactCardService.this, number);

        ViewHelper.hide(overlayLayout);
        clearResults();
    }
}
