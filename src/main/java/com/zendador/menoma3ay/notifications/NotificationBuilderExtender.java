package com.zendador.menoma3ay.notifications;

import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.onesignal.OSNotificationReceivedResult;

/**
 * Hands the notification OneSignal is building to the extender service's customizeBuilder,
 * with the payload and the image loaded for it.
 */
public class NotificationBuilderExtender implements NotificationCompat.Extender {
    private final NotificationExtenderService service;
    private final OSNotificationReceivedResult receivedResult;
    private final Bitmap bigPicture;

    public NotificationBuilderExtender(NotificationExtenderService service, OSNotificationReceivedResult receivedResult, Bitmap bigPicture) {
        this.service = service;
        this.receivedResult = receivedResult;
        this.bigPicture = bigPicture;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return service.customizeBuilder(receivedResult, bigPicture, builder);
    }
}
