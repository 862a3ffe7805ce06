package com.zendador.menoma3ay.utils;

/**
 * Which ads the app shows, by the remote "ads_setting" number (its ordinal).
 */
public enum AdType {
    NONE, ADMOB, TIME_VIEWER, MIXED, CUSTOM;

    public static AdType fromSetting(int setting) {
        return setting >= 0 && setting < values().length ? values()[setting] : NONE;
    }
}
