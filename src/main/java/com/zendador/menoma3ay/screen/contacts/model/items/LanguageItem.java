package com.zendador.menoma3ay.screen.contacts.model.items;

/**
 * A language a name can be translated into: its English name, its own name and its code.
 */
public class LanguageItem {
    private final String nameEnglish;
    private final String nameCountry;
    private final String code;

    public LanguageItem(String nameEnglish, String nameCountry, String code) {
        this.nameEnglish = nameEnglish;
        this.nameCountry = nameCountry;
        this.code = code;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public String getNameCountry() {
        return nameCountry;
    }

    public String getCode() {
        return code;
    }
}
