/*
 * Receives text selected in another app through the process-text intent. When the text looks like
 * a phone number, libphonenumber splits it into a calling code and a national number. The SIM
 * region is detected first, in onCreate, so parsing can try the local form; failing that, the text
 * is read as an international number. A valid number goes either straight to the running
 * ContactCardService listener or to the next screen in the app's start flow. Text that cannot be
 * handled just finishes the activity.
 */
package com.zendador.menoma3ay.screen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.data.local.DeviceIdProvider;
import com.zendador.menoma3ay.application.services.ContactCardService;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.intro.view.SlideShowTipsActivity;
import com.zendador.menoma3ay.screen.languages.view.LanguagesActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.FontUtils;

public class DummyActivity extends AppCompatActivity {

    /**
     * Upper-case region code, empty until detectSimRegion finds one; while empty, the local-region
     * parse is skipped.
     */
    String simCountryIso = "";
    /**
     * Filled by handleProcessText and read by openNextScreen and internationalNumber.
     */
    String callingCode = "";
    String nationalNumber = "";

    private void handleProcessText() {
        CharSequence charSequenceExtra = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        assert charSequenceExtra != null;
        String text = charSequenceExtra.toString();
        if (FontUtils.isPhoneNumber(text)) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

            try {
                String isoCode = simCountryIso;
                Phonenumber.PhoneNumber phoneNumber;
                // Local form first. With region "US", "(650) 253-0000" parses to country code 1,
                // and its NATIONAL format with spaces, dashes and parentheses stripped gives
                // "6502530000".
                if (!isoCode.isEmpty() && phoneUtil.isValidNumberForRegion(phoneNumber = phoneUtil.parse(text, isoCode), isoCode)) {
                    callingCode = String.valueOf(phoneNumber.getCountryCode());
                    nationalNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                } else {
                    Phonenumber.PhoneNumber parsePhoneNumber = null;
                    // Parsing with an empty region needs a leading "+", so each branch ensures
                    // one. "00447911123456" becomes "+447911123456", and a bare number gets "+" in
                    // front, which makes its first digits the country code.
                    if (text.startsWith("00")) {
                        text = "+" + text.replaceFirst("^00", "");
                        parsePhoneNumber = phoneUtil.parse(text, "");
                    } else if (text.startsWith("+")) {
                        parsePhoneNumber = phoneUtil.parse(text, "");
                    } else if (!text.startsWith("00") && !text.startsWith("+")) {
                        text = "+" + text;
                        parsePhoneNumber = phoneUtil.parse(text, "");
                    }
                    assert parsePhoneNumber != null;
                    // The region comes from the number itself, so validity is checked against the
                    // country the number claims.
                    isoCode = phoneUtil.getRegionCodeForNumber(parsePhoneNumber);
                    if (phoneUtil.isValidNumberForRegion(parsePhoneNumber, isoCode)) {
                        callingCode = String.valueOf(parsePhoneNumber.getCountryCode());
                        nationalNumber = phoneUtil.format(parsePhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                    } else {
                        finish();
                        return;
                    }
                }
                // Reached only when one of the two paths produced a valid number.
                openNextScreen();
            } catch (Exception e) {
                // A parse failure ends the activity without showing anything.
                finish();
            }
        } else
            finish();
    }

    private void detectSimRegion() {
        try {
            // The SIM is read only with READ_PHONE_STATE; without it the region stays empty.
            if (ConnectivityChecker.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                simCountryIso = readSimCountryIso();
                // An empty SIM country falls back to the device country. Both go through
                // CountryPicker and are upper-cased, because libphonenumber region codes are
                // upper-case, such as "US". Any exception here leaves the region empty, which only
                // disables the local-form parse.
                simCountryIso = !simCountryIso.isEmpty() ? CountryPicker.fromIsoCode(simCountryIso).getIsoCode() : CountryPicker.fromIsoCode(new DeviceIdProvider(this).getDeviceCountry()).getIsoCode();
                simCountryIso = simCountryIso.toUpperCase();
            }
        } catch (Exception e) {
        }
    }

    private void openNextScreen() {
        AppPreferences session = new AppPreferences(this);
        // While ContactCardService runs, the number goes to its listener and no screen opens.
        if (ContactCardService.isRunning) {
            ContactCardService.listener.onNumberFound(nationalNumber, callingCode);
            finish();
        } else {
            // Without a chosen language the language screen opens. With one, the tips slideshow
            // opens if it should still be shown, else Home with the number in international form.
            // finishAffinity then closes this activity and those beneath it in the task.
            startActivity(session.isLanguageSelected() ? session.shouldShowTips() ? (new Intent(this, SlideShowTipsActivity.class)) : new Intent(this, HomeActivity.class).putExtra(HomeActivity.TEXT_PROCESS_EXTRA, internationalNumber()) : new Intent(this, LanguagesActivity.class));
            finishAffinity();
        }

    }

    /**
     * The found number with its calling code (E.164), so Home searches it in its own country and
     * not in the one its search has selected.
     */
    private String internationalNumber() {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // With calling code "1" the region is "US", and "6502530000" formats to
            // "+16502530000". An empty or non-numeric calling code makes parseInt throw, and the
            // national number is returned unchanged.
            String region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(callingCode));
            return phoneUtil.format(phoneUtil.parse(nationalNumber, region), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException | NumberFormatException e) {
            return String.valueOf(nationalNumber);
        }
    }

    public String readSimCountryIso() {
        String simCountry = "";
        TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        assert tMgr != null;
        int simState = tMgr.getSimState();
        // Only a ready SIM gives a country; otherwise the empty string is returned.
        if (simState == TelephonyManager.SIM_STATE_READY) {
            simCountry = tMgr.getSimCountryIso();
            tMgr.getSimOperator();
            tMgr.getSimOperatorName();
        }
        return simCountry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);
        detectSimRegion();
        // The process-text extra exists from Android 6.0 (API 23); older versions just close.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleProcessText();
        } else
            finish();

    }
}
