/*
 * Shows or hides the soft keyboard for a view, and watches the window's visible area to tell a
 * listener whether the keyboard is open. Hiding goes through KeyboardUtils2. observeKeyboard and
 * setVisibilityListener are aliases of addVisibilityListener.
 */
package com.zendador.menoma3ay.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells a listener when it opens or closes.
 */
public final class KeyboardUtils {
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        // Focus comes first because the input method shows only for a focused view.
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        KeyboardUtils2.hideKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, View view, boolean clearFocus) {
        hideKeyboard(context, view);
        if (clearFocus && view != null) view.clearFocus();
    }

    public static void hideKeyboard(Context context) {
        // With no focused view or a context that isn't an activity, nothing is hidden.
        if (context instanceof Activity) hideKeyboard(context, ((Activity) context).getCurrentFocus());
    }

    public static void setKeyboardVisible(Context context, View view, boolean visible) {
        if (visible) showKeyboard(context, view);
        else hideKeyboard(context, view);
    }

    public static void addVisibilityListener(View rootView, VisibilityListener listener) {
        // Runs on every global layout pass, so the same value can repeat, and each call adds one
        // more listener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            // This is the height of the screen covered below the visible frame. With a 2000-pixel
            // root and a visible bottom of 1100, 900 pixels are hidden, which is over the
            // 300-pixel limit of 15%, so the keyboard counts as open.
            int hidden = rootView.getRootView().getHeight() - visible.bottom;
            listener.onVisibilityChanged(hidden > rootView.getRootView().getHeight() * 0.15);
        });
    }

    public static void observeKeyboard(View rootView, VisibilityListener listener) {
        addVisibilityListener(rootView, listener);
    }

    public static void setVisibilityListener(View rootView, VisibilityListener listener) {
        addVisibilityListener(rootView, listener);
    }
}
