/*
 * Wraps one of three composable calls as a two-argument function that takes a composer and a
 * changed value. Each constructor fixes kind and stores the enabled flag, the tap handler, the
 * position and a kind-specific payload. invoke switches on kind to cast the payload back and call
 * SelectableItem (kind 0), ActionButton (kind 1) or SelectableContainer (kind 2). The payload
 * casts hold only because kind and payload are always set together by the same constructor.
 */
package app.callerid.contact2;

import Ob.B_2;

import app.ui.screens.ScreensKt;

import app.functions.n_2;

import app.functions.a_2;

import a0.m;

import a0.d_2;

import app.callerid.ui.SecondNumberScreensKt;

import app.keypad.CountrySelectionScreenKt;

public final class BindingLambda implements n_2 {
    /**
     * Set only by the constructors to 0, 1 or 2; it decides both how payload is cast and which
     * composable is called.
     */
    public final int kind;
    public final boolean enabled;
    public final a_2 callback;
    public final Object payload;
    public final int position;

    public BindingLambda(boolean enabled, a_2 tapHandler, i0.a_2 content, int position) {
        kind = 2;
        this.enabled = enabled;
        this.callback = tapHandler;
        this.payload = content;
        this.position = position;
    }

    /**
     * The int before position is not stored; only position reaches ActionButton.
     */
    public BindingLambda(boolean enabled, a_2 tapHandler, String text, int unusedFlags, int position) {
        kind = 1;
        this.enabled = enabled;
        this.callback = tapHandler;
        this.payload = text;
        this.position = position;
    }

    public BindingLambda(boolean enabled, n_2 contentFn, a_2 tapHandler, int position) {
        kind = 0;
        this.enabled = enabled;
        this.payload = contentFn;
        this.callback = tapHandler;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                m composer = (m) composerObj;
                ((Integer) changedObj).intValue();
                int flags = position;
                // position is ORed with 1 before d_2.b0, e.g. 4 becomes 5; the changed argument is
                // unboxed but its value is not used.
                SecondNumberScreensKt.SelectableItem(enabled, (n_2) payload, callback, composer, d_2.b0(flags | 1));
                return B_2.a;

            case 1:
                ((Integer) changedObj).getClass();

                // Unlike the other branches, d_2.b0 gets the constant 1 and position is passed raw
                // as the last argument.
                ScreensKt.ActionButton(
                        enabled,
                        callback,
                        (String) payload,
                        (m) composerObj,
                        d_2.b0(1),
                        position
                );

                return B_2.a;

            // Reached for kind 2, where payload holds an i0.a_2.
            default:
                ((Integer) changedObj).getClass();

                CountrySelectionScreenKt.SelectableContainer(
                        enabled,
                        callback,
                        (i0.a_2) payload,
                        (m) composerObj,
                        d_2.b0(position | 1)
                );

                return B_2.a;
        }
    }
}
