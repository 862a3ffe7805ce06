package com.zendador.menoma3ay.notifications;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Logs each push as it arrives; NotificationExtenderService shows it or hands it to the open
 * screen.
 */
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private static final String TAG = NotificationReceivedHandler.class.getSimpleName();

    @Override
    public void notificationReceived(OSNotification notification) {
        Log.d(TAG, "received " + notification.payload.notificationID + ": " + notification.payload.body);
    }
}
