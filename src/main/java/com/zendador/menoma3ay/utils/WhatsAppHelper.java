/*
 * Checks for the two WhatsApp packages through the PackageManager, and opens a chat through a web
 * link rather than an intent aimed at a package.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Whether WhatsApp is installed, and opening a chat with a number in it.
 */
public final class WhatsAppHelper {
    private WhatsAppHelper() {
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false.
     */
    private static boolean installed(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return installed(context, "com.whatsapp");
    }

    public static boolean isWhatsAppBusinessInstalled(Context context) {
        return installed(context, "com.whatsapp.w4b");
    }

    public static void openChat(Context context, String fullNumber) {
        // The number is added to the link unchanged; whichever app handles the URL decides where
        // the chat opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + fullNumber));
        // NEW_TASK lets a context that is not an Activity start the chat.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
