package com.zendador.menoma3ay.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Reads a number against a country (calling code or ISO code); a number that can't be read gives
 * an empty PhoneNumber (calling code and national number 0).
 */
public final class PhoneParser {
    private static final PhoneParser INSTANCE = new PhoneParser();

    private PhoneParser() {
    }

    public static PhoneParser getInstance() {
        return INSTANCE;
    }

    public Phonenumber.PhoneNumber parse(String phoneNumber, String country) {
        try {
            return PhoneNumberUtil.getInstance().parse(phoneNumber, PhoneCodeUtils.region(country));
        } catch (NumberParseException e) {
            return new Phonenumber.PhoneNumber();
        }
    }
}
