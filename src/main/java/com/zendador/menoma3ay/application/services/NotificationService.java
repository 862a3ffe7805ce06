/*
 * Notification listener that watches notifications from dialer, messaging and WhatsApp apps,
 * treats a numeric title as a phone number and passes it to the contact-card service.
 * onNotificationPosted filters each notification and skips numbers already seen within 12 hours,
 * using the ObjectBox cache. It then fills countryCode through setDefaultCountryCode before
 * lookupNumber parses the number with PhoneNumberUtil. The packageName, phoneNumber and settings
 * fields carry state between these steps, so onNotificationPosted sets them before the helpers
 * run.
 */
package com.zendador.menoma3ay.application.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zendador.menoma3ay.application.cache.db.BoxStoreHolder;
import com.zendador.menoma3ay.application.cache.db.ContactFromWidget;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.data.local.DeviceIdProvider;
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.NetworkUtils;
import com.zendador.menoma3ay.utils.NumericChecker;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("OverrideAbstract")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationService extends NotificationListenerService {

    private static final String tag = NotificationService.class.getSimpleName();
    /**
     * Filled once by setDefaultCountryCode and kept for the life of the service.
     */
    private String countryCode = ""; // ISO Country Code.
    private String phoneNumber = "";
    private String packageName = "";

    private AppPreferences settings;

    /**
     * Whole hours since the epoch, truncated by integer division.
     */
    private int toHours(Long millisec) {
        return (int) (millisec / 1000 / 60 / 60);
    }

    /**
     * The number is first parsed with the default region. If it is not valid there, it is reparsed
     * as international: a leading 00 becomes +, and + is added when neither prefix is present. A
     * valid result is formatted in national form with spaces, hyphens and parentheses removed, so
     * "(020) 1234-5678" becomes "02012345678". It is then shown together with its numeric country
     * code. Any exception is logged and skipped.
     */
    private void lookupNumber() {
        String cc;
        String number;
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumber = instance.parse(this.phoneNumber, countryCode);

            if (instance.isValidNumberForRegion(phoneNumber, countryCode)) {
                //is valid number
                cc = String.valueOf(phoneNumber.getCountryCode());
                number = instance.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                showCard(number, cc);

                Log.d("onNotificationPosted", String.format("%s%s", cc, number));
            } else {
                String phone = "";
                if (this.phoneNumber.startsWith("00")) {
                    phone = "+" + this.phoneNumber.replaceFirst("^00", "");
                    phoneNumber = instance.parse(phone, "");
                } else if (this.phoneNumber.startsWith("+")) {
                    phone = this.phoneNumber;
                    phoneNumber = instance.parse(phone, "");
                } else if (!this.phoneNumber.startsWith("00") && !this.phoneNumber.startsWith("+")) {
                    phone = "+" + this.phoneNumber;
                    phoneNumber = instance.parse(phone, "");
                }

                assert phoneNumber != null;
                // The reparsed number is checked against the region its own country code implies,
                // not against countryCode.
                if (instance.isValidNumberForRegion(phoneNumber, instance.getRegionCodeForNumber(phoneNumber))) {
                    cc = String.valueOf(phoneNumber.getCountryCode());
                    number = instance.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                    showCard(number, cc);

                    Log.d("onNotificationPosted", String.format("%s%s", cc, number));
                }
            }
        } catch (Exception e) {
            Log.d(tag, "searchNumber: " + e.toString());
        }

        // This runs whether or not parsing succeeded. For both WhatsApp packages the raw title is
        // kept as the WhatsApp number, and for the messaging app it is kept as the SMS number. For
        // any other package both are cleared.
        if (packageName.equals("com.whatsapp") || packageName.equals("com.whatsapp.w4b")) {
            this.settings.setWhatsAppNumber(this.phoneNumber);
        } else {
            if (packageName.equals("com.android.mms")) {
                this.settings.setSmsNumber(this.phoneNumber);
            } else {
                this.settings.setWhatsAppNumber("");
                this.settings.setSmsNumber("");
            }
        }
    }

    /**
     * Returns at once when a code is already set, so the search runs once per service instance.
     * Otherwise it takes the first non-empty source in this order. First comes the SIM country, or
     * the device country when the SIM gives none; both need READ_PHONE_STATE and are normalised
     * through CountryPicker. Then come the locale country and finally the saved country setting.
     */
    private void setDefaultCountryCode() {
        if (!countryCode.isEmpty()) {
            return;
        }

        if (ConnectivityChecker.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            countryCode = getSimCountryIso();
            if (countryCode.isEmpty()) {
                //if the sim card gives no country, it is looked up from the device provider instead
                String mcc = new DeviceIdProvider(this.getApplicationContext()).getDeviceCountry();
                countryCode = CountryPicker.fromIsoCode(mcc).getIsoCode();
            } else {
                countryCode = CountryPicker.fromIsoCode(countryCode).getIsoCode();
            }
            // Uppercased to match the upper-case region codes that PhoneNumberUtil uses.
            countryCode = countryCode.toUpperCase();
        }
        if (countryCode.isEmpty()) {
            countryCode = this.getResources().getConfiguration().locale.getCountry();
        }
        if (countryCode.isEmpty()) {
            countryCode = this.settings.getCountry().getIsoCode();
        }

        Log.d(tag, "setDefaultCountryCode: " + countryCode);
    }

    /**
     * Compares hour buckets, not exact durations. An entry created 3h59m after the epoch, checked
     * at 15h00m, gives hours 3 and 15, a difference of 12, so it counts as stale after only
     * 11h01m.
     */
    private boolean isStale(Long createdAt) {
        return toHours(System.currentTimeMillis()) - toHours(createdAt) >= 12;
    }

    public String getSimCountryIso() {
        String countryCode = "";

        TelephonyManager telephonyManager;
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        assert telephonyManager != null;
        // Returns an empty string unless the SIM is ready.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            countryCode = telephonyManager.getSimCountryIso();
            String operatorCode = telephonyManager.getSimOperator();
            String simSerial = telephonyManager.getSimOperatorName();
        }

        return countryCode;
    }

    /**
     * The list is rebuilt on every call from the packages that handle ACTION_DIAL plus four fixed
     * packages. It can hold duplicates, which do not affect contains.
     */
    public List<String> getDialerPackages() {
        List<String> dialerPackageNames = new ArrayList<>();
        Intent PhoneIntent = new Intent();
        PhoneIntent.setAction(Intent.ACTION_DIAL);

        List<ResolveInfo> activities = this.getPackageManager().queryIntentActivities(PhoneIntent, 0);
        for (ResolveInfo app : activities)
            dialerPackageNames.add(app.activityInfo.applicationInfo.packageName);

        //Messaging, WhatsApp and in-call apps are added explicitly.
        dialerPackageNames.add("com.android.mms");
        dialerPackageNames.add("com.whatsapp");
        dialerPackageNames.add("com.whatsapp.w4b");
        dialerPackageNames.add("com.android.incallui");

        return dialerPackageNames;
    }

    /**
     * If the card service is not running, it is started and the number is delivered once, one
     * second later, on the calling thread's looper. If the service is still not running by then,
     * the number is dropped.
     */
    public void showCard(String number, String cc) {
        if (ContactCardService.isRunning) {
            ContactCardService.listener.onNumberFound(number, cc);
        } else {
            CallerIdHelper.start(this);
            new Handler().postDelayed(() -> {
                if (ContactCardService.isRunning)
                    ContactCardService.listener.onNumberFound(number, cc);
            }, 1 * 1000);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // On Android Q and later nothing below runs while CallerIdHelper reports caller id as
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (CallerIdHelper.isEnabled(this))
                return;
        }

        try {
            //PRECONDITIONS FOR EVERY NOTIFICATION
            if (this.settings == null) {
                this.settings = new AppPreferences(this);
            }

            this.packageName = sbn.getPackageName();
            CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
            // A missing title leaves phoneNumber null, so the numeric check below throws
            // NullPointerException, which the final catch swallows.
            this.phoneNumber = title != null ? title.toString() : null;

            //CHECK THAT THE CARD SERVICE RUNS, THE APP IS ACTIVE AND THE NOTIFICATION COMES FROM A DIALER OR MESSAGING APP
            if (!NetworkUtils.isNetworkAvailable(this) || !ContactCardService.isRunning || !settings.isActive() || !getDialerPackages().contains(packageName)) {
                return;
            }

            //CHECK IF THE STRING IS A PHONE NUMBER
            if (!NumericChecker.getInstance().isNumeric(phoneNumber.replace(" ", ""))) {
                return;
            }

            //THE CACHE
            if (!packageName.equals("com.android.incallui")) {
                Box<ContactFromWidget> contactFromWidgetBox = BoxStoreHolder.getBoxStore().boxFor(ContactFromWidget.class);

                List<ContactFromWidget> contactsFromWidget = contactFromWidgetBox.getAll();

                for (ContactFromWidget item : contactsFromWidget) {
                    if (isStale(item.createdAt)) {
                        contactFromWidgetBox.remove(item);
                        continue;
                    }

                    if (item.phone.equals(phoneNumber)) return;
                }
                ContactFromWidget contactFromWidget = new ContactFromWidget();
                contactFromWidget.phone = phoneNumber;
                contactFromWidget.createdAt = System.currentTimeMillis();

                contactFromWidgetBox.put(contactFromWidget);
                Log.d(tag, "add contact");
            }

            // This check comes after caching, so a group summary still records its number but is
            // not looked up.
            if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                Log.d(tag, "Ignore the notification");
                return;
            }

            // The country code must be set before lookupNumber parses against it.
            this.setDefaultCountryCode();
            this.lookupNumber();

        } catch (Exception | LinkageError e) { /* purposely left blank; a store whose native library cannot load ends here too */ }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification arg0) {
    }

}
