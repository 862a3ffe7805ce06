/*
 * Broadcast receiver that unpacks a Bundle extra named "bundle" and forwards three values to a
 * DialogListener. The listener must be set through setListener before a broadcast arrives.
 */
package com.zendador.menoma3ay.application.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zendador.menoma3ay.application.constants.BroadcastKeys;

/**
 * Keeps the last contact from an ACTION_DIALOG broadcast and passes it on to the listener; an
 * ACTION_SOCIAL_ID broadcast (a social account: id, network name, icon) goes to the same call.
 */
public class DialogBroadcastReceiver extends BroadcastReceiver {
    /**
     * These fields hold the last ACTION_DIALOG contact, and ACTION_SOCIAL_ID broadcasts leave them
     * unchanged.
     */
    public String contactName = "";
    public String contactPhone = "";
    public int contactType = 0;
    DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // assert only checks when assertions are enabled. Otherwise a null action, bundle or
            // listener throws NullPointerException, which the catch below swallows, so the
            // broadcast is dropped.
            assert action != null;
            if (action.equals(BroadcastKeys.ACTION_DIALOG)) {
                Bundle bundle = intent.getBundleExtra("bundle");
                assert bundle != null;
                contactName = bundle.getString(BroadcastKeys.KEY_NAME);
                contactPhone = bundle.getString(BroadcastKeys.KEY_PHONE);
                // A missing type defaults to 0.
                contactType = bundle.getInt(BroadcastKeys.KEY_TYPE, 0);
                listener.onContactReceived(contactName, contactPhone, contactType);
            } else if (action.equals(BroadcastKeys.ACTION_SOCIAL_ID)) {
                Bundle bundle = intent.getBundleExtra("bundle");
                assert bundle != null;
                // Here the social id fills the name slot, the title fills cc and the image
                // resource id fills type.
                listener.onContactReceived(bundle.getString(BroadcastKeys.KEY_SOCIAL_ID),
                        bundle.getString(BroadcastKeys.KEY_SOCIAL_TITLE), bundle.getInt(BroadcastKeys.KEY_SOCIAL_IMAGE_ID));
            }
        } catch (NullPointerException e) { /* purposely left blank */ }
    }

    public interface DialogListener {
        void onContactReceived(String name, String cc, int type);
    }
}
