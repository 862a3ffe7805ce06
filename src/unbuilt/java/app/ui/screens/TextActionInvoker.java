/*
 * Composable lambda that sends a String and a Boolean, with the composer and a0.d_2.b0(1), to one
 * of four functions picked by kind. Kind 0 goes to ComposeHelpers.MessageTypeIcon, 1 to
 * SmsScreens.DateHeader, 2 to SecondNumberScreensKt.StatusText, and any other value to
 * CallerIdComposablesKt.DateHeader.
 */
package app.ui.screens;

import app.callerid.ui.CallerIdComposablesKt;
import app.callerid.ui.SecondNumberScreensKt;
import app.callerid.ui.SmsScreens;

public final class TextActionInvoker implements cc.n_2 {
    public final int kind;
    public final String text;
    public final boolean flag1;

    /**
     * The first int is ignored; kind comes from the second argument.
     */
    public TextActionInvoker(int ignored, int kind, String text, boolean flag1) {
        this.kind = kind;
        this.text = text;
        this.flag1 = flag1;
    }

    /**
     * Always kind 0: the kind argument is ignored, so this constructor only reaches
     * MessageTypeIcon.
     */
    public TextActionInvoker(String text, int kind, boolean flag1) {
        this.kind = 0;
        this.flag1 = flag1;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                int g = a0.d_2.b0(1);
                ComposeHelpers.MessageTypeIcon(g, composer2, text, flag1);
                return Ob.B_2.a;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                // Two different DateHeader functions are used: kind 1 calls the SmsScreens one,
                // and any kind other than 0, 1 or 2 calls the CallerIdComposablesKt one.
                SmsScreens.DateHeader(a0.d_2.b0(1), composer3, text, this.flag1);
                return Ob.B_2.a;
            case 2:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                SecondNumberScreensKt.StatusText(a0.d_2.b0(1), composer4, text, this.flag1);
                return Ob.B_2.a;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
                ((Integer) marker).intValue();
                CallerIdComposablesKt.DateHeader(a0.d_2.b0(1), composer5, text, this.flag1);
                return Ob.B_2.a;
        }
    }
}
