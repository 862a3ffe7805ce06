/*
 * Passes a list to Uc.b_2 with a Uc.h_2 built from the same context, which it also keeps.
 */
package app.codec;

import java.util.ArrayList;

public final class WrappedList extends Uc.b_2 {
    public final gd.w_2 context;

    public WrappedList(gd.w_2 context, ArrayList list) {
        super(list, new Uc.h_2(1, context));
        this.context = context;
    }
}
