/*
 * Wraps a no-argument block and a one-argument handler to render one of two composables. The
 * constructor overload fixes kind: (Function0, Function1) gives 0 and the country picker dialog,
 * while (Function1, Function0) gives 1 and the dismissable drag handle. Both calls receive block
 * and handler in the same order.
 */
package app.callerid.ui;

import kotlin.Unit;
import compose.ComposeRuntime;
import compose.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.keypad.CountrySelectionScreenKt;

public final class ModuleAction implements Function2 {
    public final Function0 block;
    public final Function1 handler;
    public final int kind;

    public ModuleAction(Function0 function0, Function1 function1, int i) {
        // The int parameter does not affect kind; only which overload was called decides it.
        this.kind = 0;
        this.block = function0;
        this.handler = function1;
    }

    public ModuleAction(Function1 function1, Function0 function0, int i) {
        this.kind = 1;
        this.handler = function1;
        this.block = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int iIntValue = ((Integer) object2).intValue();
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                // 7 | 1 evaluates to 7, so the bit-or changes nothing here; likewise 49 | 1 in the
                // other branch is 49.
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(7 | 1);
                SecondNumberScreensKt.CountryPickerDialog(iUpdateChangedFlags, composer, block, handler);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) object;
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(49 | 1);
                CountrySelectionScreenKt.DismissableDragHandle(iUpdateChangedFlags, composer2, block, handler);
                return Unit.INSTANCE;
            }
        }
    }
}
