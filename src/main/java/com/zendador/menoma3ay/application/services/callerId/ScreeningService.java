/*
 * Allows every incoming call at once, then, when the device is online, caller ID is enabled and
 * ContactCardService is running, turns the caller's handle into a national number plus a numeric
 * calling code and hands both to the ContactCardService listener. onScreenCall strips the tel:
 * prefix into phoneNumber. setDefaultCountryCode fills countryCode, and lookupNumber parses
 * phoneNumber with libphonenumber and passes any valid result to showCallerCard. lookupNumber
 * reads both shared fields, so setDefaultCountryCode has to run before it.
 */
package com.zendador.menoma3ay.application.services.callerId;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.data.local.DeviceIdProvider;
import com.zendador.menoma3ay.application.services.ContactCardService;

import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Screens incoming calls only to look up the caller: every call is allowed, and when online and
 * caller ID is enabled, it passes a national number and a country value to the contact card
 * service.
 */
public class ScreeningService extends CallScreeningService {
    /**
     * countryCode holds an upper-case ISO region once set and is never cleared, so the fallback
     * chain in setDefaultCountryCode runs only while it is still empty; phoneNumber is overwritten
     * on every screened call.
     */
    private String countryCode = "", phoneNumber = "";

    private AppPreferences preferences;

    @Override
    public void onScreenCall(Call.Details callDetails) {
        // Every screened call is allowed at once; the look-up below only feeds the contact card.
        respondToCall(callDetails, new CallResponse.Builder().build());
        if (preferences == null) {
            preferences = new AppPreferences(this);
        }
        // Example: a handle of tel:%2B441234 gives 441234, because the encoded plus goes with the
        // prefix, while tel:01234 gives 01234.
        String strIncomingNumber = callDetails.getHandle().toString().replace("tel:%2B", "").replace("tel:", "");
        Log.d("ScreeningService", "onScreenCall: Phone number> " + strIncomingNumber);
        phoneNumber = strIncomingNumber;
        if (ConnectivityUtil.isConnected(ScreeningService.this)) {
            if (ContactCardService.isRunning && preferences.isCallerIdEnabled()) {
                Log.d("ScreeningService", "In process...");
                setDefaultCountryCode();
                lookupNumber();
            }
        }
    }

    private void lookupNumber() {
        String alphaTwo;
        String candidate;
        String nationalNumberString;
        Phonenumber.PhoneNumber ex;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            // First attempt: read the number as dialled from inside countryCode's region, so a
            // local form is accepted when it is valid there.
            Phonenumber.PhoneNumber PhoneNumber = phoneNumberUtil.parse(phoneNumber, countryCode);
            if (phoneNumberUtil.isValidNumberForRegion(PhoneNumber, countryCode)) {
                ex = PhoneNumber;

                alphaTwo = String.valueOf(ex.getCountryCode());

                // The NATIONAL format is stripped of whitespace, hyphens and parentheses, e.g.
                // (020) 7946 0000 becomes 02079460000; alphaTwo above holds the numeric calling
                // code from getCountryCode().
                String nationalNumber = phoneNumberUtil.format(PhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                nationalNumberString = nationalNumber.toString();
                showCallerCard(nationalNumberString, alphaTwo);

                alphaTwo += nationalNumberString;
            } else {
                // Second attempt for numbers not valid in the local region: a leading 00 becomes
                // +, a leading + is kept, anything else gets a +, so 0044123 and 44123 both become
                // +44123.
                candidate = phoneNumber.startsWith("00") ? "+" + phoneNumber.replaceFirst("^00", "") :
                        phoneNumber.startsWith("+") ? phoneNumber :
                                phoneNumber.startsWith("00") ||
                                        phoneNumber.startsWith("+") ? null :
                                        "+" + phoneNumber;
                // With a leading + the region argument can be empty, and the validity check then
                // uses the region derived from the number itself.
                ex = phoneNumberUtil.parse(candidate, "");
                if (phoneNumberUtil.isValidNumberForRegion(ex, phoneNumberUtil.getRegionCodeForNumber(ex))) {
                    alphaTwo = String.valueOf(ex.getCountryCode());

                    String nationalNumber = phoneNumberUtil.format(ex, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                    nationalNumberString = nationalNumber.toString();
                    showCallerCard(nationalNumberString, alphaTwo);

                    alphaTwo += nationalNumberString;
                } else {
                    return;
                }

            }
            Log.d("onNotificationPosted", alphaTwo);
        } catch (Exception e) {
            Log.d("ScreeningService", "searchNumber: " + e.toString());
        }
    }

    private void setDefaultCountryCode() {
        // Sources are tried in order until one is non-empty: SIM country, or device country when
        // the SIM gives none, if READ_PHONE_STATE is granted; then the configuration locale's
        // country; then the stored login response.
        if (countryCode.isEmpty()) {
            if (ConnectivityChecker.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                String isoCode = getSimCountryIso();
                CountryPicker.CountrySelection country = isoCode.isEmpty() ? CountryPicker.fromIsoCode(new DeviceIdProvider(getApplicationContext()).getDeviceCountry()) :

                        CountryPicker.fromIsoCode(isoCode);
                countryCode = country.getIsoCode().toUpperCase();
            }

            if (countryCode.isEmpty()) {
                countryCode = getResources().getConfiguration().locale.getCountry();
            }

            if (countryCode.isEmpty()) {
                countryCode = preferences.getLoginResponse().getCountryCode();
            }

            Log.d("ScreeningService", "setDefaultCountryCode: " + countryCode);
        }
    }

    /**
     * Returns the SIM country ISO only in SIM_STATE_READY; in every other state, including no SIM,
     * it returns an empty string.
     */
    public String getSimCountryIso() {
        TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        String simCountry = "";
        switch (simState) {
            case TelephonyManager.SIM_STATE_READY:
                simCountry = telMgr.getSimCountryIso();
                telMgr.getSimOperator();
                telMgr.getSimOperatorName();
        }
        return simCountry;
    }

    public void showCallerCard(String nationalNumberString, String alphaTwo) {
        if (ContactCardService.isRunning) {
            ContactCardService.listener.onNumberFound(nationalNumberString, alphaTwo);
        } else {
            // Start the service
            CallerIdHelper.start(ScreeningService.this);


            // After starting the service, one retry follows 1000 ms later; if the service is still
            // not running then, the number is dropped.
            new Handler().postDelayed(() -> {
                if (ContactCardService.isRunning) {
                    ContactCardService.listener.onNumberFound(nationalNumberString, alphaTwo);
                }
            }, 1000);
        }
    }

}
