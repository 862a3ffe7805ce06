/*
 * Walks a fixed list of maker-specific settings activities and returns an intent for the first one
 * this phone can resolve.
 */
package com.zendador.menoma3ay.application.services.callerId;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The phone maker's "auto start" settings screen, where the user lets the app start on its own so
 * caller ID keeps running; null on phones that have none.
 */
public final class CallerIdIntents {
    /**
     * Tried in array order; on a phone with more than one match, the earliest entry wins.
     */
    private static final ComponentName[] AUTO_START_SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
    };

    private CallerIdIntents() {
    }

    public static Intent getCallerIdIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ComponentName screen : AUTO_START_SCREENS) {
            // NEW_TASK lets the intent be started from a non-activity context such as a service.
            Intent intent = new Intent().setComponent(screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity gives null when no installed app has this activity, so the loop
            // moves to the next.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) return intent;
        }
        // None of the screens exists here; callers must handle null.
        return null;
    }
}
