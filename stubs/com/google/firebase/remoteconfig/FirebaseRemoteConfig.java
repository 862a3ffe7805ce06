// Stands for Firebase Remote Config: no server is reached; a value is what serve(key, value) set as the
// console's (as a run or test sets it; null takes it back), else the default the app sets from its XML
// defaults (a "@string/" default is that string).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> served = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public synchronized void serve(String key, String value) {
        if (value == null) served.remove(key);
        else served.put(key, value);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaultsAsync(int xmlResId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : resolved(value));
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Remote config defaults unreadable", e);
        }
    }

    /** A default written as "@string/name" is that string resource's text. */
    private static String resolved(String value) {
        if (!value.startsWith("@string/")) return value;
        android.app.Application app = ActivityThread.currentApplication();
        int id = app.getResources().getIdentifier(value.substring(1), null, app.getPackageName());
        return id == 0 ? value : app.getString(id);
    }

    public com.google.android.gms.tasks.Task<Void> fetch(long cacheExpirationSeconds) {
        // Succeeds at once without the network, whereas Firebase's fetch can fail or be throttled.
        return com.google.android.gms.tasks.Task.Companion.succeeded(null);
    }

    public boolean activate() {
        // Firebase returns a Task<Boolean> that is true only if fetched values were newly applied,
        // while this stub answers true at once.
        return true;
    }

    public synchronized String getString(String key) {
        String value = served.containsKey(key) ? served.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true here, while Firebase also takes 1, t, yes, y and on as
        // true.
        return Boolean.parseBoolean(getString(key));
    }
}
