/*
 * Constants for the message's length, type and placement, and a Builder that turns them into a
 * Toast. Builder keeps its five values and builds the Toast only when show is called; with a null
 * context, show does nothing.
 */
package com.zendador.menoma3ay.utils.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Styles, types and positions of the short message shown by Builder, and the Builder itself.
 */
public final class DialogConstants {
    public static final int STYLE_DEFAULT = Toast.LENGTH_SHORT;
    /**
     * ToastUtils passes this for every message it shows.
     */
    public static final int DEFAULT_DURATION = Toast.LENGTH_LONG;
    /**
     * Type codes 0 to 3, passed as Builder's type argument.
     */
    public static final int TYPE_ALERT = 0;
    public static final int TYPE_CONFIRM = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_INFO = 3;
    public static final int MODE_DEFAULT = Gravity.BOTTOM;
    /**
     * Used as the gravity in show, with zero x and y offsets.
     */
    public static final int DEFAULT_POSITION = Gravity.BOTTOM;

    private DialogConstants() {
    }

    public static class Builder {
        private final Context context;
        private final String message;
        private final int duration;
        private final int type;
        private final int position;

        public Builder(Context context, String message, int duration, int type, int position) {
            this.context = context;
            this.message = message;
            this.duration = duration;
            this.type = type;
            this.position = position;
        }

        public void show() {
            if (context == null) return;
            // duration is passed to makeText as a Toast length, such as DEFAULT_DURATION.
            Toast toast = Toast.makeText(context, message, duration);
            toast.setGravity(position, 0, 0);
            toast.show();
        }
    }
}
