/*
 * Zero-argument callback that hands a stored message to one of two helpers and then runs onDone,
 * but only while visibleState reads true. The mode fixed at construction picks the helper. The two
 * constructors differ only in parameter order, and that order alone decides the mode.
 */
package app.overlay;

import Ob.B_2;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.ui.support2.UiHelpers;

import app.ui.screens2.CallerIdScreensKt;

public final class ActionCallback implements cc.a_2 {

    /**
     * The constructor taking the context first sets this to 1, and the one taking the message
     * first sets it to 0. Any value other than 0 takes the openTelegramChat branch.
     */
    public final int mode;

    public final Context context;

    public final cc.a_2 onDone;

    public final MutableState visibleState;

    public final String message;

    public ActionCallback(Context context, String str, cc.a_2 function0, MutableState mutableState) {
        this.mode = 1;
        this.context = context;
        this.message = str;
        this.onDone = function0;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String str = this.message;
                CallerIdScreensKt.shareViaWhatsApp(this.context, "", "", str);
                // visibleState must hold a Boolean. When it reads false, the helper still runs but
                // onDone is skipped.
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    this.onDone.invoke();
                }
                return B_2.a;
            default:
                UiHelpers.openTelegramChat(this.context, this.message);
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    this.onDone.invoke();
                }
                return B_2.a;
        }
    }

    public ActionCallback(String str, Context context, cc.a_2 function0, MutableState mutableState) {
        this.mode = 0;
        this.message = str;
        this.context = context;
        this.onDone = function0;
        this.visibleState = mutableState;
    }
}
