/*
 * A text view that holds one selected region code and shows it with its calling code, both taken
 * from libphonenumber. Every selection change goes through selectCountry, which updates the text
 * and tells the listener only when the code actually changed. setAutoDetectedCountry tries the
 * sources named in the detection preference in order and stops at the first one that gives a
 * region the library knows. A tap opens a dialog listing every supported region, sorted by display
 * name.
 */
package com.zendador.menoma3ay.utils.hbb20;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shows the selected country as "+code (ISO)"; a tap opens the list of countries to pick another.
 * The country is found from the SIM, the network or the locale, in the order the detection
 * preference names, and can be set by ISO name code or by phone code.
 */
public class CountryCodePicker extends AppCompatTextView {
    /**
     * Each name lists detection sources in the order they are tried. setAutoDetectedCountry splits
     * the name on "_", and any part other than SIM or NETWORK is read as the locale.
     */
    public enum AutoDetectionPref {
        SIM_ONLY, NETWORK_ONLY, LOCALE_ONLY, SIM_NETWORK, NETWORK_SIM, SIM_LOCALE, LOCALE_SIM,
        NETWORK_LOCALE, LOCALE_NETWORK, SIM_NETWORK_LOCALE, SIM_LOCALE_NETWORK, NETWORK_SIM_LOCALE,
        NETWORK_LOCALE_SIM, LOCALE_SIM_NETWORK, LOCALE_NETWORK_SIM
    }

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private static final PhoneNumberUtil PHONE_UTIL = PhoneNumberUtil.getInstance();
    /**
     * Always an upper-case region code; it starts as "SA", so the text reads "+966 (SA)" before
     * any detection runs.
     */
    private String selectedNameCode = "SA";
    private AutoDetectionPref detectionPref = AutoDetectionPref.SIM_NETWORK_LOCALE;
    /**
     * When true, the country dialog asks for the soft keyboard to show.
     */
    private boolean dialogKeyboardAutoPopup = true;
    private boolean numberAutoFormattingEnabled = true;
    private OnCountryChangeListener countryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showCountryDialog());
        // Shows the default selection right away, before any detection runs.
        showSelected();
    }

    public void setCountryForNameCode(String nameCode) {
        // getCountryCodeForRegion gives 0 for a region the library does not know, so an unknown
        // code leaves the selection as it was; "gb" is accepted as "GB".
        if (nameCode != null && PHONE_UTIL.getCountryCodeForRegion(nameCode.toUpperCase(Locale.US)) != 0) {
            selectCountry(nameCode.toUpperCase(Locale.US));
        }
    }

    public void setCountryForPhoneCode(int phoneCode) {
        String region = PHONE_UTIL.getRegionCodeForCountryCode(phoneCode);
        // Codes with no single country map to "001" and unknown codes map to "ZZ"; both are
        // skipped. A code shared by several regions selects the library's main region for it, so 1
        // gives "US".
        if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) && !"ZZ".equals(region)) {
            selectCountry(region);
        }
    }

    public String getSelectedCountryCode() {
        // Derived from the region on every call, without a "+": "SA" gives "966".
        return String.valueOf(PHONE_UTIL.getCountryCodeForRegion(selectedNameCode));
    }

    public String getSelectedCountryNameCode() {
        return selectedNameCode;
    }

    public void setCountryAutoDetectionPref(AutoDetectionPref pref) {
        detectionPref = pref;
    }

    /**
     * Example with SIM_NETWORK_LOCALE: a SIM with no country returns an empty code, so the
     * network's country is tried next, and the locale's only if that also fails. If no source
     * gives a known region, the current selection stays.
     */
    public void setAutoDetectedCountry(boolean loadDefaultWhenFails) {
        for (String source : detectionPref.name().split("_")) {
            String region = detectedRegion(source);
            // The SIM and network sources give lower-case codes, so the code is upper-cased before
            // the check.
            if (region != null && !region.isEmpty() && PHONE_UTIL.getCountryCodeForRegion(region.toUpperCase(Locale.US)) != 0) {
                selectCountry(region.toUpperCase(Locale.US));
                return;
            }
        }
    }

    public void setDialogKeyboardAutoPopup(boolean autoPopup) {
        dialogKeyboardAutoPopup = autoPopup;
    }

    public void setNumberAutoFormattingEnabled(boolean enabled) {
        numberAutoFormattingEnabled = enabled;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        countryChangeListener = listener;
    }

    private String detectedRegion(String source) {
        // If TelephonyManager is absent, SIM and network give null and the next source is tried.
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        switch (source) {
            case "SIM":
                return telephony == null ? null : telephony.getSimCountryIso();
            case "NETWORK":
                return telephony == null ? null : telephony.getNetworkCountryIso();
            default:
                // Any other source reads the country of the first locale, which can be empty when
                // that locale has none.
                Configuration configuration = getContext().getResources().getConfiguration();
                return configuration.getLocales().get(0).getCountry();
        }
    }

    private void selectCountry(String nameCode) {
        // The comparison is made before assigning, so the listener hears only of real changes;
        // setting the same code again still refreshes the text.
        boolean changed = !nameCode.equals(selectedNameCode);
        selectedNameCode = nameCode;
        showSelected();
        if (changed && countryChangeListener != null) countryChangeListener.onCountrySelected();
    }

    private void showSelected() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        setText(String.format(Locale.US, "+%s (%s)", getSelectedCountryCode(), selectedNameCode));
    }

    private void showCountryDialog() {
        List<String> regions = new ArrayList<>(PHONE_UTIL.getSupportedRegions());
        // Sorted by the name in the device's language, so the order changes with the locale.
        // regions.get(which) works because the labels are built in this same order.
        Collections.sort(regions, (a, b) -> displayName(a).compareTo(displayName(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each row is the name followed by " +" and the calling code, for example "Saudi
            // Arabia +966" in an English locale.
            labels[i] = displayName(regions.get(i)) + " +" + PHONE_UTIL.getCountryCodeForRegion(regions.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setItems(labels, (d, which) -> selectCountry(regions.get(which)))
                .create();
        // The keyboard request is set before show, so the window opens with it.
        if (dialogKeyboardAutoPopup && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    private String displayName(String region) {
        // An empty language with the region code gives the country's name in the default locale.
        return new Locale("", region).getDisplayCountry();
    }
}
