package com.zendador.menoma3ay.screen.languagelist.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages endpoint's answer: the suggested languages first, then all of them.
 */
public class LanguageGroups {
    private List<Language> suggestedLanguages = new ArrayList<>();
    private List<Language> allLanguages = new ArrayList<>();

    public List<Language> getSuggestedLanguages() {
        return suggestedLanguages;
    }

    public List<Language> getAllLanguages() {
        return allLanguages;
    }
}
