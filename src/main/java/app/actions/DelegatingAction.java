/*
 * Wraps another no-argument action so it can be called through Function0, returning Unit after
 * delegating to it. The index picks a switch branch, but every branch runs the same wrapped action
 * once, including default for any index outside 0 to 28. Branch 17 differs only in skipping the
 * call when the action is null.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    /**
     * May be null only when index is 17; every other index calls it without a check and throws
     * NullPointerException on null.
     */
    public final Function0 action;
    /**
     * Selects the switch branch; any int is accepted, because values outside 0 to 28 fall through
     * to default and behave the same way.
     */
    public final int index;

    public DelegatingAction(Function0 function0, int i2) {
        this.index = i2;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch returns Unit.INSTANCE rather than the wrapped action's own result, so
        // whatever the action returns is discarded.
        switch (index) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                // The field is copied to a local before the null check, so the check and the call
                // use the same reference.
                Function0 function0 = action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
