/*
 * Static helpers shared by the screens. Typefaces are built once, on the first init, loadFonts or
 * getTypeface call, and handed out by index. Every highlight name ends in highlightInvalid, which
 * flags a TextView and shakes the view. The dial and contact helpers pass numbers through
 * withCountry first.
 */
package com.zendador.menoma3ay.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's shared view and text helpers: its four typefaces (0 regular and 2 bold for Latin,
 * 3 regular and 1 bold for Arabic; the app ships no font files, so they come from the system
 * families), text direction checks, field highlighting, clipboard, dialling, contacts, sharing
 * and the status bar colour.
 */
public final class FontUtils {
    /**
     * Covers the Arabic blocks and the Arabic presentation forms. isArabic needs just one such
     * character anywhere, so mixed Latin and Arabic text gives true and null gives false.
     */
    private static final Pattern ARABIC = Pattern.compile("[\\u0600-\\u06FF\\u0750-\\u077F\\uFB50-\\uFDFF\\uFE70-\\uFEFF]");
    /**
     * The whole text must be ASCII, so the empty string matches too.
     */
    private static final Pattern ENGLISH = Pattern.compile("^[\\p{ASCII}]*$");
    /**
     * An optional leading plus, then 6 to 20 digits, spaces, parentheses or hyphens. "+966 50"
     * passes with six characters after the plus; "12345" fails.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9 ()\\-]{6,20}$");
    /**
     * Null until init runs; after that it is shared by every caller and never rebuilt.
     */
    private static Typeface[] typefaces;

    public FontUtils() {
    }

    public static void init(Context context) {
        // The context is never read, which is why getTypeface can pass null.
        if (typefaces == null) {
            typefaces = new Typeface[]{
                    Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL),
                    Typeface.create(Typeface.SERIF, Typeface.BOLD),
                    Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD),
                    Typeface.create(Typeface.SERIF, Typeface.NORMAL)};
        }
    }

    public static void loadFonts(Context context) {
        init(context);
    }

    /**
     * Valid indexes are 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static Typeface getTypeface(int index) {
        init(null);
        return typefaces[index];
    }

    /**
     * Changes the application context's resources for this process only. Unlike
     * LocaleUtils.setLocale, it stores nothing and sets neither the default locale nor the layout
     * direction.
     */
    public static void applyLanguage(String language, Context context) {
        Locale locale = new Locale(language);
        Configuration config = new Configuration(context.getApplicationContext().getResources().getConfiguration());
        config.setLocale(locale);
        context.getApplicationContext().getResources().updateConfiguration(config,
                context.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static boolean isArabic(String text) {
        return text != null && ARABIC.matcher(text).find();
    }

    public static boolean isArabicText(String text) {
        return isArabic(text);
    }

    public static boolean isRtl(String text) {
        return isArabic(text);
    }

    public static boolean isRtlText(String text) {
        return isArabic(text);
    }

    public static boolean isEnglish(String text) {
        return text != null && ENGLISH.matcher(text).matches();
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    /**
     * Trims the query, then NFKC folds compatibility forms, for example full-width digits into
     * ASCII digits. A null query throws.
     */
    public static String normalize(String query) {
        return Normalizer.normalize(query.trim(), Normalizer.Form.NFKC);
    }

    /**
     * Moves the view 10 pixels right and back. Runs last 50 ms each, and 5 repeats in reverse mode
     * give 6 runs, about 300 ms in all.
     */
    public static void shake(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(50);
        shake.setRepeatCount(5);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(shake);
    }

    public static void shakeView(View view) {
        shake(view);
    }

    public static void highlightInvalid(View view) {
        // Only a TextView, EditText included, gets the error marker; any other view is just
        // shaken.
        if (view instanceof TextView) ((TextView) view).setError("");
        shake(view);
    }

    public static void highlightField(View view) {
        highlightInvalid(view);
    }

    public static void highlightEmptyField(View view) {
        highlightInvalid(view);
    }

    public static void markInvalid(View view) {
        highlightInvalid(view);
    }

    public static void clearFocus(View view) {
        view.clearFocus();
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // No clipboard, an empty clip or a first item without text all give an empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        return clip.getItemAt(0).getText().toString();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void dialNumber(Context context, String phone) {
        // Unlike ContactSaver.dial, no NEW_TASK flag is set here, so the context needs to be an
        // Activity.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void dialNumberWithCountry(Context context, String phone, String countryCode) {
        dialNumber(context, withCountry(phone, countryCode));
    }

    /**
     * The number in international form; country is a region ("SA") or its calling code ("966"),
     * and a number that doesn't parse is left as it is.
     */
    static String withCountry(String phone, String country) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // A country made only of digits is a calling code and is mapped to its main region;
            // anything else is taken as a region code. For "966" the region is SA, and a national
            // number parsed with it formats as +966 followed by its national digits.
            String region = country.matches("[0-9]+")
                    ? util.getRegionCodeForCountryCode(Integer.parseInt(country)) : country.toUpperCase(Locale.ROOT);
            return util.format(util.parse(phone, region), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException | NumberFormatException e) {
            // A code too long for an int fails parseInt and, like a number that doesn't parse,
            // returns the phone unchanged.
            return phone;
        }
    }

    public static boolean contactExists(Context context, String phone) {
        ContentResolver resolver = context.getContentResolver();
        // The number is URL-encoded into the lookup path, so a plus sign or spaces reach the
        // provider intact.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        try (Cursor cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            // True when at least one contact has this number; the query needs the contacts read
            // permission.
            return cursor != null && cursor.moveToFirst();
        }
    }

    public static void addContact(Context context, String phone, String name, String countryCode, String note) {
        // Opens the contacts app's new-contact screen prefilled; nothing is saved until the user
        // confirms there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, withCountry(phone, countryCode));
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, note);
        context.startActivity(intent);
    }

    public static void shareApp(Context context) {
        shareAppLink(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void shareAppLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    /**
     * Unlike the rest, this is an instance method, so a FontUtils object is needed.
     * Window.setStatusBarColor exists from API 21.
     */
    public void setStatusBarColor(int color, Activity activity) {
        activity.getWindow().setStatusBarColor(color);
    }
}
