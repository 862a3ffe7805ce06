/*
 * Application subclass that, in onCreate, runs SDK setup, builds one ongoing notification, starts
 * push handling and crash reporting, and opens the object store. The notification and its id are
 * kept in fields and reused by updateContactCard each time the contact-card service starts, so
 * onCreate must have run before that call. A static instance and the static cardShown flag let
 * other code reach the app object and see whether the card was last shown or hidden.
 */
package com.zendador.menoma3ay.application;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import b.q.a_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.cache.db.BoxStoreHolder;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.services.AppInitializer;
import com.zendador.menoma3ay.application.services.ContactCardService;
import com.zendador.menoma3ay.notifications.NotificationReceivedHandler;
import com.zendador.menoma3ay.notifications.NotificationOpenedHandler;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.onesignal.OneSignal;

public class AppController extends Application {
    public static boolean cardShown = false;
    /**
     * Assigned at the start of onCreate, so getInstance returns null before that.
     */
    private static AppController instance;
    private Notification notification;
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    private int notificationId = 100;
    private String channelId = "notification_channel_id";

    /**
     * Tapping the notification opens this app's system details screen, and HomeActivity is opened
     * instead if building that intent throws. FLAG_CANCEL_CURRENT drops any earlier PendingIntent
     * with the same request code, so the newest intent is the one used.
     */
    private Notification buildNotification(int requestCode) {
        Intent settingsIntent;
        try {
            settingsIntent = new Intent();
            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } catch (Exception e) {
            e.printStackTrace();
            settingsIntent = new Intent(this, HomeActivity.class);
        }
        PendingIntent intent = PendingIntent.getActivity(this, requestCode, settingsIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Priority 0 is the default level and visibility -1 is secret, which hides the
        // notification on a lock screen. The empty vibration pattern, null sound and alert-once
        // setting keep this ongoing notice quiet.
        return new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name) + " is running")
                .setContentText("Touch for more information or stop the app")
                .setOngoing(true)
                .setPriority(0)
                .setVisibility(-1)
                .setShowWhen(false)
                .setContentIntent(intent)
                .setVibrate(new long[]{})
                .setSound(null)
                .setOnlyAlertOnce(true)
                .build();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public static AppController fromContext(Context context) {
        // Throws ClassCastException if the application context is not an AppController.
        return (AppController) context.getApplicationContext();
    }

    private void enableCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void initSdk() {
        a_2.l(this);
    }

    private void setupNotificationChannel() {
        // On Android O and later the channel has to exist before the notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "MenoM3ay Channel";
            String description = "Channel for showing quick search card";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            ContactCardService.createChannelWithOptions(this, channelId, name, importance, description);
        }
        notification = buildNotification(notificationId);
    }

    private void initOneSignal() {
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // a_2.l is called here once the base context is attached, and again from initSdk in
        // onCreate.
        a_2.l(this);
    }

    /**
     * Does nothing unless the preferences report the app as active, and cardShown then stays as it
     * was. A null show value throws when it is unboxed.
     */
    public void updateContactCard(Boolean show, String phone, String cc) {
        AppPreferences settings = new AppPreferences(this);
        if (settings.isActive()) {
            if (show) {
                ContactCardService.startWithNotification(this, notificationId, notification, phone, cc);
                cardShown = true;
            } else {
                cardShown = false;
                ContactCardService.hideOverlay();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first so that later init steps can reach getInstance. The object store
        // is opened last, and NotificationService reads it through BoxStoreHolder.
        instance = this;
        initSdk();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new AppInitializer().initialize(this);
        }
        setupNotificationChannel();
        initOneSignal();
        enableCrashlytics();
        BoxStoreHolder.init(this);
    }
}
