/*
 * A composable callback that renders a list of items wired to a one-argument callback. Kind 0
 * shows SmsScreens.SubcategoryList, and any other kind shows CallScreenKt.CategoryList; both get
 * the same items and callback.
 */
package app.callerid.ui;

import kotlin.Unit;
import compose.ComposeRuntime;
import compose.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DispatchIntAction implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 callback;

    public DispatchIntAction(List categories, Function1 function1, int i, int i2) {
        this.kind = i2;
        // The list is stored by reference, so changes made to it through other references show up
        // on the next render.
        this.items = categories;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be a non-null Integer, or the cast or unboxing throws.
        int iIntValue2 = ((Integer) object2).intValue();
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) object;
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                   SmsScreens.SubcategoryList(items, callback, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) object;
                int iUpdateChangedFlags3 = ComposeRuntime.updateChangedFlags(1);
                CallScreenKt.CategoryList(items, callback, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
