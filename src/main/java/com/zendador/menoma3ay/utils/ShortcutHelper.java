/*
 * Builds launcher shortcuts in memory through chained addShortcut calls and sets them all at once
 * in apply. Nothing reaches the launcher until apply runs, and apply replaces the app's dynamic
 * shortcuts with exactly this list.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects launcher shortcuts and publishes them as the app's dynamic shortcuts on apply.
 */
public class ShortcutHelper {
    private final Context context;
    /**
     * Kept in the order they were added; each new id comes from this list's size.
     */
    private final List<ShortcutInfoCompat> shortcuts = new ArrayList<>();

    private ShortcutHelper(Context context) {
        this.context = context;
    }

    public static ShortcutHelper with(Context context) {
        return new ShortcutHelper(context);
    }

    public static ShortcutHelper from(Context context) {
        return with(context);
    }

    public ShortcutHelper addShortcut(String shortLabel, String longLabel, int iconRes, Intent intent) {
        // Example: the first shortcut gets "search", the second "search1" and the third "search2";
        // no id ends in 0.
        String id = shortcuts.isEmpty() ? "search" : "search" + shortcuts.size();
        shortcuts.add(new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build());
        return this;
    }

    /**
     * Same as addShortcut.
     */
    public ShortcutHelper createShortcut(String shortLabel, String longLabel, int iconRes, Intent intent) {
        return addShortcut(shortLabel, longLabel, iconRes, intent);
    }

    public void apply() {
        // An empty list removes any dynamic shortcuts that were set before.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
    }
}
