/*
 * Hides the soft keyboard through a view's window token. hideKeyboardFor and hideSoftInput are
 * aliases that take the view first, and showKeyboard hands off to KeyboardUtils.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtils2 {
    private KeyboardUtils2() {
    }

    public static void hideKeyboard(Context context, View focused) {
        if (context == null || focused == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window works, since only its token is used. Flags 0 hide the
        // keyboard however it was shown.
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    public static void hideKeyboardFor(View view, Context context) {
        hideKeyboard(context, view);
    }

    public static void hideSoftInput(View view, Context context) {
        hideKeyboard(context, view);
    }

    public static void showKeyboard(View view, Context context) {
        KeyboardUtils.showKeyboard(context, view);
    }
}
