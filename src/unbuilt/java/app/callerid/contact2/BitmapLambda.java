/*
 * Captures every argument of a ContactCard call so it can be replayed later as a two-argument
 * function. invoke casts its first argument to the composer, checks that the second is a non-null
 * Integer, and forwards the stored fields in constructor order.
 */
package app.callerid.contact2;

import Ob.B_2;

import android.graphics.Bitmap;

import app.functions.a_2;

import app.functions.n_2;

import app.callerid.ui.SecondNumberScreensKt;

import a0.m;

import a0.d_2;

public final class BitmapLambda implements n_2 {
    public final boolean enabled;
    public final String title;
    public final int code;
    public final String label;
    public final String detail;
    public final Bitmap bitmap;
    public final a_2 callback;
    public final int flags;
    public final int index;

    public BitmapLambda(boolean en, String title, int code, String label, String detail, Bitmap bitmap, a_2 cb, int flags, int idx) {
        this.enabled = en;
        this.title = title;
        this.code = code;
        this.label = label;
        this.detail = detail;
        this.bitmap = bitmap;
        this.callback = cb;
        this.flags = flags;
        this.index = idx;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        m cur = (m) arg0;
        ((Integer) arg1).getClass();
        // flags is ORed with 1 before d_2.b0, e.g. flags 0 gives d_2.b0(1); index is passed
        // unchanged as the last argument.
        int id = d_2.b0(flags | 1);

        SecondNumberScreensKt.ContactCard(
                enabled,
                title,
                code,
                label,
                detail,
                bitmap,
                callback,
                cur,
                id,
                index
        );

        return B_2.a;
    }
}
