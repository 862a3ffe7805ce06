/*
 * Zero-argument action whose behavior depends on which constructor built it. (Context, String,
 * onDone) sets mode 1: it starts MainActivity with a PROCESS_TEXT intent carrying the text, then
 * calls onDone. (onDone, Context, String) sets mode 0: it calls onDone when one is given, and
 * otherwise copies the text to the clipboard with a string resource as the message.
 */
package app.callerid.ui3;

import Ob.B_2;

import android.content.Context;
import android.content.Intent;

import com.gartenia.callerid.MainActivity;

import app.ui.ScreenHelpersKt;

public final class ProcessTextLauncher implements cc.a_2 {
    public final int mode;
    public final cc.a_2 onDone;
    public final String text;
    public final Context context;

    /**
     * The argument order, not a flag, picks the mode. This order gives mode 1.
     */
    public ProcessTextLauncher(Context context, String str, cc.a_2 onDone) {
        this.mode = 1;
        this.context = context;
        this.text = str;
        this.onDone = onDone;
    }

    /**
     * Putting onDone first gives mode 0, where onDone may be null.
     */
    public ProcessTextLauncher(cc.a_2 onDone, Context context, String str) {
        this.mode = 0;
        this.onDone = onDone;
        this.context = context;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                cc.a_2 onDone = this.onDone;
                // A null onDone turns this into a copy action instead of a callback.
                if (onDone != null) {
                    onDone.invoke();
                } else {
                    Context context = this.context;
                    // The message is read from the app's resources at click time, so it follows
                    // the current locale.
                    String message = context.getString(2131820735);
                    ScreenHelpersKt.copyTextToClipboard(context, this.text, message);
                }
                return B_2.a;
            default:
                Intent intent = new Intent(this.context, MainActivity.class);
                intent.addFlags(268435456);
                intent.setAction("android.intent.action.PROCESS_TEXT");
                // The text goes in the PROCESS_TEXT extra, under the action of the same name.
                intent.putExtra("android.intent.extra.PROCESS_TEXT", this.text);
                this.context.startActivity(intent);
                // onDone runs only after startActivity has returned.
                this.onDone.invoke();
                return B_2.a;
        }
    }
}
