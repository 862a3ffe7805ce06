package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer on a number; it may be called from a service (the contact card), so the dialer
 * starts in a task of its own.
 */
public final class ContactSaver {
    private static final ContactSaver INSTANCE = new ContactSaver();

    private ContactSaver() {
    }

    public static ContactSaver getInstance() {
        return INSTANCE;
    }

    public void dial(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
