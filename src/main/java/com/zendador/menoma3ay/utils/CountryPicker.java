package com.zendador.menoma3ay.utils;

/**
 * Countries the user picks from, each with its calling code.
 */
public final class CountryPicker {
    private CountryPicker() {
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
