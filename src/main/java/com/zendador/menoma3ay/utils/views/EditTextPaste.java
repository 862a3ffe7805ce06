/*
 * A text input field that reports paste actions from its context menu to registered listeners.
 * onTextContextMenuItem lets the superclass carry out cut, copy or paste first, then calls a hook
 * for that action. The cut and copy hooks are empty, while paste calls each PasteListener in the
 * listeners list in the order it was added.
 */
package com.zendador.menoma3ay.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class EditTextPaste extends TextInputEditText {

    public EditTextPaste(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCut() {
    }

    public void onCopy() {
    }

    /**
     * If a listener throws a NullPointerException, the loop stops silently and the listeners after
     * it are not called.
     */
    public void notifyPaste() {
        try {
            for (PasteListener i : listeners) {
                i.onPaste();
            }
        } catch (NullPointerException ignored) {
        }
    }

    public void addPasteListener(PasteListener listener) {
        try {
            listeners.add(listener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass performs the action before any hook runs, so paste listeners see the
        // field after the paste.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.paste:
                notifyPaste();
                break;
        }
        // The returned value is the superclass's result and does not depend on whether a hook ran.
        return consumed;
    }

    public interface PasteListener {
        void onPaste();
    }

    ArrayList<PasteListener> listeners = new ArrayList<>();
}
