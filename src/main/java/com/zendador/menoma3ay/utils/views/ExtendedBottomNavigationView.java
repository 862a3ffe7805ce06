/*
 * A bottom navigation bar that picks its label fonts from the current locale and restyles its menu
 * items once, during construction. The constructor initialises FontUtils and chooses bold and
 * regular typefaces: indices 3 and 1 when the language is "ar", otherwise 0 and 2. Then styleItems
 * turns off the menu view's shifting mode through reflection, sets every item view to checked, and
 * gives both label views the bold typeface. The two getters return the chosen typefaces and fall
 * back to indices 0 and 2 when a field is null.
 */
package com.zendador.menoma3ay.utils.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.BaselineLayout;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public final class ExtendedBottomNavigationView extends BottomNavigationView {

    public AppPreferences appSettings;
    private final Context context;
    private Typeface fallbackTypeface = null;
    Typeface boldTypeface;
    Typeface regularTypeface;

    public ExtendedBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This must run before any FontUtils.getTypeface call, including the ones made here and in
        // styleItems.
        FontUtils.init(context);
        appSettings = new AppPreferences(context);
        if (LocaleUtils.getLocale(context).getLanguage().equals("ar")) {
            boldTypeface = FontUtils.getTypeface(3);
            regularTypeface = FontUtils.getTypeface(1);
        } else {
            boldTypeface = FontUtils.getTypeface(0);
            regularTypeface = FontUtils.getTypeface(2);
        }
        // This call comes last because styleItems reads the typeface fields through
        // getTypefaceBold.
        styleItems();
    }


    /**
     * This override only delegates, so layout behaves exactly as in the superclass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @SuppressLint("RestrictedApi")
    private void styleItems() {
        // The code assumes child 0 is the menu view and that each of its children is a
        // BottomNavigationItemView.
        ViewGroup bnv = (ViewGroup) getChildAt(0);
        int childrenCount = bnv.getChildCount();

        // Disable the shifting mode of the menu view through reflection
        try {
            // If the field is absent or cannot be accessed, the stack trace is printed and item
            // styling still goes ahead.
            Field shiftingField = bnv.getClass().getDeclaredField("mShiftingMode");
            shiftingField.setAccessible(true);
            shiftingField.setBoolean(bnv, false);
            // The field is made inaccessible again once it has been written.
            shiftingField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        for (int i = 0; i < childrenCount; i++) {
            // Set item to be always checked
            BottomNavigationItemView itemView = (BottomNavigationItemView) bnv.getChildAt(i);
            itemView.setChecked(true);


            // Apply the bold typeface to both labels of the item
            BaselineLayout bl = (BaselineLayout) itemView.getChildAt(1);
            // The casts assume the item's second child is a BaselineLayout holding two text views,
            // and a ClassCastException is thrown otherwise.
            AppCompatTextView c = ((AppCompatTextView) bl.getChildAt(0));
            // Passing Typeface.BOLD lets the view fake a bold weight if the typeface has none.
            c.setTypeface(getTypefaceBold(), Typeface.BOLD);
            c = ((AppCompatTextView) bl.getChildAt(1));
            c.setTypeface(getTypefaceBold(), Typeface.BOLD);
        }
    }


    public Typeface getTypefaceBold() {
        // A null field falls back to index 0, the same bold font used for non-Arabic locales.
        if (boldTypeface != null) {
            return boldTypeface;
        }
        return FontUtils.getTypeface(0);
    }

    public Typeface getTypefaceRegular() {
        if (regularTypeface != null) {
            return regularTypeface;
        }
        return FontUtils.getTypeface(2);
    }
}
