package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's four typefaces by index: 0 regular and 2 bold for Latin text, 3 regular and 1 bold
 * for Arabic text. The app ships no font files, so they come from the system families.
 */
public final class FontUtils {
    private static Typeface[] typefaces;

    private FontUtils() {
    }

    public static void init(Context context) {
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

    public static Typeface getTypeface(int index) {
        init(null);
        return typefaces[index];
    }
}
