/*
 * Parses and checks phone numbers with libphonenumber, turning the country argument into a region
 * code first. A parse failure becomes a ParsedPhoneNumber with calling code 0, the input
 * unchanged, and not valid.
 */
package com.zendador.menoma3ay.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Phone numbers against a country, given as a calling code ("966", "+966") or an ISO code ("SA").
 */
public final class PhoneCodeUtils {
    private static final PhoneNumberUtil PHONE_UTIL = PhoneNumberUtil.getInstance();

    private PhoneCodeUtils() {
    }

    /** The calling code a "+"-prefixed number starts with, or 0 when it has none. */
    public static int getCountryCode(String phoneNumber) {
        try {
            // With region "ZZ", only numbers written with a leading "+" can be parsed; any other
            // input throws and yields 0.
            return PHONE_UTIL.parse(phoneNumber, "ZZ").getCountryCode();
        } catch (NumberParseException e) {
            return 0;
        }
    }

    public static ParsedPhoneNumber parse(String phoneNumber, String country) {
        try {
            Phonenumber.PhoneNumber number = PHONE_UTIL.parse(phoneNumber, region(country));
            // The national number is a long, so its string has no leading zeros.
            return new ParsedPhoneNumber(number.getCountryCode(), String.valueOf(number.getNationalNumber()),
                    PHONE_UTIL.isValidNumber(number));
        } catch (NumberParseException e) {
            return new ParsedPhoneNumber(0, phoneNumber, false);
        }
    }

    /**
     * Gives the same result as parse.
     */
    public static ParsedPhoneNumber validate(String phoneNumber, String country) {
        return parse(phoneNumber, country);
    }

    public static String region(String country) {
        if (country == null) return "ZZ";
        // Example: "+966" becomes "966", is all digits, and maps through the library to "SA"; "sa"
        // is not digits and becomes "SA"; null gives "ZZ".
        String code = country.startsWith("+") ? country.substring(1) : country;
        if (code.matches("[0-9]+")) return PHONE_UTIL.getRegionCodeForCountryCode(Integer.parseInt(code));
        return code.toUpperCase(java.util.Locale.US);
    }
}
