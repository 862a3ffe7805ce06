package com.zendador.menoma3ay.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Countries the user picks from, each with its calling code.
 */
public final class CountryPicker {
    private CountryPicker() {
    }

    /** The country of an ISO 3166 code ("sa", "EG"), with its calling code and names. */
    public static CountrySelection fromIsoCode(String isoCode) {
        CountrySelection country = new CountrySelection();
        country.isoCode = isoCode == null ? "" : isoCode.toUpperCase(Locale.US);
        int callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(country.isoCode);
        country.phoneCode = callingCode == 0 ? "" : String.valueOf(callingCode);
        Locale region = new Locale("", country.isoCode);
        country.englishName = region.getDisplayCountry(Locale.ENGLISH);
        country.arabicName = region.getDisplayCountry(new Locale("ar"));
        return country;
    }

    /**
     * One country: ISO code, calling code and its English and Arabic names.
     */
    public static class CountrySelection {
        private String isoCode;
        private String phoneCode;
        private String englishName;
        private String arabicName;

        public String getIsoCode() {
            return isoCode;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getArabicName() {
            return arabicName;
        }
    }
}
