/*
 * Handles each incoming OneSignal push. The payload's additionalData "objectData" object is read
 * into a field first. When HomeActivity reports it is started, every notification of the app is
 * cancelled and the message goes to the running UI as a local broadcast instead of being shown.
 * Otherwise the payload's big picture is fetched with Glide, falling back to the app logo. The
 * notification is then displayed through OneSignal with a builder extender built from that bitmap.
 */
package com.zendador.menoma3ay.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import android.support.v4.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.constants.BroadcastKeys;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.onesignal.OSNotificationReceivedResult;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationExtenderService extends com.onesignal.NotificationExtenderService {

    public static final String TAG = NotificationExtenderService.class.getSimpleName();
    /**
     * Rebuilt for each received notification. It is an empty object when the payload has no
     * "objectData" entry, so the reads below fail with JSONException rather than on a null object.
     */
    private JSONObject objectData;

    /**
     * Fills the given builder in place and returns it. The body becomes both the collapsed text
     * and the expanded BigTextStyle text, and the title is always the app name. The bitmap becomes
     * the large icon, the default notification sound plays, and tapping the notification dismisses
     * it.
     */
    private NotificationCompat.Builder applyNotificationDefaults(OSNotificationReceivedResult receivedResult, Bitmap bigPicture, NotificationCompat.Builder notification) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(receivedResult.payload.body))
                .setLargeIcon(bigPicture)
                .setContentTitle(getString(R.string.app_name)).setContentText(receivedResult.payload.body).setSmallIcon(R.drawable.ic_stat_onesignal_default).setAutoCancel(true).setSound(uri);
        return notification;
    }


    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        try {
            // getJSONObject throws when the key is missing or is not an object; the catch keeps
            // objectData non-null for the code below.
            objectData = receivedResult.payload.additionalData.getJSONObject("objectData");
        } catch (JSONException e) {
            objectData = new JSONObject();
            e.printStackTrace();
        }


        // While HomeActivity is started the message goes to the UI instead of the notification
        // shade. cancelAll removes every notification this app has posted, not only pushes.
        if (HomeActivity.isStarted) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            Intent broadcast = new Intent(BroadcastKeys.NOTIFICATION_ACTION);
            broadcast.putExtra(BroadcastKeys.NOTIFICATION_MESSAGE, receivedResult.payload.body);
            try {
                // If "tag" is missing or is not an int, the catch also skips the URL extra, but
                // the broadcast is still sent carrying only the message.
                broadcast.putExtra(BroadcastKeys.NOTIFICATION_TYPE, objectData.getInt("tag"));

                // Once the tag parses, receivers always get a URL extra: the store URL, or an
                // empty string.
                if (objectData.has("store_url"))
                    broadcast.putExtra(BroadcastKeys.NOTIFICATION_URL, objectData.getString("store_url"));
                else
                    broadcast.putExtra(BroadcastKeys.NOTIFICATION_URL, "");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        } else {
            String image_url = receivedResult.payload.bigPicture;
            Bitmap bitmap = null;
            try {
                // submit().get() blocks this thread until Glide has decoded the image or failed; a
                // failure leaves bitmap null so the logo below is used.
                bitmap = Glide.with(this).asBitmap().load(image_url).submit().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // fall back to the app logo when the image could not be loaded
            if (bitmap == null) {
                bitmap = DeviceTokenHolder.bitmapFromDrawable(getApplicationContext(), R.drawable.small_logo);
            }
            try {
                OverrideSettings settings = new OverrideSettings();
                settings.extender = new NotificationBuilderExtender(NotificationExtenderService.this, receivedResult, bitmap);
                displayNotification(settings);
            } catch (NullPointerException e) {
                Log.d(TAG, e.toString());
            }
        }

        // Returning true tells OneSignal not to display its own notification, in both branches.
        return true;

    }

    /**
     * Applies the same defaults to a builder supplied by the caller and hands back that same
     * instance.
     */
    public NotificationCompat.Builder customizeBuilder(OSNotificationReceivedResult receivedResult, Bitmap bigPicture, NotificationCompat.Builder notification) {
        applyNotificationDefaults(receivedResult, bigPicture, notification);
        return notification;
    }
}
