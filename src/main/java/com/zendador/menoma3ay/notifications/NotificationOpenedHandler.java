package com.zendador.menoma3ay.notifications;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.zendador.menoma3ay.application.AppController;
import com.zendador.menoma3ay.screen.home.HomeActivity;

import org.json.JSONObject;

/**
 * A tapped push opens home with its message and type (the "tag" of its "objectData"), which home
 * reads to pick its first screen.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationPayload payload = result.notification.payload;
        JSONObject objectData = payload.additionalData == null ? null : payload.additionalData.optJSONObject("objectData");
        Intent intent = new Intent(AppController.getInstance(), HomeActivity.class);
        intent.putExtra("notificationMessage", payload.body);
        intent.putExtra("notificationType", objectData == null ? 0 : objectData.optInt("tag", 0));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getInstance().startActivity(intent);
    }
}
