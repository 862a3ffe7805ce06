/*
 * Gives senders and receivers shared strings: three intent actions, each followed by the extra
 * keys grouped under it, plus five static selection flags.
 */
package com.zendador.menoma3ay.application.constants;

/**
 * Actions and extras of the app's local broadcasts.
 */
public final class BroadcastKeys {
    public static final String NOTIFICATION_ACTION = "com.zendador.menoma3ay.NOTIFICATION";
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_URL = "notification_url";
    public static final String ACTION_DIALOG = "com.zendador.menoma3ay.DIALOG";
    public static final String KEY_NAME = "name";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_TYPE = "type";
    public static final String ACTION_SOCIAL_ID = "com.zendador.menoma3ay.SOCIAL_ID";
    public static final String KEY_SOCIAL_ID = "social_id";
    public static final String KEY_SOCIAL_TITLE = "social_title";
    public static final String KEY_SOCIAL_IMAGE_ID = "social_image_id";

    /** Social networks that already have an account in the celebrity being submitted. */
    public static boolean facebookSelected;
    /**
     * Like facebookSelected, these are plain static fields: they are unsynchronized, never saved,
     * and false again after the process restarts.
     */
    public static boolean twitterSelected;
    public static boolean instagramSelected;
    public static boolean youtubeSelected;
    public static boolean snapchatSelected;

    /**
     * Private, so the class is never instantiated.
     */
    private BroadcastKeys() {
    }
}
