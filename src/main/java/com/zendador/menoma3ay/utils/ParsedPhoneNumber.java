package com.zendador.menoma3ay.utils;

/**
 * A number read against a calling code: its calling code, national number and whether it is a
 * valid number there.
 */
public class ParsedPhoneNumber {
    private final int countryCode;
    private final String number;
    private final boolean valid;

    public ParsedPhoneNumber(int countryCode, String number, boolean valid) {
        this.countryCode = countryCode;
        this.number = number;
        this.valid = valid;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    public boolean isValid() {
        return valid;
    }
}
