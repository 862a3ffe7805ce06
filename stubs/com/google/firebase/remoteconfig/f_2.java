// Stands for FirebaseRemoteConfig under its short name; hands on to the FirebaseRemoteConfig stand-in.
package com.google.firebase.remoteconfig;

import d.c.b.b.h.h_2;

public class f_2 {
    private static f_2 instance;
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    public static synchronized f_2 e() {
        if (instance == null) instance = new f_2();
        return instance;
    }

    public void n(k_2 settings) {
        config.setConfigSettingsAsync(settings.settings);
    }

    public void o(int xmlResId) {
        config.setDefaultsAsync(xmlResId);
    }

    /**
     * Hands back an already complete task, unlike Firebase, whose fetch task completes
     * asynchronously.
     */
    public h_2 c(long cacheExpirationSeconds) {
        return new h_2(config.fetch(cacheExpirationSeconds).isSuccessful());
    }

    public boolean b() {
        return config.activate();
    }

    public String g(String key) {
        return config.getString(key);
    }

    public boolean d(String key) {
        return config.getBoolean(key);
    }
}
