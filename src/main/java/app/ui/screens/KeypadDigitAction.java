/*
 * Maps a fixed kind to one value that each invoke() hands to a one-argument callback. The values
 * are digit strings, "+", "*", "#", null, and two Integers.
 */
package app.ui.screens;

public final class KeypadDigitAction implements cc.a_2 {
    public final int kind;
    public final cc.k_2 callback;

    public KeypadDigitAction(int kind, cc.k_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 2 pass null, Integer 0 and Integer 1 rather than strings, so the
                // callback must accept those types as well as String.
                callback.invoke(null);
                return Ob.B_2.a;
            case 1:
                callback.invoke(0);
                return Ob.B_2.a;
            case 2:
                callback.invoke(1);
                return Ob.B_2.a;
            // Kinds 3 to 9 send the digit equal to kind as a string. The later kinds do not follow
            // that pattern: 10 sends "+", 11 "0", 12 "*", 13 "#" and 14 "1".
            case 3:
                callback.invoke("3");
                return Ob.B_2.a;
            case 4:
                callback.invoke("4");
                return Ob.B_2.a;
            case 5:
                callback.invoke("5");
                return Ob.B_2.a;
            case 6:
                callback.invoke("6");
                return Ob.B_2.a;
            case 7:
                callback.invoke("7");
                return Ob.B_2.a;
            case 8:
                callback.invoke("8");
                return Ob.B_2.a;
            case 9:
                callback.invoke("9");
                return Ob.B_2.a;
            case 10:
                callback.invoke("+");
                return Ob.B_2.a;
            case 11:
                callback.invoke("0");
                return Ob.B_2.a;
            case 12:
                callback.invoke("*");
                return Ob.B_2.a;
            case 13:
                callback.invoke("#");
                return Ob.B_2.a;
            case 14:
                callback.invoke("1");
                return Ob.B_2.a;
            // Every kind above 14 or below 0 sends "2".
            default:
                callback.invoke("2");
                return Ob.B_2.a;
        }
    }
}
