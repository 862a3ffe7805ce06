/*
 * Replays one of two label composables: TextLabel when built with an f_2 box, IconLabel when built
 * with an Integer. kind records which constructor ran, so invoke knows how to cast holder. Text
 * and timestamp go out in each target's own order. startFlags is ORed with 1 before d_2.b0, while
 * endFlags is passed raw.
 */
package app.callerid.contact2;

import Ob.B_2;

import A0.f_2;

import app.callerid.ui.SecondNumberScreensKt;

import app.keypad.CountrySelectionScreenKt;

import app.functions.n_2;

import a0.m;

import a0.d_2;

public final class DispatchLambda implements n_2 {
    /**
     * 0 for the f_2 constructor and 1 for the Integer constructor; invoke treats any value other
     * than 0 as the Integer case.
     */
    public final int kind;
    public final Object holder;
    public final String text;
    public final long timestamp;
    public final int startFlags;
    public final int endFlags;

    public DispatchLambda(f_2 box, String text, long timestamp, int startFlags, int endFlags) {
        kind = 0;
        this.holder = box;
        this.text = text;
        this.timestamp = timestamp;
        this.startFlags = startFlags;
        this.endFlags = endFlags;
    }

    /**
     * Takes timestamp before text, the reverse of the first constructor, matching IconLabel's
     * parameter order.
     */
    public DispatchLambda(Integer num, long timestamp, String text, int startFlags, int endFlags) {
        kind = 1;
        this.holder = num;
        this.timestamp = timestamp;
        this.text = text;
        this.startFlags = startFlags;
        this.endFlags = endFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m composer;
        switch (kind) {
            case 0:
                Object obj = holder;
                composer = (m) o;
                ((Integer) o1).getClass();

                f_2 box = (f_2) obj;

                long stamp = timestamp;
                String str = text;
                // startFlags 2 would give d_2.b0(3); endFlags is passed unchanged.
                SecondNumberScreensKt.TextLabel(box, str, stamp, composer, d_2.b0(1 | startFlags), endFlags);
                return B_2.a;
            default:
                // A null Integer in holder passes this cast and reaches IconLabel as null.
                Integer num = (Integer) holder;
                composer = (m) o;
                ((Integer) o1).getClass();

                long stamp2 = timestamp;
                String str2 = text;
                CountrySelectionScreenKt.IconLabel(num, stamp2, str2, composer, d_2.b0(1 | startFlags), endFlags);
                return B_2.a;
        }
    }
}
